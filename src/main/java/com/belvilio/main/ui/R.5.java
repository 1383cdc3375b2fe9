package com.belvilio.main.ui;

public final class R {
    public static final class id {
        public static final int sb_watchviedo=0x7f080396;
    	
    	public static final int scroll=0x7f080130;
    	public static final int scrollView=0x7f0800b0;
    	public static final int scrollView1=0x7f0803c4;
    	public static final int scrollview=0x7f080013;
        public static final int shangPinImage=0x7f080188;
        /** 商品名字*/
        public static final int shangPinName=0x7f080189;
        public static final int shangPinPrice=0x7f08018a;
        public static final int shanghai=0x7f0801bc;
        public static final int shopName=0x7f080317;
        /**商品状态（在线支付，货到付款）*/
        public static final int stateType=0x7f080318;
        /**购物车*/
        public static final int shopping_cart_back=0x7f0800a4;
        public static final int shopping_cart_edit=0x7f0802e9;
        /**商品图片*/
        public static final int shopping_cart_confirm_item_img=0x7f0802f8;
        /**商品名称*/
        public static final int shopping_cart_confirm_item_name=0x7f0802f9;
        /**备注*/
        public static final int shopping_cart_confirm_item_remark=0x7f0802fa;
        /**单价*/
        public static final int shopping_cart_confirm_item_price=0x7f0802fb;
        /** 数量*/
        public static final int shopping_cart_confirm_item_num=0x7f0802fc;
        /**返回*/
        public static final int shopping_cart_edit_back=0x7f0802fd;
        /**完成*/
        public static final int shopping_cart_edit_finish=0x7f0802fe;
        public static final int shopping_cart_edit_listview=0x7f0802ff;
        /**全选*/
        public static final int shopping_cart_edit_checkbox=0x7f080300;
        /**删除*/
        public static final int shopping_cart_edit_delete=0x7f080301;
        public static final int shopping_cart_edit_item_checbox=0x7f080302;
        public static final int shopping_cart_edit_item_img=0x7f080303;
        /**名称*/
        public static final int shopping_cart_edit_item_name=0x7f080304;
        /**备注*/
        public static final int shopping_cart_edit_item_remark=0x7f080305;
        /**数量*/
        public static final int shopping_cart_edit_item_num=0x7f080309;
        public static final int shopping_cart_edit_item_sub=0x7f080308;
        public static final int shopping_cart_edit_item_add=0x7f08030c;
        
        public static final int shopping_cart_item_checbox=0x7f08030e;
        public static final int shopping_cart_item_img=0x7f08030f;
        /**商品名称*/
        public static final int shopping_item_name=0x7f080310;
        /**备注*/
        public static final int shopping_cart_item_remark=0x7f080311;
        /**价格*/
        public static final int shopping_cart_item_price=0x7f080312;
        /** 数量*/
        public static final int shopping_cart_item_num=0x7f080313;
        /** 商品详情*/
        public static final int shopping_car_goods_details=0x7f080138;
        /** 搜索*/
        public static final int sousuo = 0x7f08013c;
        
         /**订单历史名称*/
        public static final int shopping_history_name=0x7f080424;
        
        /**订单历史   order*/
        public static final int shopping_history_order_num=0x7f080426;
        /**proNum*/
        public static final int shopping_history_pro=0x7f080427;
        /**操作时间*/
        public static final int shopping_history_time=0x7f080428;
        /**删除*/
        public static final int shopping_history_delete=0x7f080429;
        /**评价*/
        public static final int shopping_history_evaluation=0x7f08042a;
        /**确认码*/
        public static final int shopping_history_style=0x7f080425;
        
        
        public static final int shopping_history_order_num_no=0x7f08042f;
        public static final int shopping_history_pro_no=0x7f080430;
        public static final int shopping_history_time_no=0x7f080431;
        public static final int shopping_history_name_no=0x7f08042e;
        public static final int shopping_history_code=0x7f080432;
        public static final int shopping_history_send_phone=0x7f080433;
        public static final int shopping_history_send_emile=0x7f080434;
        
        
        /**链接问题*/
        public static final int shopping_history_link=0x7f080435;
        public static final int search_back = 0x7f0800a0;
        public static final int search=0x7f0800a2;
        public static final int search_framelayout=0x7f0800a3;
        /**第二个页面*/
        public static final int sub_two=0x7f080067;
        public static final int select_content = 0x7f080101;
        public static final int select_cancle = 0x7f080102;
        public static final int select_commit = 0x7f080103;
        /**textview 下面的线*/
        public static final int textView_line1 = 0x7f080091;
        /**我的订单页面*/
        public static final int top = 0x7f08004a;
        /**fragment中的topbar*/
        public static final int title_bar = 0x7f080040;
        /**头像*/
        public static final int tuxiang_img = 0x7f08004b;
        
        public static final int timeTextView = 0x7f0800f0;
        /**订单名字*/
        public static final int text_name = 0x7f08004c;
        /**订单内容*/
        public static final int text_content = 0x7f08004f;
        
        /**时间*/
        public static final int text_time = 0x7f08004e;
        
        /**赞*/
        public static final int text_prise = 0x7f080079;
        
        /**订单中的名字*/
        public static final int text_title = 0x7f08007e;
        /**日期*/
        public static final int text_data = 0x7f08007f;
   
        /** 退出按钮*/
        public static final int text_exit = 0x7f0800ac;
        /** 活动报名*/
        public static final int textview_huodongbaoming=0x7f08007c;
        /** NO.  */
        public static final int textView_number_info=0x7f08010a;

        /** 时间*/
        public static final int textView_time_dingdan=0x7f08010b;
        /** 订单号： */
        public static final int textView_number_dingdan=0x7f08010c;
        
        /** 左边的按钮*/
        public static final int title_but_left = 0x7f0800e7;
        public static final int title_but_right = 0x7f0800e6;
        /** 文字*/
        public static final int title_text = 0x7f0800e8;
        /** 文字*/
        public static final int title_text_small = 0x7f0800e9;

        /** 退货款项*/
        public static final int tuikuan=0x7f080419;
        /** 退货退款*/
        public static final int tuihuotuikuan=0x7f080415;
        /** 在已完成的退货上面添加一个线*/
        public static final int topView222=0x7f080420;
        /** 文字*/
        public static final int text1 = 0x7f0800f8;
        public static final int text2 = 0x7f0800f9;
        public static final int text3 = 0x7f0800fa;
        public static final int text4 = 0x7f0800fb;
        
        /** 地址*/
        public static final int text_adress = 0x7f080052;
        /** 关注*/
        public static final int text_attiton = 0x7f080075;
        /** 评论*/
        public static final int text_comment = 0x7f080076;
        
        public static final int tv_other_chatlist = 0x7f080327;
        public static final int tv_livepre_addpict = 0x7f08033b;
        public static final int sv_liveshow = 0x7f080348;
        public static final int tv_other_liveshow_lwname = 0x7f080356;
        public static final int tv_maintopleft_plap = 0x7f08032a;
        public static final int tv_main_topleft_typt = 0x7f08032b;
        public static final int tv_main_topleft_time = 0x7f08032c;
        public static final int tv_maintopleft_name = 0x7f08032d;
        public static final int tv_maintopleft_user = 0x7f08032f;
        public static final int tv_maintopright_user = 0x7f080336;
        public static final int tv_maintopright_plap = 0x7f080331;
        public static final int tv_main_topright_typt = 0x7f080332;
        public static final int tv_main_topright_time = 0x7f080333;
        public static final int tv_maintopright_name = 0x7f080334;
        public static final int tv_main_remen = 0x7f080328;
        
        public static final int tv_liveshow_jinggao = 0x7f080349;
        public static final int tv_liveshow_totalman = 0x7f08034b;
        public static final int tv_liveshow_totalzan = 0x7f08034c;

        public static final int tv_main_all = 0x7f080337;
        public static final int tv_livepre_back = 0x7f080339;
        public static final int tv_livepre_line = 0x7f08033d;
        public static final int tv_livepre_name = 0x7f08033f;
        public static final int tv_livepre_line2 = 0x7f080341;
        public static final int tv_livepre_type = 0x7f080343;
        public static final int tv_livepre_ctype = 0x7f080344;
        public static final int tv_livepre_line3 = 0x7f080345;

        public static final int tl_oliwupop_list = 0x7f08035c;
        public static final int tv_liwupop_X = 0x7f080365;
        public static final int tv_watchlive_liwu = 0x7f080378;
        public static final int tv_watchlive_title = 0x7f080379;
        public static final int tv_watchlive_totalman = 0x7f08037c;
        public static final int tv_watchlive_totalzan = 0x7f08037d;
        public static final int tv_watchlive_jb = 0x7f08037e;
        public static final int tv_watchlive_realliwu = 0x7f080385;
        public static final int tv_watchlive_bliwu = 0x7f08038d;
        public static final int tv_user_name = 0x7f0801e6;
        public static final int tv_user_comment = 0x7f0801e8;
        public static final int tv_repler = 0x7f0801ed;
        public static final int tv_be_repler = 0x7f0801ef;
        public static final int tv_comment_reply_text = 0x7f0801f0;
        public static final int tv_watchvideo_stop = 0x7f080392;
        public static final int tv_watchvideo_to = 0x7f080391;
        public static final int tv_watchvideo_back = 0x7f080390;
        public static final int tv_watchvideo_exit = 0x7f080393;
        public static final int tv_watchvideo_nowtime = 0x7f080394;
        public static final int tv_watchvideo_totaltime = 0x7f080395;
        public static final int scroll_view_gym_coach = 0x7f08019b;

        public static final int text_coach_name = 0x7f0800d4;
        public static final int text_coach_course = 0x7f0800d5;
        public static final int text_coach_total = 0x7f0800d7;
        public static final int time = 0x7f08015a;
        public static final int text_changdi = 0x7f080156;
        public static final int topline = 0x7f080151;
        public static final int statusBar=0x7f08001d;

        public static final int textview_gym_popup_name=0x7f0801b4;
        public static final int type=0x7f080158;
        public static final int textview_distance=0x7f0801b2;
        public static final int search_listview=0x7f080176;
        /** 场地*/
        public static final int text_place=0x7f080154;
        /** 标题  */
        public static final int title=0x7f0801b7;
        public static final int tijiao = 0x7f080440;
        public static final int textview_yonghu=0x7f080234;
        
        public static final int textview_myPhone=0x7f080233;// 设置的店主手机号码
        public static final int textView_sendcode=0x7f08022e;// 获取验证码按钮
       
        public static final int type1=0x7f080202;
        public static final int type2=0x7f080203;
        public static final int type3=0x7f080204;
        public static final int textView_regist=0x7f080228;
      
        public static final int textView_back_EmailRegist=0x7f080213;
        public static final int textView_back_accountRegist=0x7f080207;
        public static final int textview_userprotocal=0x7f080212;
        public static final int textView_haveCount=0x7f080210;//已有账号，去登录
        
        public static final int textview_message=0x7f080182;
        
        public static final int scrollBody=0x7f080152;// 包裹scrollview 的relativelayout
        public static final int textView_sendcode_find=0x7f08021f;//获取验证码
        public static final int textView_time_find=0x7f08021e;//点击获取验证码变成倒计时
       
        public static final int textView_back_forgetpassword=0x7f08021a;//返回键
        public static final int textView_sendcode_email=0x7f080215;
        public static final int textView_time_phone=0x7f08022d;
        public static final int textView_forgetpassword=0x7f080229;
     
        public static final int textView_back_phoneRegist=0x7f08022a;
        public static final int textView_time_bine_phone=0x7f08024b;
        public static final int textView_sendcode_bindphone=0x7f08024c;
        
        
        public static final int textView_back_registMainActivity=0x7f080232;
        public static final int textView_back_add_address=0x7f080236;
        public static final int text_area=0x7f08023b;
             
        public static final int textview_mail=0x7f080235;
        public static final int textview_add_shou_huo_address=0x7f08023d;// 添加收货地址的按钮
        public static final int textview_change_gexingqianming_mine=0x7f080253;
        public static final int textView_back_bindphone=0x7f080247;
        public static final int textview_cancle=0x7f080245;
        public static final int textview_bind_phone=0x7f080248;
        
        public static final int textview_content_bind_phone_dialog=0x7f080244;
        public static final int textview_sure=0x7f080246;
        public static final int textView_back_bind_email=0x7f08023f;
        public static final int textView_sendcode_email_bind_email=0x7f080242;
        
        
        
        public static final int textview_current_num_gexingqianming_mine=0x7f080255;
       
        public static final int textview_edit_fragment_mine=0x7f0802ae;
        
        
        public static final int textView_selectcity_item=0x7f0801ff;
        
        public static final int textView_selectcity_item2=0x7f080200;
        
        public static final int scrollview_edit_data_mine=0x7f080280;// 包裹两个edittext 的scrollview
        
        
        public static final int text_area_edit=0x7f0802a4;// 点击选择区域的按钮
        
        public static final int text_commmentnum=0x7f080055;
        public static final int sv_watchlive=0x7f080377;
        public static final int sv_watchviedo=0x7f08038e;
        /**场馆详情*/
          
        public static final int title_left=0x7f0801b6;

        public static final int textView_total_appraise=0x7f0803af;
        public static final int textView_name_total_appraise=0x7f0803b4;
        public static final int textView_date_total_appraise=0x7f0803b5;
        public static final int textView_appraise_total_appraise=0x7f0803b6;
        public static final int textview_venue_name=0x7f0803ad;
        public static final int textview_venue_address=0x7f0803ae;
        
        public static final int twoname=0x7f080444;
        public static final int textView_xiangmuming_radium=0x7f08043e;
        
        public static final int textView_line=0x7f080125;
        
        public static final int tv_mainlistitem_time=0x7f080369;
        public static final int tv_mainlistitem_gz=0x7f08036b;
        public static final int tv_mainlistitem_name=0x7f08036c;
        public static final int tv_mainlistitem_user=0x7f08036d;
        public static final int tv_mainlistitem_type=0x7f08036e;
        public static final int tv_mainlistitem_num=0x7f08036f;
       
        public static final int shoucang_toast=0x7f08043f;
        public static final int search_text=0x7f080460;
        public static final int textview_coachname=0x7f08019f;
        
        public static final int tipLayout=0x7f080002;
        public static final int tipMessage=0x7f080003;
        public static final int tip_message=0x7f08000a;
        public static final int sizelayout=0x7f080192;
        public static final int sizeTitle=0x7f080193;
        public static final int sizeGridViewView=0x7f080194;
        
        public static final int selected_tag=0x7f0801f5;
        public static final int shopping_listview =0x7f0802ea;
        
        public static final int sport_icon =0x7f0803f4;
		
		public static final int sdkPlayListTitle =0x7f080000;
		public static final int sdkResolutionMenu =0x7f080001;
		
		public static final int textview_detail_men_item =0x7f080265;
		public static final int textview_detail_address_item =0x7f080267;
		public static final int textview_detail_phone_item =0x7f080266;
		
		public static final int textview_gym_title =0x7f0803e8;
		public static final int sentAppraiseBtn =0x7f0803e6;
		public static final int textview_current_num_radium_evaluation =0x7f0803e3;
		public static final int textview_title_radium_evaluation =0x7f080224;
		
		public static final int tv_hot=0x7f0801fe;
		 
		public static final int title123=0x7f0804a6;
		public static final int text=0x7f08049d;
		public static final int section=0x7f08045e;
		public static final int slideBar=0x7f080462;

        public static final int seeMore=0x7f0800b5;
        public static final int seekContainer1=0x7f0800f3;
        public static final int soundSeek1=0x7f0800f2;
        public static final int sp_list=0x7f080446;
        public static final int storeaddress=0x7f0803d1;
        public static final int storeaddressLayout=0x7f0803d0;
        public static final int submitApplication=0x7f080410;
        public static final int submit_button=0x7f0800ae;
        public static final int sure=0x7f080100;
        public static final int takePhotoId=0x7f08029b;
        public static final int textView1=0x7f08009b;
        public static final int textView2=0x7f08009c;
        public static final int textView4=0x7f080172;
        public static final int textView5=0x7f080175;
        public static final int textView_DiangDanBianHao=0x7f08012d;
        public static final int textView_GuanFangPhone=0x7f08012f;
        public static final int textView_ZhiFuMa_Course=0x7f080120;
        public static final int textView_address=0x7f080111;
        public static final int textView_back_jifen_mine=0x7f0802bb;
        public static final int textView_back_pay_equipment=0x7f08008e;
        public static final int textView_card_changguang_collector=0x7f0801fb;
        public static final int textView_company=0x7f080129;
        public static final int textView_companyName=0x7f08012a;
        public static final int textView_content=0x7f080170;
        public static final int textView_count_card=0x7f080119;
        public static final int textView_dianming=0x7f080114;
        public static final int textView_dianming_card=0x7f080117;
        public static final int textView_dingdanHao=0x7f08012c;
        public static final int textView_geren_sendcode=0x7f080166;
        public static final int textView_hotsearchcontent=0x7f080171;
        public static final int textView_hotsuggest=0x7f080174;
        public static final int textView_item_firstletter=0x7f0801e3;
        public static final int textView_item_username=0x7f0801e4;
        public static final int textView_jifen=0x7f0802bf;
        public static final int textView_jifen_rule=0x7f0802c0;
        public static final int textView_kefu=0x7f08011e;
        public static final int textView_money_card=0x7f080118;
        public static final int textView_name_changguang_shoucang=0x7f0801fa;
        public static final int textView_name_shangpin_shoucang=0x7f0801f8;
        public static final int textView_payMethod=0x7f080090;
        public static final int textView_payMoney=0x7f080124;
        public static final int textView_pay_weixin=0x7f080097;
        public static final int textView_pay_weixin_kuaijie=0x7f080098;
        public static final int textView_pay_zhifubao=0x7f080093;
        public static final int textView_pay_zhifubao_kuaijiezhifu=0x7f080094;
        public static final int textView_phone=0x7f080110;
        public static final int textView_price_changguang_collector=0x7f0801fc;
        public static final int textView_send_toOtherPerson=0x7f080121;
        public static final int textView_send_toPhone=0x7f080122;
        public static final int textView_shiFuKuan=0x7f08011c;
        public static final int textView_shifukuan=0x7f08011b;
        public static final int textView_time_shangpin_shoucang=0x7f0801f7;
        public static final int textView_tuihuan=0x7f08011a;
        public static final int textView_xingming=0x7f08010f;
        public static final int textView_year_card=0x7f080123;
        public static final int textView_zhifuma=0x7f08011f;
        public static final int textview1=0x7f0800a5;
        public static final int textview11=0x7f0802d0;
        public static final int textview_buy_coach_order=0x7f0803bc;
        public static final int textview_commit=0x7f0801d8;
        public static final int textview_commit_mine_company_join=0x7f08027b;
        public static final int textview_commit_mine_complain_suggestion=0x7f08027e;
        public static final int textview_dialog_cancle=0x7f080106;
        public static final int textview_dialog_select_photo=0x7f080105;
        public static final int textview_dialog_take_photo=0x7f080104;
        public static final int textview_divider=0x7f08019a;
        public static final int textview_evaluation_coach_gym=0x7f0801a7;
        public static final int textview_geren_submit=0x7f080168;
        public static final int textview_remark=0x7f0801a1;
        public static final int textview_touming=0x7f0801a5;
        public static final int textview_white_1=0x7f080307;
        public static final int textview_white_2=0x7f08030a;
        public static final int threadcity=0x7f080059;
        public static final int titleBar=0x7f0800e3;
        public static final int titleButton1=0x7f0800ec;
        public static final int title_mine_company_join=0x7f080276;
        public static final int title_right_text=0x7f0800e5;
        public static final int topContainer=0x7f08001e;
        public static final int topTv=0x7f0800b8;
        public static final int topView111=0x7f080445;
        public static final int topView113=0x7f08015e;
        public static final int total_num=0x7f0802f6;
        public static final int translationView=0x7f080187;
        public static final int tui_img=0x7f080442;
        public static final int tui_text=0x7f080443;
        public static final int tv1=0x7f0800fd;
        public static final int tv_other_sc_item_name=0x7f080372;
        public static final int tv_other_sc_item_qx=0x7f080371;
        public static final int twocity=0x7f0800af;
        public static final int twocityName=0x7f080057;
		
        /**umeng_socialize相关资源id *****/
        public static final int umeng_common_icon_view = 0x7f080456;
        public static final int umeng_common_title = 0x7f08045b;
        public static final int umeng_common_progress_text = 0x7f08045c;

        /** 通知栏进度条 **/
        public static final int umeng_common_notification =0x7f08045a;
        public static final int umeng_common_progress_bar =0x7f08045d;
        public static final int umeng_common_notification_controller=0x7f080457;
        public static final int umeng_common_rich_notification_continue=0x7f080458;
        public static final int umeng_common_rich_notification_cancel=0x7f080459;

        public static final int umeng_socialize_alert_body=0x7f080465;
        public static final int umeng_socialize_alert_button=0x7f080467;
        public static final int umeng_socialize_alert_footer=0x7f080466;
        public static final int umeng_socialize_avatar_imv=0x7f08044d;
        public static final int umeng_socialize_bind_cancel=0x7f08046e;
        public static final int umeng_socialize_bind_douban=0x7f08046c;
        public static final int umeng_socialize_bind_no_tip=0x7f08046d;
        public static final int umeng_socialize_bind_qzone=0x7f080468;
        public static final int umeng_socialize_bind_renren=0x7f08046b;
        public static final int umeng_socialize_bind_sina=0x7f08046a;
        public static final int umeng_socialize_bind_tel=0x7f080469;
        public static final int umeng_socialize_first_area=0x7f080471;
        public static final int umeng_socialize_first_area_title=0x7f080470;
        public static final int umeng_socialize_follow=0x7f080476;
        public static final int umeng_socialize_follow_check=0x7f080477;
        public static final int umeng_socialize_follow_layout=0x7f08047e;
        public static final int umeng_socialize_full_alert_dialog_divider=0x7f080474;
        public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f08044f;
        public static final int umeng_socialize_full_alert_dialog_item_status=0x7f080451;
        public static final int umeng_socialize_full_alert_dialog_item_text=0x7f080450;
        public static final int umeng_socialize_line_serach=0x7f08045f;
        public static final int umeng_socialize_list_fds=0x7f08044a;
        public static final int umeng_socialize_list_fds_root=0x7f08044c;
        public static final int umeng_socialize_list_progress=0x7f08044b;
        public static final int umeng_socialize_list_recently_fds_root=0x7f080449;
        public static final int umeng_socialize_location_ic=0x7f080480;
        public static final int umeng_socialize_location_progressbar=0x7f080481;
        public static final int umeng_socialize_platforms_lv=0x7f080454;
        public static final int umeng_socialize_platforms_lv_second=0x7f080455;
        public static final int umeng_socialize_post_fetch_image=0x7f08047d;
        public static final int umeng_socialize_progress=0x7f080463;
        public static final int umeng_socialize_second_area=0x7f080473;
        public static final int umeng_socialize_second_area_title=0x7f080472;
        public static final int umeng_socialize_share_at=0x7f080482;
        public static final int umeng_socialize_share_bottom_area=0x7f08047c;
    }
   }
