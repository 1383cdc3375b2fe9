package com.belvilio.main.ui;

public final class R {

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070096;

        public static final int activity_vertical_margin=0x7f070097;

        public static final int alphabet_size=0x7f07009f;

        public static final int btn_padding=0x7f070030;

        public static final int controller_bottom_fullscreen_btn_marginRight=0x7f070012;

        public static final int controller_bottom_remote_play_btn_marginRight=0x7f07000b;

        public static final int controller_bottom_resolution_btn_marginRight=0x7f07000c;

        public static final int controller_bottom_resolution_layout_width=0x7f07000d;

        public static final int controller_bottom_resolution_text_size=0x7f070010;

        public static final int controller_bottom_resolution_textview_height=0x7f07000f;

        public static final int controller_bottom_resolution_textview_width=0x7f07000e;

        public static final int controller_bottom_seekbar_marginLeft=0x7f070007;

        public static final int controller_bottom_seekbar_marginRight=0x7f070008;

        public static final int controller_bottom_seekbar_maxHeight=0x7f070009;

        public static final int controller_bottom_seekbar_minHeight=0x7f07000a;

        public static final int controller_bottom_volumn_btn_marginRight=0x7f070011;

        public static final int controller_right_volumn_seekbar_marginBottom=0x7f070015;

        public static final int controller_right_volumn_seekbar_marginRight=0x7f070013;

        public static final int controller_right_volumn_seekbar_marginTop=0x7f070014;

        public static final int controller_right_volumn_seekbar_maxHeight=0x7f070018;

        public static final int controller_right_volumn_seekbar_minHeight=0x7f070019;

        public static final int controller_right_volumn_seekbar_paddingBottom=0x7f070017;

        public static final int controller_right_volumn_seekbar_paddingTop=0x7f070016;

        public static final int controller_title_download_btn_marginRight=0x7f070005;

        public static final int controller_title_favor_btn_marginRight=0x7f070003;

        public static final int controller_title_share_btn_marginRight=0x7f070004;

        public static final int controller_title_title_text_marginRight=0x7f070000;

        public static final int controller_title_title_text_size=0x7f070001;

        public static final int controller_title_title_text_size2=0x7f070002;

        public static final int controller_title_video_list_btn_marginRight=0x7f070006;

        public static final int controller_video_adapter_background=0x7f070021;

        public static final int controller_video_adapter_item_marginBottom=0x7f070028;

        public static final int controller_video_adapter_item_marginLeft=0x7f070025;

        public static final int controller_video_adapter_item_marginRight=0x7f070027;

        public static final int controller_video_adapter_item_marginTop=0x7f070026;

        public static final int controller_video_adapter_listview_marginTop=0x7f070020;

        public static final int controller_video_adapter_live_line_marginLeft=0x7f070022;

        public static final int controller_video_adapter_live_text_marginLeft=0x7f070023;

        public static final int controller_video_adapter_live_title_marginTop=0x7f070024;

        public static final int controller_video_adapter_tv_gridview_hor_space=0x7f070029;

        public static final int controller_video_adapter_tv_gridview_ver_space=0x7f07002a;

        public static final int controller_video_grid_item_height=0x7f07001d;

        public static final int controller_video_grid_item_width=0x7f07001c;

        public static final int controller_video_list_item_text_marginLeft=0x7f07001a;

        public static final int controller_video_list_item_text_marginRight=0x7f07001b;

        public static final int controller_video_news_item_height=0x7f07001f;

        public static final int controller_video_news_item_width=0x7f07001e;

        public static final int dp_0=0x7f070094;

        public static final int dp_1=0x7f070093;

        public static final int dp_10=0x7f07008a;

        public static final int dp_100=0x7f070069;

        public static final int dp_11=0x7f070089;

        public static final int dp_110=0x7f070060;

        public static final int dp_111=0x7f070061;

        public static final int dp_112=0x7f070062;

        public static final int dp_12=0x7f070088;

        public static final int dp_120=0x7f07005f;

        public static final int dp_13=0x7f070087;

        public static final int dp_14=0x7f070086;

        public static final int dp_140=0x7f07005e;

        public static final int dp_15=0x7f070085;

        public static final int dp_150=0x7f070068;

        public static final int dp_16=0x7f070084;

        public static final int dp_160=0x7f07005d;

        public static final int dp_17=0x7f070083;

        public static final int dp_18=0x7f070082;

        public static final int dp_180=0x7f07005c;

        public static final int dp_19=0x7f070081;

        public static final int dp_2=0x7f070092;

        public static final int dp_20=0x7f070080;

        public static final int dp_200=0x7f07005b;

        public static final int dp_21=0x7f070063;

        public static final int dp_22=0x7f070064;

        public static final int dp_220=0x7f07005a;

        public static final int dp_23=0x7f070065;

        public static final int dp_24=0x7f070066;

        public static final int dp_240=0x7f070059;

        public static final int dp_25=0x7f07007f;

        public static final int dp_250=0x7f070067;

        public static final int dp_260=0x7f070058;

        public static final int dp_3=0x7f070091;

        public static final int dp_30=0x7f07007e;

        public static final int dp_300=0x7f070057;

        public static final int dp_35=0x7f07007d;

        public static final int dp_36=0x7f07007c;

        public static final int dp_37=0x7f07007b;

        public static final int dp_38=0x7f07007a;

        public static final int dp_39=0x7f070079;

        public static final int dp_4=0x7f070090;

        public static final int dp_40=0x7f070078;

        public static final int dp_41=0x7f070077;

        public static final int dp_42=0x7f070076;

        public static final int dp_43=0x7f070075;

        public static final int dp_44=0x7f070074;

        public static final int dp_45=0x7f070073;

        public static final int dp_46=0x7f070072;

        public static final int dp_47=0x7f070071;

        public static final int dp_48=0x7f070070;

        public static final int dp_49=0x7f07006f;

        public static final int dp_5=0x7f07008f;

        public static final int dp_50=0x7f07006e;

        public static final int dp_6=0x7f07008e;

        public static final int dp_60=0x7f07006d;

        public static final int dp_7=0x7f07008d;

        public static final int dp_70=0x7f07006c;

        public static final int dp_8=0x7f07008c;

        public static final int dp_80=0x7f07006b;

        public static final int dp_9=0x7f07008b;

        public static final int dp_90=0x7f07006a;

        public static final int equipment_fragment_height=0x7f070098;

        public static final int equipment_fragment_width=0x7f070099;

        public static final int find_pic_h=0x7f070095;

        /**
         * the padding of the header and footer
         */
        public static final int header_footer_left_right_padding=0x7f07009d;

        public static final int header_footer_top_bottom_padding=0x7f07009e;

        public static final int heart_anim_bezier_x_rand=0x7f070031;

        public static final int heart_anim_init_x=0x7f070032;

        public static final int heart_anim_init_y=0x7f070033;

        public static final int heart_anim_length=0x7f070034;

        public static final int heart_anim_length_rand=0x7f070035;

        public static final int heart_anim_x_point_factor=0x7f070036;

        public static final int heart_size_height=0x7f070037;

        public static final int heart_size_width=0x7f070038;

        public static final int indicater_brightness_margin_left=0x7f07002e;

        public static final int indicater_sound_margin_right=0x7f07002f;

        public static final int indicator_corner_radius=0x7f07009b;

        public static final int indicator_internal_padding=0x7f07009c;

        public static final int indicator_right_padding=0x7f07009a;

        public static final int media_controller_tip_padding=0x7f07002b;

        public static final int media_controller_tip_padding_bottom=0x7f07002d;

        public static final int media_controller_tip_padding_top=0x7f07002c;

        public static final int sp_1=0x7f070056;

        public static final int sp_10=0x7f07004d;

        public static final int sp_11=0x7f07004c;

        public static final int sp_12=0x7f07004b;

        public static final int sp_13=0x7f07004a;

        public static final int sp_14=0x7f070049;

        public static final int sp_15=0x7f070048;

        public static final int sp_16=0x7f070047;

        public static final int sp_17=0x7f070046;

        public static final int sp_18=0x7f070045;

        public static final int sp_19=0x7f070044;

        public static final int sp_2=0x7f070055;

        public static final int sp_20=0x7f070043;

        public static final int sp_21=0x7f070042;

        public static final int sp_22=0x7f070041;

        public static final int sp_23=0x7f070040;

        public static final int sp_24=0x7f07003f;

        public static final int sp_25=0x7f07003e;

        public static final int sp_26=0x7f07003d;

        public static final int sp_27=0x7f07003c;

        public static final int sp_28=0x7f07003b;

        public static final int sp_29=0x7f07003a;

        public static final int sp_3=0x7f070054;

        public static final int sp_4=0x7f070053;

        public static final int sp_40=0x7f070039;

        public static final int sp_5=0x7f070052;

        public static final int sp_6=0x7f070051;

        public static final int sp_7=0x7f070050;

        public static final int sp_8=0x7f07004f;

        public static final int sp_9=0x7f07004e;

        public static final int umeng_socialize_pad_window_height=0x7f0700a0;

        public static final int umeng_socialize_pad_window_width=0x7f0700a1;
    }

    public static final class drawable {
        public static final int ad_silent_normal=0x7f020000;

        public static final int ad_silent_press=0x7f020001;

        public static final int ad_silent_selcetor=0x7f020002;

        public static final int add2x=0x7f020003;

        public static final int add_to_shop_car_background=0x7f020004;

        public static final int adefault_photo=0x7f020005;

        public static final int aixin=0x7f020006;

        public static final int alipay_180px_1186722_easyicon=0x7f020007;

        public static final int arrow=0x7f020008;

        public static final int back=0x7f020009;

        public static final int back_tm2x=0x7f02000a;

        public static final int back_touming=0x7f02000b;

        public static final int backwang=0x7f02000c;

        public static final int bag_search_radium=0x7f02000d;

        public static final int bannerbg=0x7f02000e;

        public static final int baoming=0x7f02000f;

        public static final int bear=0x7f020010;

        public static final int bg_dialog_shape=0x7f020011;

        public static final int bg_edittext=0x7f020012;

        public static final int bg_edittext_focused=0x7f020013;

        public static final int bg_edittext_normal=0x7f020014;

        public static final int bg_radiobutton=0x7f020015;

        public static final int bg_sanjiao=0x7f020016;

        public static final int black=0x7f02026c;

        public static final int blackfanhui=0x7f020017;

        public static final int blue=0x7f02026d;

        public static final int btn=0x7f020018;

        public static final int btn_add_pic=0x7f020019;

        public static final int btn_background=0x7f02001a;

        public static final int btn_confirm=0x7f02001b;

        public static final int btn_del=0x7f02001c;

        public static final int btn_retry_play=0x7f02001d;

        public static final int btn_whit_gray_bg=0x7f02001e;

        public static final int button_line_bg=0x7f02001f;

        public static final int button_pay_equipment=0x7f020020;

        public static final int button_pay_equipment_last=0x7f020021;

        public static final int buttoncommon=0x7f020022;

        public static final int buttonnor=0x7f020023;

        public static final int buttonpre=0x7f020024;

        public static final int buy_background=0x7f020025;

        public static final int car=0x7f020026;

        public static final int center=0x7f020027;

        public static final int chatbg=0x7f020028;

        public static final int check_box=0x7f020029;

        public static final int check_box_back=0x7f02002a;

        public static final int checkbox_shoucang=0x7f02002b;

        public static final int cityzimubeijing=0x7f02002c;

        public static final int clear_cache=0x7f02002d;

        public static final int close_tip=0x7f02002e;

        public static final int colorandsizeselectionnor=0x7f02002f;

        public static final int colorandsizeselectionpre=0x7f020030;

        public static final int commit_toast=0x7f020031;

        public static final int common_red_black_color=0x7f020032;

        public static final int common_red_gray_color=0x7f020033;

        public static final int common_red_gray_color_press=0x7f020034;

        public static final int common_whit_red_color=0x7f020035;

        public static final int company_join=0x7f020036;

        public static final int complaint=0x7f020037;

        public static final int corner_gry=0x7f020038;

        public static final int corner_red=0x7f020039;

        public static final int corner_so_red=0x7f02003a;

        public static final int corner_write=0x7f02003b;

        public static final int d=0x7f02003c;

        public static final int daifahuo=0x7f02003d;

        public static final int daifukuan=0x7f02003e;

        public static final int daipingjia=0x7f02003f;

        public static final int daishouhuo=0x7f020040;

        public static final int dark_gray=0x7f020269;

        public static final int decoding_setting=0x7f020041;

        public static final int default_ptr_flip=0x7f020042;

        public static final int default_ptr_rotate=0x7f020043;

        public static final int definition_select_bg=0x7f020044;

        public static final int del=0x7f020045;

        public static final int diamond=0x7f020046;

        public static final int dir_choose=0x7f020047;

        public static final int dizhibeijing=0x7f020048;

        public static final int dlna_icon=0x7f020049;

        public static final int dlna_list_bg=0x7f02004a;

        public static final int dlna_unable_icon=0x7f02004b;

        public static final int down2x=0x7f02004c;

        public static final int down_clicked2x=0x7f02004d;

        public static final int down_clickedx=0x7f02004e;

        public static final int downx=0x7f02004f;

        public static final int drawable_add_address_edittext=0x7f020050;

        public static final int drawable_checkbox=0x7f020051;

        public static final int drawable_color_six=0x7f020052;

        public static final int drawable_editext_back=0x7f020053;

        public static final int drawable_evaluation_bg=0x7f020054;

        public static final int drawable_five_du_red=0x7f020055;

        public static final int drawable_five_red=0x7f020056;

        public static final int drawable_five_red_pressed=0x7f020057;

        public static final int drawable_five_red_prsed=0x7f020058;

        public static final int drawable_five_white=0x7f020059;

        public static final int drawable_five_white_normal=0x7f02005a;

        public static final int drawable_five_white_pressed=0x7f02005b;

        public static final int drawable_login_text_style=0x7f02005c;

        public static final int drawable_popup_chexbox=0x7f02005d;

        public static final int drawable_popupwindow=0x7f02005e;

        public static final int drawable_ratingbar_style=0x7f02005f;

        public static final int drawable_ratingbar_style_big=0x7f020060;

        public static final int drawable_return_image=0x7f020061;

        public static final int drawable_trade_show_dialog=0x7f020062;

        public static final int drawable_wheelview=0x7f020063;

        public static final int drawable_white=0x7f020064;

        public static final int drawable_white_shape=0x7f020065;

        public static final int drawable_zero_du_red=0x7f020066;

        public static final int drawable_zero_red=0x7f020067;

        public static final int drawable_zero_red_normal=0x7f020068;

        public static final int drawable_zero_red_pressed=0x7f020069;

        public static final int duihao2x=0x7f02006a;

        public static final int duihao_normal=0x7f02006b;

        public static final int duihaohongdi=0x7f02006c;

        public static final int empty_star=0x7f02006d;

        public static final int equipment_list_adapter_im=0x7f02006e;

        public static final int equipment_list_item_collect=0x7f02006f;

        public static final int equipment_radiobutton_background=0x7f020070;

        public static final int equipment_sou_suo_background=0x7f020071;

        public static final int equipmentseachlistbackground=0x7f020072;

        public static final int equipmentsouosuobeijingx=0x7f020073;

        public static final int fangdajing=0x7f020074;

        public static final int fangdajing_gray=0x7f020075;

        public static final int fangdajinx=0x7f020076;

        public static final int fanhui=0x7f020077;

        public static final int fastdelete=0x7f020078;

        public static final int fenlei_whitex=0x7f020079;

        public static final int fenleix=0x7f02007a;

        public static final int fenmian=0x7f02007b;

        public static final int find_dongtai_dianzan=0x7f02007c;

        public static final int find_dongtai_dianzan_clicked=0x7f02007d;

        public static final int find_dongtai_guanzhu=0x7f02007e;

        public static final int find_dongtai_guanzhu_clicked=0x7f02007f;

        public static final int find_dongtai_pinglun=0x7f020080;

        public static final int find_dongtai_publish=0x7f020081;

        public static final int find_dongtai_publish_baise=0x7f020082;

        public static final int find_huodong_body=0x7f020083;

        public static final int find_huodong_location=0x7f020084;

        public static final int find_huodong_time=0x7f020085;

        public static final int flag_01=0x7f020086;

        public static final int four=0x7f020087;

        public static final int fushi=0x7f020088;

        public static final int geren=0x7f020089;

        public static final int gestrue_brightness=0x7f02008a;

        public static final int gift_num=0x7f02008b;

        public static final int goods_details_title_back=0x7f02008c;

        public static final int goods_details_title_background=0x7f02008d;

        public static final int gouwuche=0x7f02008e;

        public static final int green=0x7f02026e;

        public static final int guanzhu_clicked_tm2x=0x7f02008f;

        public static final int guanzhu_clicked_touming=0x7f020090;

        public static final int guanzhu_coach_detail=0x7f020091;

        public static final int guanzhu_tm2x=0x7f020092;

        public static final int guanzhu_touming=0x7f020093;

        public static final int guide_imageview=0x7f020094;

        public static final int gym_back=0x7f020095;

        public static final int gym_backx=0x7f020096;

        public static final int gym_basketball=0x7f020097;

        public static final int gym_biqiu=0x7f020098;

        public static final int gym_bus=0x7f020099;

        public static final int gym_caoke=0x7f02009a;

        public static final int gym_chakanpingjia=0x7f02009b;

        public static final int gym_donggandanche=0x7f02009c;

        public static final int gym_hot=0x7f02009d;

        public static final int gym_icon=0x7f02009e;

        public static final int gym_item_background=0x7f02009f;

        public static final int gym_jijian=0x7f0200a0;

        public static final int gym_jinghuaqi=0x7f0200a1;

        public static final int gym_linyu=0x7f0200a2;

        public static final int gym_location=0x7f0200a3;

        public static final int gym_muyulu=0x7f0200a4;

        public static final int gym_next=0x7f0200a5;

        public static final int gym_panyan=0x7f0200a6;

        public static final int gym_phone=0x7f0200a7;

        public static final int gym_picx=0x7f0200a8;

        public static final int gym_pingpang=0x7f0200a9;

        public static final int gym_qixie=0x7f0200aa;

        public static final int gym_radiobutton_textcolor=0x7f0200ab;

        public static final int gym_run=0x7f0200ac;

        public static final int gym_share=0x7f0200ad;

        public static final int gym_sheji=0x7f0200ae;

        public static final int gym_shijian=0x7f0200af;

        public static final int gym_shoucang=0x7f0200b0;

        public static final int gym_swimming=0x7f0200b1;

        public static final int gym_tingche=0x7f0200b2;

        public static final int gym_tuijian=0x7f0200b3;

        public static final int gym_weishoucang=0x7f0200b4;

        public static final int gym_weizhi=0x7f0200b5;

        public static final int gym_wifi=0x7f0200b6;

        public static final int gym_wudao=0x7f0200b7;

        public static final int gym_wushu=0x7f0200b8;

        public static final int gym_yujia=0x7f0200b9;

        public static final int gym_yumaoqiu=0x7f0200ba;

        public static final int gym_zaixiankefu=0x7f0200bb;

        public static final int half_star=0x7f0200bc;

        public static final int heart=0x7f0200bd;

        public static final int heart_border=0x7f0200be;

        public static final int hongkuang=0x7f0200bf;

        public static final int hosa_logol=0x7f0200c0;

        public static final int hot_city_bg=0x7f0200c1;

        public static final int house=0x7f0200c2;

        public static final int huangguan=0x7f0200c3;

        public static final int huanhuo=0x7f0200c4;

        public static final int huodong_head=0x7f0200c5;

        public static final int huodong_loacation=0x7f0200c6;

        public static final int huodong_luntan=0x7f0200c7;

        public static final int huodong_next=0x7f0200c8;

        public static final int huodong_time=0x7f0200c9;

        public static final int ic_class_error=0x7f0200ca;

        public static final int ic_empty=0x7f0200cb;

        public static final int ic_error=0x7f0200cc;

        public static final int ic_launcher=0x7f0200cd;

        public static final int ic_teacher_error=0x7f0200ce;

        public static final int icon_addpic_focused=0x7f0200cf;

        public static final int icon_addpic_unfocused=0x7f0200d0;

        public static final int icon_confirm_focused=0x7f0200d1;

        public static final int icon_confirm_unfocused=0x7f0200d2;

        public static final int icon_dault_img=0x7f0200d3;

        public static final int icon_del_focused=0x7f0200d4;

        public static final int icon_del_unfocused=0x7f0200d5;

        public static final int iconfont_fanhui=0x7f0200d6;

        public static final int image_bg=0x7f0200d7;

        public static final int image_progress=0x7f0200d8;

        public static final int image_selected=0x7f0200d9;

        public static final int indicater_brightness=0x7f0200da;
    }
}
