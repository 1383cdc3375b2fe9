package com.belvilio.main.ui;

/**
 * Integer ids of the application's resources.
 */
public final class R {
	public static final class anim {
		public static final int a1=0x7f040000;
		public static final int a2=0x7f040001;
		public static final int anim_loading=0x7f040002;
		public static final int bottomview_anim_enter=0x7f040003;
		public static final int bottomview_anim_exit=0x7f040004;
		public static final int dd_mask_in=0x7f040005;
		public static final int dd_mask_out=0x7f040006;
		public static final int dd_menu_in=0x7f040007;
		public static final int dd_menu_out=0x7f040008;
		public static final int down_to_up_translate=0x7f040009;
		public static final int down_to_up_translate2=0x7f04000a;
		public static final int in_from_bottom=0x7f04000b;
		public static final int in_from_bottoma=0x7f04000c;
		public static final int in_from_left=0x7f04000d;
		public static final int in_from_right=0x7f04000e;
		public static final int left_to_right_translate=0x7f04000f;
		public static final int left_to_right_translate2=0x7f040010;
		public static final int other_watchlive_li=0x7f040011;
		public static final int out_from_bottom=0x7f040012;
		public static final int out_from_left=0x7f040013;
		public static final int out_from_right=0x7f040014;
		public static final int out_from_top=0x7f040015;
		public static final int pulltorefreshlistviewanimation=0x7f040016;
		public static final int right_to_left_translate=0x7f040017;
		public static final int right_to_left_translate2=0x7f040018;
		public static final int slide_in_from_bottom=0x7f040019;
		public static final int slide_in_from_top=0x7f04001a;
		public static final int slide_out_to_bottom=0x7f04001b;
		public static final int slide_out_to_top=0x7f04001c;
		public static final int umeng_socialize_fade_in=0x7f04001d;
		public static final int umeng_socialize_fade_out=0x7f04001e;
		public static final int umeng_socialize_shareboard_animation_in=0x7f04001f;
		public static final int umeng_socialize_shareboard_animation_out=0x7f040020;
		public static final int umeng_socialize_slide_in_from_bottom=0x7f040021;
		public static final int umeng_socialize_slide_out_from_bottom=0x7f040022;
		public static final int up_to_down_translate=0x7f040023;
		public static final int up_to_down_translate2=0x7f040024;
		public static final int video_list_fade_from_right=0x7f040025;
		public static final int video_list_from_right_in=0x7f040026;
		public static final int zoom_enter=0x7f040027;
		public static final int zoom_exit=0x7f040028;
		public static final int zoom_out=0x7f040029;
	}
	public static final class array {
		public static final int HotCity=0x7f090002;
		public static final int only_horizon=0x7f090000;
		public static final int sv_videoview_layer_controllayer2=0x7f090001;
		public static final int 上海市=0x7f090004;
		public static final int 东城区=0x7f090028;
		public static final int 丰台区=0x7f09002c;
		public static final int 云南省=0x7f09001c;
		public static final int 内蒙古自治区=0x7f090009;
		public static final int 北京周边=0x7f090038;
		public static final int 北京市=0x7f090003;
		public static final int 南汇区=0x7f090056;
		public static final int 南沙区=0x7f090042;
		public static final int 卢湾区=0x7f090055;
		public static final int 台湾省=0x7f090023;
		public static final int 吉林省=0x7f09000b;
		public static final int 嘉定区=0x7f09004e;
		public static final int 四川省=0x7f09001a;
		public static final int 增城=0x7f090043;
		public static final int 大兴区=0x7f090031;
		public static final int 天河区=0x7f090039;
		public static final int 天津市=0x7f090006;
		public static final int 奉贤区=0x7f090053;
		public static final int 宁夏回族自治区=0x7f090021;
		public static final int 安徽省=0x7f09000f;
		public static final int 宝山区=0x7f09004d;
		public static final int 宣武区=0x7f09002b;
		public static final int 密云县=0x7f090033;
		public static final int 山东省=0x7f090012;
		public static final int 山西省=0x7f090008;
		public static final int 崇文区=0x7f09002a;
		public static final int 崇明区=0x7f090054;
		public static final int 平谷区=0x7f090036;
		public static final int 广东省=0x7f090016;
		public static final int 广州市=0x7f090005;
		public static final int 广西壮族自治区=0x7f090017;
		public static final int 延庆县=0x7f090035;
		public static final int 徐汇区=0x7f090046;
		public static final int 怀柔区=0x7f090034;
		public static final int 房山区=0x7f09002f;
		public static final int 新疆维吾尔族自治区=0x7f090022;
		public static final int 昌平区=0x7f090030;
		public static final int 普陀区=0x7f090048;
		public static final int 朝阳区=0x7f090026;
		public static final int 杨浦区=0x7f09004b;
		public static final int 松江区=0x7f090051;
		public static final int 江苏省=0x7f09000d;
		public static final int 江西省=0x7f090011;
		public static final int 河北省=0x7f090007;
		public static final int 河南省=0x7f090013;
		public static final int 浙江省=0x7f09000e;
		public static final int 浦东区=0x7f09004f;
		public static final int 海南省=0x7f090018;
		public static final int 海淀区=0x7f090027;
		public static final int 海珠区=0x7f09003a;
		public static final int 湖北省=0x7f090014;
		public static final int 湖南省=0x7f090015;
		public static final int 澳门=0x7f090025;
		public static final int 甘肃省=0x7f09001f;
		public static final int 番禺区=0x7f09003e;
		public static final int 白云区=0x7f09003c;
		public static final int 石景山区=0x7f09002e;
		public static final int 福建省=0x7f090010;
		public static final int 花都区=0x7f090040;
		public static final int 荔湾区=0x7f09003d;
		public static final int 萝岗区=0x7f090041;
		public static final int 虹口区=0x7f09004a;
		public static final int 西城区=0x7f090029;
		public static final int 西藏自治区=0x7f09001d;
		public static final int 贵州省=0x7f09001b;
		public static final int 越秀区=0x7f09003b;
		public static final int 辽宁省=0x7f09000a;
		public static final int 通州区=0x7f09002d;
		public static final int 重庆市=0x7f090019;
		public static final int 金山区=0x7f090050;
		public static final int 长宁区=0x7f090044;
		public static final int 门头沟区=0x7f090037;
		public static final int 闵行区=0x7f09004c;
		public static final int 闸北区=0x7f090049;
		public static final int 陕西省=0x7f09001e;
		public static final int 青浦区=0x7f090052;
		public static final int 青海省=0x7f090020;
		public static final int 静安区=0x7f090047;
		public static final int 顺义区=0x7f090032;
		public static final int 香港=0x7f090024;
		public static final int 黄埔区=0x7f09003f;
		public static final int 黄浦区=0x7f090045;
		public static final int 黑龙江省=0x7f09000c;
	}
	public static final class attr {
		public static final int CurPlayColor=0x7f010012;
		public static final int LockCloseImg=0x7f010015;
		public static final int LockOpenImg=0x7f010014;
		public static final int NoPlayColor=0x7f010013;
		public static final int TimeFormat=0x7f010004;
		public static final int adConfig=0x7f01000e;
		public static final int adSoundSeekSilent=0x7f01000b;
		public static final int adapterViewBackground=0x7f010051;
		public static final int alignCenter=0x7f010024;
		public static final int animLength=0x7f01005a;
		public static final int animLengthRand=0x7f010058;
		public static final int anim_duration=0x7f01005e;
		public static final int bezierFactor=0x7f01005d;
		public static final int border_inside_color=0x7f010027;
		public static final int border_outside_color=0x7f010028;
		public static final int border_thickness=0x7f010026;
		public static final int canPopupWindow=0x7f010001;
		public static final int contentView=0x7f01004c;
		public static final int dddividerColor=0x7f010060;
		public static final int ddmaskColor=0x7f010064;
		public static final int ddmenuBackgroundColor=0x7f010063;
		public static final int ddmenuSelectedIcon=0x7f010066;
		public static final int ddmenuTextSize=0x7f010065;
		public static final int ddmenuUnselectedIcon=0x7f010067;
		public static final int ddtextSelectedColor=0x7f010061;
		public static final int ddtextUnselectedColor=0x7f010062;
		public static final int ddunderlineColor=0x7f01005f;
		public static final int decodingType=0x7f010017;
		public static final int decodingTypeContainer=0x7f01000c;
		public static final int decodingTypeDialogAdapter=0x7f01000d;
		public static final int definitionContainer=0x7f01000a;
		public static final int gestureLevel=0x7f010025;
		public static final int headerBackground=0x7f010052;
		public static final int headerTextColor=0x7f010053;
		public static final int headerView=0x7f01004b;
		public static final int heart_height=0x7f01005c;
		public static final int heart_width=0x7f01005b;
		public static final int horizontal_spacing=0x7f010029;
		public static final int initX=0x7f010055;
		public static final int initY=0x7f010056;
		public static final int isHeaderParallax=0x7f01004e;
		public static final int layerAttrs=0x7f010000;
		public static final int listContainer=0x7f010005;
		public static final int listItem=0x7f010007;
		public static final int loadingText=0x7f010010;
		public static final int max=0x7f010049;
		public static final int mode=0x7f010054;
		public static final int muteSrc=0x7f01000f;
		public static final int orientation=0x7f010016;
		public static final int pauseBG=0x7f01001a;
		public static final int pausedRes=0x7f01001c;
		public static final int playBG=0x7f010019;
		public static final int playingRes=0x7f01001b;
		public static final int popWindowHeight=0x7f010003;
		public static final int popWindowWidth=0x7f010002;
		public static final int preLoadingText=0x7f010011;
		public static final int ptrAdapterViewBackground=0x7f01003b;
		public static final int ptrAnimationStyle=0x7f010037;
		public static final int ptrDrawable=0x7f010031;
		public static final int ptrDrawableBottom=0x7f01003d;
		public static final int ptrDrawableEnd=0x7f010033;
		public static final int ptrDrawableStart=0x7f010032;
		public static final int ptrDrawableTop=0x7f01003c;
		public static final int ptrHeaderBackground=0x7f01002c;
		public static final int ptrHeaderSubTextColor=0x7f01002e;
		public static final int ptrHeaderTextAppearance=0x7f010035;
		public static final int ptrHeaderTextColor=0x7f01002d;
		public static final int ptrListViewExtrasEnabled=0x7f010039;
		public static final int ptrMode=0x7f01002f;
		public static final int ptrOverScroll=0x7f010034;
		public static final int ptrRefreshableViewBackground=0x7f01002b;
		public static final int ptrRotateDrawableWhilePulling=0x7f01003a;
		public static final int ptrScrollingWhileRefreshingEnabled=0x7f010038;
		public static final int ptrShowIndicator=0x7f010030;
		public static final int ptrSubHeaderTextAppearance=0x7f010036;
		public static final int resolutionTag=0x7f010020;
		public static final int riv_border_color=0x7f010040;
		public static final int riv_border_width=0x7f01003f;
		public static final int riv_corner_radius=0x7f01003e;
		public static final int riv_mutate_background=0x7f010041;
		public static final int riv_oval=0x7f010042;
		public static final int riv_tile_mode=0x7f010043;
		public static final int riv_tile_mode_x=0x7f010044;
		public static final int riv_tile_mode_y=0x7f010045;
		public static final int roundAngleWidth=0x7f01004f;
		public static final int roundColor=0x7f010046;
		public static final int roundHeight=0x7f010050;
		public static final int roundProgressColor=0x7f010047;
		public static final int roundWidth=0x7f010048;
		public static final int selectBg=0x7f010023;
		public static final int selectTextColor=0x7f010022;
		public static final int soundSeekContainer=0x7f010008;
		public static final int soundSeekSilent=0x7f010009;
		public static final int style=0x7f01004a;
		public static final int tickerImgList=0x7f01001d;
		public static final int tickerTextColor=0x7f01001e;
		public static final int tickerTextSize=0x7f01001f;
		public static final int uiControl=0x7f010006;
		public static final int unselectTextColor=0x7f010021;
		public static final int useStatusBar=0x7f010018;
		public static final int vertical_spacing=0x7f01002a;
		public static final int xPointFactor=0x7f010059;
		public static final int xRand=0x7f010057;
		public static final int zoomView=0x7f01004d;
	}
	public static final class color {
		public static final int add_shopping_car=0x7f0a0016;
		public static final int address_gray=0x7f0a0026;
		public static final int baise=0x7f0a003c;
		public static final int bg_gray=0x7f0a005f;
		public static final int black=0x7f0a0024;
		public static final int blank=0x7f0a002f;
		public static final int blue=0x7f0a0056;
		public static final int coach_order_name_details=0x7f0a001f;
		public static final int color_d_eight=0x7f0a0005;
		public static final int color_e=0x7f0a0000;
		public static final int color_e_six=0x7f0a0004;
		public static final int color_nine=0x7f0a0007;
		public static final int color_six=0x7f0a0006;
		public static final int color_three=0x7f0a0003;
		public static final int common_black_color=0x7f0a0011;
		public static final int common_line_color=0x7f0a000b;
		public static final int common_purple_red_color=0x7f0a0001;
		public static final int common_text_gray_color=0x7f0a000d;
		public static final int content=0x7f0a004d;
		public static final int deep_gray=0x7f0a004a;
		public static final int denglu=0x7f0a0042;
		public static final int dengru=0x7f0a0040;
		public static final int dingdanstate=0x7f0a0050;
		public static final int diqu=0x7f0a0043;
		public static final int diverd_line_color=0x7f0a0032;
		public static final int equipment_background=0x7f0a001d;
		public static final int equipment_checkbox_text=0x7f0a0014;
		public static final int equipment_list_divider=0x7f0a001c;
		public static final int equipment_money=0x7f0a0015;
		public static final int equipment_sou_suo_background=0x7f0a0013;
		public static final int equipment_sou_suo_text=0x7f0a0012;
		public static final int fragment_relativelayout=0x7f0a000a;
		public static final int gift_ax=0x7f0a0064;
		public static final int gift_zc=0x7f0a0065;
		public static final int goods_details_gray=0x7f0a0018;
		public static final int gray=0x7f0a004b;
		public static final int green=0x7f0a004f;
		public static final int guoqi=0x7f0a0054;
		public static final int gym_title_backgroud_half=0x7f0a0037;
		public static final int heise=0x7f0a003f;
		public static final int hengxian=0x7f0a003d;
		public static final int holo_blue=0x7f0a0059;
		public static final int holo_blue_dark=0x7f0a0063;
		public static final int huibulaji=0x7f0a004c;
		public static final int huise=0x7f0a004e;
		public static final int huisehui=0x7f0a0055;
		public static final int immediately_buy=0x7f0a0017;
		public static final int laoshituijian=0x7f0a003a;
		public static final int light_gray=0x7f0a0038;
		public static final int line=0x7f0a002d;
		public static final int line_color_95=0x7f0a0034;
		public static final int line_color_b8=0x7f0a0036;
		public static final int line_color_cd=0x7f0a0035;
		public static final int line_color_e6=0x7f0a0033;
		public static final int loading_bg=0x7f0a0022;
		public static final int mine_change_new_pass_edittext=0x7f0a0021;
		public static final int mine_division=0x7f0a0025;
		public static final int my_order_background_line=0x7f0a001e;
		public static final int orange=0x7f0a0045;
		public static final int orange1=0x7f0a0046;
		public static final int orange2=0x7f0a0048;
		public static final int possible_result_points=0x7f0a005c;
		public static final int province_line_border=0x7f0a0061;
		public static final int radiogroup=0x7f0a0023;
		public static final int radiogroup_line=0x7f0a000f;
		public static final int radium_details_background=0x7f0a0027;
		public static final int radium_fit_service=0x7f0a0020;
		public static final int radium_order_pay_name=0x7f0a002e;
		public static final int red=0x7f0a0057;
		public static final int red_pressed=0x7f0a0008;
		public static final int reg=0x7f0a0052;
		public static final int result_view=0x7f0a005a;
		public static final int returnGoodsItemBG=0x7f0a000e;
		public static final int shengreen=0x7f0a0051;
		public static final int shopping_history=0x7f0a0060;
		public static final int shoucang_toast_background=0x7f0a001a;
		public static final int shoucang_toast_background_line=0x7f0a001b;
		public static final int shoucang_toast_textcolor=0x7f0a0019;
		public static final int tb_munion_item_force=0x7f0a0066;
		public static final int textcolor_21=0x7f0a0030;
		public static final int textcolor_609=0x7f0a0031;
		public static final int titlehei=0x7f0a003e;
		public static final int total_appraise_appraise=0x7f0a002a;
		public static final int total_appraise_name=0x7f0a0028;
		public static final int total_appraise_radium_address=0x7f0a002c;
		public static final int total_appraise_radium_name=0x7f0a002b;
		public static final int total_appraise_shijian=0x7f0a0029;
		public static final int transparent=0x7f0a0049;
		public static final int transparent_background=0x7f0a0058;
		public static final int umeng_socialize_color_group=0x7f0a0068;
		public static final int umeng_socialize_comments_bg=0x7f0a0067;
		public static final int umeng_socialize_divider=0x7f0a006b;
		public static final int umeng_socialize_edit_bg=0x7f0a0072;
		public static final int umeng_socialize_grid_divider_line=0x7f0a0073;
		public static final int umeng_socialize_list_item_bgcolor=0x7f0a006a;
		public static final int umeng_socialize_list_item_textcolor=0x7f0a0069;
		public static final int umeng_socialize_text_friends_list=0x7f0a006e;
		public static final int umeng_socialize_text_share_content=0x7f0a006f;
		public static final int umeng_socialize_text_time=0x7f0a006c;
		public static final int umeng_socialize_text_title=0x7f0a006d;
		public static final int umeng_socialize_text_ucenter=0x7f0a0071;
		public static final int umeng_socialize_ucenter_bg=0x7f0a0070;
		public static final int video_item_bg_blue=0x7f0a0062;
		public static final int viewfinder_mask=0x7f0a005b;
		public static final int wheel_view_finish_text_color=0x7f0a000c;
		public static final int whit=0x7f0a0002;
		public static final int  white=0x7f0a0010;
		public static final int white_pressed=0x7f0a0009;
		public static final int xiangqing=0x7f0a0047;
		public static final int xiaoxi_bg=0x7f0a005d;
		public static final int xiaoxi_zi=0x7f0a005e;
		public static final int xitongtuijian=0x7f0a003b;
		public static final int youhui=0x7f0a0053;
		public static final int zhaopinjilu=0x7f0a0041;
		public static final int zhudongtoudi=0x7f0a0039;
		public static final int zitihuise=0x7f0a0044;
	}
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
		public static final int indicater_progress = 0x7f0200db;
		public static final int indicater_sound = 0x7f0200dc;
		public static final int indicator_arrow = 0x7f0200dd;
		public static final int indicator_bg_bottom = 0x7f0200de;
		public static final int indicator_bg_top = 0x7f0200df;
		public static final int item_track = 0x7f0200e0;
		public static final int iv_navagation_scroll_left = 0x7f0200e1;
		public static final int iv_navagation_scroll_right = 0x7f0200e2;
		public static final int jia = 0x7f0200e3;
		public static final int jia_shopping = 0x7f0200e4;
		public static final int jian = 0x7f0200e5;
		public static final int jian_shopping = 0x7f0200e6;
		public static final int jianbianbottom = 0x7f0200e7;
		public static final int jianbiantop = 0x7f0200e8;
		public static final int jiaolian = 0x7f0200e9;
		public static final int kaishizhibo_shape = 0x7f0200ea;
		public static final int kefu = 0x7f0200eb;
		public static final int kongxindian = 0x7f0200ec;
		public static final int kuaiqian = 0x7f0200ed;
		public static final int lajitong = 0x7f0200ee;
		public static final int left = 0x7f0200ef;
		public static final int left_arrow = 0x7f0200f0;
		public static final int leftbackicon_white_titlebar_normal = 0x7f0200f1;
		public static final int leftbackicon_white_titlebar_pressed = 0x7f0200f2;
		public static final int light_gray = 0x7f02026a;
		public static final int light_high = 0x7f0200f3;
		public static final int light_low = 0x7f0200f4;
		public static final int loading1 = 0x7f0200f5;
		public static final int loading10 = 0x7f0200f6;
		public static final int loading11 = 0x7f0200f7;
		public static final int loading12 = 0x7f0200f8;
		public static final int loading2 = 0x7f0200f9;
		public static final int loading3 = 0x7f0200fa;
		public static final int loading4 = 0x7f0200fb;
		public static final int loading5 = 0x7f0200fc;
		public static final int loading6 = 0x7f0200fd;
		public static final int loading7 = 0x7f0200fe;
		public static final int loading8 = 0x7f0200ff;
		public static final int loading9 = 0x7f020100;
		public static final int loading_iamge_progress = 0x7f020101;
		public static final int location_red2x = 0x7f020102;
		public static final int locationred = 0x7f020103;
		public static final int logo = 0x7f020104;
		public static final int love = 0x7f020105;
		public static final int mail = 0x7f020106;
		public static final int main_checkbox = 0x7f020107;
		public static final int main_checkbox_down = 0x7f020108;
		public static final int main_checkbox_up = 0x7f020109;
		public static final int main_fx_huifang = 0x7f02010a;
		public static final int main_fx_shipin_fenlei = 0x7f02010b;
		public static final int main_fx_shipin_play = 0x7f02010c;
		public static final int main_fx_shipin_play_xiao = 0x7f02010d;
		public static final int main_fx_shipin_renshu = 0x7f02010e;
		public static final int main_fx_shipin_weiguanzhu = 0x7f02010f;
		public static final int main_fx_shipin_yiguanzhu = 0x7f020110;
		public static final int main_fx_title = 0x7f020111;
		public static final int main_fx_zhibo = 0x7f020112;
		public static final int main_fx_zhibo_fangdajing = 0x7f020113;
		public static final int main_fx_zhibo_video = 0x7f020114;
		public static final int main_label_equipment = 0x7f020115;
		public static final int main_label_found = 0x7f020116;
		public static final int main_label_my = 0x7f020117;
		public static final int main_label_venue = 0x7f020118;
		public static final int mgouwuche = 0x7f020119;
		public static final int miaobiaox = 0x7f02011a;
		public static final int mima = 0x7f02011b;
		public static final int mima2x = 0x7f02011c;
		public static final int mine_gexingqianming = 0x7f02011d;
		public static final int mine_listview_item_background = 0x7f02011e;
		public static final int mine_nickname = 0x7f02011f;
		public static final int minekefu = 0x7f020120;
		public static final int mjifen = 0x7f020121;
		public static final int mkongjian = 0x7f020122;
		public static final int more = 0x7f020123;
		public static final int mshezhi = 0x7f020124;
		public static final int mshoucang = 0x7f020125;
		public static final int my_order = 0x7f020126;
		public static final int my_order_add_background = 0x7f020127;
		public static final int my_order_immediately_dinggou = 0x7f020128;
		public static final int nan = 0x7f020129;
		public static final int net_tip_icon = 0x7f02012a;
		public static final int next = 0x7f02012b;
		public static final int next_base_info = 0x7f02012c;
		public static final int nextbai = 0x7f02012d;
		public static final int nextdingdan = 0x7f02012e;
		public static final int nextshen = 0x7f02012f;
		public static final int nodata = 0x7f020130;
		public static final int numberbg = 0x7f020131;
		public static final int numberbgnor = 0x7f020132;
		public static final int numberbgpre = 0x7f020133;
		public static final int nv = 0x7f020134;
		public static final int one = 0x7f020135;
		public static final int order_pay_checkbox = 0x7f020136;
		public static final int orderdetailskefu2 = 0x7f020137;
		public static final int orientation_lock_close = 0x7f020138;
		public static final int orientation_lock_open = 0x7f020139;
		public static final int other_prepare_back = 0x7f02013a;
		public static final int other_prepare_gym_next = 0x7f02013b;
		public static final int other_prepare_zhibo_tianjia = 0x7f02013c;
		public static final int other_zhibo_banyuan = 0x7f02013d;
		public static final int other_zhibo_dianzan = 0x7f02013e;
		public static final int other_zhibo_fenxiang = 0x7f02013f;
		public static final int other_zhibo_jianpan = 0x7f020140;
		public static final int other_zhibo_jieshu = 0x7f020141;
		public static final int other_zhibo_jinggao = 0x7f020142;
		public static final int other_zhibo_jubao = 0x7f020143;
		public static final int other_zhibo_liwu = 0x7f020144;
		public static final int other_zhibo_qipao = 0x7f020145;
		public static final int other_zhibo_shoucang = 0x7f020146;
		public static final int other_zhibo_yijianzan = 0x7f020147;
		public static final int other_zhibo_yishoucang = 0x7f020148;
		public static final int page_indicator_focused = 0x7f020149;
		public static final int page_indicator_unfocused = 0x7f02014a;
		public static final int partition = 0x7f02014b;
		public static final int partner_female = 0x7f02014c;
		public static final int partner_nav_publis = 0x7f02014d;
		public static final int pausebutton = 0x7f02014e;
		public static final int percentage_edit_bg = 0x7f02014f;
		public static final int person_bg = 0x7f020150;
		public static final int phone = 0x7f020151;
		public static final int photo = 0x7f020152;
		public static final int pic_dir = 0x7f020153;
		public static final int picture_unselected = 0x7f020154;
		public static final int pictures_no = 0x7f020155;
		public static final int pictures_selected = 0x7f020156;
		public static final int pingjia_touming = 0x7f020157;
		public static final int pinglun = 0x7f020158;
		public static final int play_ctrl_back = 0x7f020159;
		public static final int play_ctrl_back_bg = 0x7f02015a;
		public static final int play_ctrl_back_press_bg = 0x7f02015b;
		public static final int play_ctrl_bottom_bg = 0x7f02015c;
		public static final int play_ctrl_fullscreen = 0x7f02015d;
		public static final int play_ctrl_fullscreen_bg = 0x7f02015e;
		public static final int play_ctrl_fullscreen_press_bg = 0x7f02015f;
		public static final int play_ctrl_pause = 0x7f020160;
		public static final int play_ctrl_pause_bg = 0x7f020161;
		public static final int play_ctrl_pause_press_bg = 0x7f020162;
		public static final int play_ctrl_play = 0x7f020163;
		public static final int play_ctrl_play_bg = 0x7f020164;
		public static final int play_ctrl_play_press_bg = 0x7f020165;
		public static final int play_ctrl_seek_backward = 0x7f020166;
		public static final int play_ctrl_seek_forward = 0x7f020167;
		public static final int play_ctrl_sound_ball = 0x7f020168;
		public static final int play_ctrl_sound_gestrue = 0x7f020169;
		public static final int play_ctrl_sound_gestrue_silent = 0x7f02016a;
		public static final int play_ctrl_title_bg = 0x7f02016b;
		public static final int play_ctrl_video_list = 0x7f02016c;
		public static final int play_ctrl_video_list_bg = 0x7f02016d;
		public static final int play_ctrl_video_list_item_bg = 0x7f02016e;
		public static final int play_ctrl_video_list_press_bg = 0x7f02016f;
		public static final int play_ctrl_volume = 0x7f020170;
		public static final int play_ctrl_volume_bg = 0x7f020171;
		public static final int play_ctrl_volume_mute = 0x7f020172;
		public static final int play_ctrl_volume_press_bg = 0x7f020173;
		public static final int play_ctrl_volume_progressbar_bg = 0x7f020174;
		public static final int play_error_tip = 0x7f020175;
		public static final int play_seek_flag_bg = 0x7f020176;
		public static final int play_seekbar_background = 0x7f020177;
		public static final int play_seekbar_color_bg = 0x7f020178;
		public static final int play_soundseekbar_background = 0x7f020179;
		public static final int playbutton = 0x7f02017a;
		public static final int playbutton_default = 0x7f02017b;
		public static final int playbutton_press = 0x7f02017c;
		public static final int player_right_panel_bg = 0x7f02017d;
		public static final int pulltorefresh_down_arrow = 0x7f02017e;
		public static final int pulltorefresh_up_arrow = 0x7f02017f;
		public static final int qiufudao = 0x7f020180;
		public static final int qiujiandu = 0x7f020181;
		public static final int qiutonglian = 0x7f020182;
		public static final int qiye = 0x7f020183;
		public static final int quality_bg = 0x7f020184;
		public static final int quality_bg_normal = 0x7f020185;
		public static final int quality_bg_press = 0x7f020186;
		public static final int quanbufenlei = 0x7f020187;
		public static final int radiobutton_click = 0x7f020188;
		public static final int radiobutton_noraml = 0x7f020189;
		public static final int radium_checkbox_arrow = 0x7f02018a;
		public static final int radium_data_vip = 0x7f02018b;
		public static final int radium_fit_sercive_background = 0x7f02018c;
		public static final int rb_blue_bg = 0x7f02018d;
		public static final int resolution_textcolor = 0x7f02018e;
		public static final int returngoodslayoutbg = 0x7f02018f;
		public static final int returnnormal = 0x7f020190;
		public static final int returnorchangegoodsright = 0x7f020191;
		public static final int returnpressed = 0x7f020192;
		public static final int review_edit_bg = 0x7f020193;
		public static final int right = 0x7f020194;
		public static final int right_arrow = 0x7f020195;
		public static final int room_rating_bar = 0x7f020196;
		public static final int rose = 0x7f020197;
		public static final int search_button = 0x7f020198;
		public static final int setting = 0x7f020199;
		public static final int shangdian = 0x7f02019a;
		public static final int shape__white = 0x7f02019b;
		public static final int shape_jifeng = 0x7f02019c;
		public static final int shape_loading_bg_gray = 0x7f02019d;
		public static final int shape_white_pressed = 0x7f02019e;
		public static final int share = 0x7f02019f;
		public static final int share_tm2x = 0x7f0201a0;
		public static final int share_touming = 0x7f0201a1;
		public static final int share_white = 0x7f0201a2;
		public static final int shenqingtuikuankuang = 0x7f0201a3;
		public static final int shipin = 0x7f0201a4;
		public static final int shipin_play_xiaox = 0x7f0201a5;
		public static final int shopping_car = 0x7f0201a6;
		public static final int shopping_history_style = 0x7f0201a7;
		public static final int shoucang = 0x7f0201a8;
		public static final int shoucang_background = 0x7f0201a9;
		public static final int shoucang_toast = 0x7f0201aa;
		public static final int shouji = 0x7f0201ab;
		public static final int shoujiw = 0x7f0201ac;
		public static final int slide1 = 0x7f0201ad;
		public static final int slide2 = 0x7f0201ae;
		public static final int slide3 = 0x7f0201af;
		public static final int slide4 = 0x7f0201b0;
		public static final int slide_button = 0x7f0201b1;
		public static final int souosuobeijing = 0x7f0201b2;
		public static final int sousuo = 0x7f0201b3;
		public static final int sport_icon = 0x7f0201b4;
		public static final int star = 0x7f0201b5;
		public static final int star_empty_big = 0x7f0201b6;
		public static final int star_full_big = 0x7f0201b7;
		public static final int tab_find = 0x7f0201b8;
		public static final int tab_find_now = 0x7f0201b9;
		public static final int tab_find_nowx = 0x7f0201ba;
		public static final int tab_findx = 0x7f0201bb;
		public static final int tab_gym = 0x7f0201bc;
		public static final int tab_gym_now = 0x7f0201bd;
		public static final int tab_gym_nowx = 0x7f0201be;
		public static final int tab_gymx = 0x7f0201bf;
		public static final int tab_my = 0x7f0201c0;
		public static final int tab_my_now = 0x7f0201c1;
		public static final int tab_my_nowx = 0x7f0201c2;
		public static final int tab_myx = 0x7f0201c3;
		public static final int tab_shop = 0x7f0201c4;
		public static final int tab_shop_now = 0x7f0201c5;
		public static final int tab_shopx = 0x7f0201c6;
		public static final int tag_selected = 0x7f0201c7;
		public static final int tb_munion_icon = 0x7f0201c8;
		public static final int tb_munion_item_selector = 0x7f0201c9;
		public static final int textview_hotsearch_bg = 0x7f0201ca;
		public static final int textview_linear_xiangmu_radium = 0x7f0201cb;
		public static final int three = 0x7f0201cc;
		public static final int tianjia = 0x7f0201cd;
		public static final int tianjia_evaluation = 0x7f0201ce;
		public static final int title = 0x7f0201cf;
		public static final int translate = 0x7f020268;
		public static final int tuihuotuikuan = 0x7f0201d0;
		public static final int tuijian = 0x7f0201d1;
		public static final int tuikuan = 0x7f0201d2;
		public static final int tvicon = 0x7f0201d3;
		public static final int two = 0x7f0201d4;
		public static final int u327 = 0x7f0201d5;
		public static final int u45 = 0x7f0201d6;
		public static final int u49 = 0x7f0201d7;
		public static final int u53 = 0x7f0201d8;
		public static final int u809 = 0x7f0201d9;
		public static final int umeng_common_gradient_green = 0x7f0201da;
		public static final int umeng_common_gradient_orange = 0x7f0201db;
		public static final int umeng_common_gradient_red = 0x7f0201dc;
		public static final int umeng_socialize_action_back = 0x7f0201dd;
		public static final int umeng_socialize_action_back_normal = 0x7f0201de;
		public static final int umeng_socialize_action_back_selected = 0x7f0201df;
		public static final int umeng_socialize_at_button = 0x7f0201e0;
		public static final int umeng_socialize_at_normal = 0x7f0201e1;
		public static final int umeng_socialize_at_selected = 0x7f0201e2;
		public static final int umeng_socialize_bind_bg = 0x7f0201e3;
		public static final int umeng_socialize_button_blue = 0x7f0201e4;
		public static final int umeng_socialize_button_grey = 0x7f0201e5;
		public static final int umeng_socialize_button_grey_blue = 0x7f0201e6;
		public static final int umeng_socialize_button_login = 0x7f0201e7;
		public static final int umeng_socialize_button_login_normal = 0x7f0201e8;
		public static final int umeng_socialize_button_login_pressed = 0x7f0201e9;
		public static final int umeng_socialize_button_red = 0x7f0201ea;
		public static final int umeng_socialize_button_red_blue = 0x7f0201eb;
		public static final int umeng_socialize_button_white = 0x7f0201ec;
		public static final int umeng_socialize_button_white_blue = 0x7f0201ed;
		public static final int umeng_socialize_default_avatar = 0x7f0201ee;
		public static final int umeng_socialize_douban_off = 0x7f0201ef;
		public static final int umeng_socialize_douban_on = 0x7f0201f0;
		public static final int umeng_socialize_facebook = 0x7f0201f1;
		public static final int umeng_socialize_fetch_image = 0x7f0201f2;
		public static final int umeng_socialize_follow_check = 0x7f0201f3;
		public static final int umeng_socialize_follow_off = 0x7f0201f4;
		public static final int umeng_socialize_follow_on = 0x7f0201f5;
		public static final int umeng_socialize_gmail_off = 0x7f0201f6;
		public static final int umeng_socialize_gmail_on = 0x7f0201f7;
		public static final int umeng_socialize_google = 0x7f0201f8;
		public static final int umeng_socialize_light_bar_bg = 0x7f0201f9;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f0201fa;
		public static final int umeng_socialize_location_ic = 0x7f0201fb;
		public static final int umeng_socialize_location_off = 0x7f0201fc;
		public static final int umeng_socialize_location_on = 0x7f0201fd;
		public static final int umeng_socialize_nav_bar_bg = 0x7f0201fe;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f0201ff;
		public static final int umeng_socialize_oauth_check = 0x7f020200;
		public static final int umeng_socialize_oauth_check_off = 0x7f020201;
		public static final int umeng_socialize_oauth_check_on = 0x7f020202;
		public static final int umeng_socialize_qq_off = 0x7f020203;
		public static final int umeng_socialize_qq_on = 0x7f020204;
		public static final int umeng_socialize_qzone_off = 0x7f020205;
		public static final int umeng_socialize_qzone_on = 0x7f020206;
		public static final int umeng_socialize_refersh = 0x7f020207;
		public static final int umeng_socialize_renren_off = 0x7f020208;
		public static final int umeng_socialize_renren_on = 0x7f020209;
		public static final int umeng_socialize_search_icon = 0x7f02020a;
		public static final int umeng_socialize_shape_solid_black = 0x7f02020b;
		public static final int umeng_socialize_shape_solid_grey = 0x7f02020c;
		public static final int umeng_socialize_share_music = 0x7f02020d;
		public static final int umeng_socialize_share_pic = 0x7f02020e;
		public static final int umeng_socialize_share_to_button = 0x7f02020f;
		public static final int umeng_socialize_share_transparent_corner = 0x7f020210;
		public static final int umeng_socialize_share_video = 0x7f020211;
		public static final int umeng_socialize_shareboard_item_background = 0x7f020212;
		public static final int umeng_socialize_sidebar_normal = 0x7f020213;
		public static final int umeng_socialize_sidebar_selected = 0x7f020214;
		public static final int umeng_socialize_sidebar_selector = 0x7f020215;
		public static final int umeng_socialize_sina_off = 0x7f020216;
		public static final int umeng_socialize_sina_on = 0x7f020217;
		public static final int umeng_socialize_sms_off = 0x7f020218;
		public static final int umeng_socialize_sms_on = 0x7f020219;
		public static final int umeng_socialize_title_back_bt = 0x7f02021a;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f02021b;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f02021c;
		public static final int umeng_socialize_title_right_bt = 0x7f02021d;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f02021e;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f02021f;
		public static final int umeng_socialize_title_tab_button_left = 0x7f020220;
		public static final int umeng_socialize_title_tab_button_right = 0x7f020221;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f020222;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f020223;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f020224;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f020225;
		public static final int umeng_socialize_twitter = 0x7f020226;
		public static final int umeng_socialize_tx_off = 0x7f020227;
		public static final int umeng_socialize_tx_on = 0x7f020228;
		public static final int umeng_socialize_wechat = 0x7f020229;
		public static final int umeng_socialize_wechat_gray = 0x7f02022a;
		public static final int umeng_socialize_window_shadow_pad = 0x7f02022b;
		public static final int umeng_socialize_wxcircle = 0x7f02022c;
		public static final int umeng_socialize_wxcircle_gray = 0x7f02022d;
		public static final int umeng_socialize_x_button = 0x7f02022e;
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f02022f;
		public static final int umeng_update_btn_check_off_holo_light = 0x7f020230;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020231;
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020232;
		public static final int umeng_update_btn_check_on_holo_light = 0x7f020233;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020234;
		public static final int umeng_update_button_cancel_bg_focused = 0x7f020235;
		public static final int umeng_update_button_cancel_bg_normal = 0x7f020236;
		public static final int umeng_update_button_cancel_bg_selector = 0x7f020237;
		public static final int umeng_update_button_cancel_bg_tap = 0x7f020238;
		public static final int umeng_update_button_check_selector = 0x7f020239;
		public static final int umeng_update_button_close_bg_selector = 0x7f02023a;
		public static final int umeng_update_button_ok_bg_focused = 0x7f02023b;
		public static final int umeng_update_button_ok_bg_normal = 0x7f02023c;
		public static final int umeng_update_button_ok_bg_selector = 0x7f02023d;
		public static final int umeng_update_button_ok_bg_tap = 0x7f02023e;
		public static final int umeng_update_close_bg_normal = 0x7f02023f;
		public static final int umeng_update_close_bg_tap = 0x7f020240;
        public static final int umeng_update_dialog_bg = 2130838081;
        public static final int umeng_update_title_bg = 2130838082;
        public static final int umeng_update_wifi_disable = 2130838083;
        public static final int up_clickedx = 2130838084;
        public static final int upx = 2130838085;
        public static final int version_update = 2130838086;
        public static final int video1 = 2130838087;
        public static final int video2 = 2130838088;
        public static final int video3 = 2130838089;
        public static final int viewpager_goods_details = 2130838090;
        public static final int vip = 2130838091;
        public static final int voip_toast_bg = 2130838092;
        public static final int weixin = 2130838093;
        public static final int weixuanzhong = 2130838094;
        public static final int welcome = 2130838095;
        public static final int wenhao = 2130838096;
        public static final int wheel_bg = 2130838097;
        public static final int wheel_val = 2130838098;
        public static final int white_circle = 2130838099;
        public static final int xiala_gray = 2130838100;
        public static final int xiangxia = 2130838101;
        public static final int xiangxiajian = 2130838102;
        public static final int xiangxun = 2130838103;
        public static final int xiaoxi = 2130838104;
        public static final int xiaoxin_clicked = 2130838105;
        public static final int xingming = 2130838106;
        public static final int xlistview_arrow = 2130838107;
        public static final int xuanzhonghongdian = 2130838108;
        public static final int yanboshi = 2130838109;
        public static final int yingyangpin = 2130838110;
        public static final int yinlian = 2130838111;
        public static final int yishoucang = 2130838112;
        public static final int yonghu = 2130838113;
        public static final int youxiang = 2130838114;
        public static final int zhanghu = 2130838115;
        public static final int zhibo_yuanjiao_white = 2130838116;
        public static final int zhifu_duigou_clicked = 2130838117;
        public static final int zhifu_weixuanzhong = 2130838118;
        public static final int zhinengchanpin = 2130838119;
        public static final int white = 2130838123;
        public static final int yellow = 2130838127;
	}
	public static final class id {
        public static final int AllProvincesList = 2131230927;
        public static final int DianName = 2131231519;
        public static final int FILL = 2131230781;
        public static final int RelativeLayout1 = 2131231723;
        public static final int STROKE = 2131230782;
        public static final int action = 2131231160;
        public static final int action_settings = 2131231917;
        public static final int activityListView = 2131230897;
        public static final int activityName = 2131230906;
        public static final int activity_goods_details_v = 2131231025;
        public static final int adConfigBegin = 2131230751;
        public static final int adConfigPause = 2131230752;
        public static final int adConfigScreenOrientation = 2131230753;
        public static final int adConfigSeek = 2131230754;
        public static final int ad_image = 2131231804;
        public static final int add_evaluation = 2131230929;
        public static final int add_to_shop_car_goods_details = 2131231029;
        public static final int add_two = 2131230825;
        public static final int alpha = 2131231237;
        public static final int area = 2131231290;
        public static final int area_hot_search = 2131231162;
        public static final int askForService = 2131231744;
        public static final int askForServiceLayout = 2131231742;
        public static final int back = 2131231188;
        public static final int backButton1 = 2131230955;
        public static final int background = 2131230891;
        public static final int baoMingShiJian = 2131230917;
        public static final int base_but_right = 2131230948;
        public static final int beijing = 2131231163;
        public static final int beizhu_shopping_car = 2131231477;
        public static final int bestrow = 2131230789;
        public static final int bestrow_edit_shouhuo = 2131231400;
        public static final int bestrow_shouhuo = 2131231294;
        public static final int body = 2131230854;
        public static final int bodyContent = 2131231085;
        public static final int bodyLayout = 2131231120;
        public static final int both = 2131230769;
        public static final int bottom = 2131230856;
        public static final int bottom1 = 2131231345;
        public static final int bottom123 = 2131231911;
        public static final int bottomContainer = 2131230747;
        public static final int bottomTv = 2131230905;
        public static final int bottomView = 2131230788;
        public static final int bottomView111 = 2131231815;
        public static final int bottomView113 = 2131231072;
        public static final int bottomView222 = 2131231778;
        public static final int bottom_re = 2131231191;
        public static final int btnCloseTip = 2131230724;
        public static final int btn_alums = 2131231053;
        public static final int btn_baoming = 2131230850;
        public static final int btn_confirm = 2131230921;
        public static final int btn_confirm_area = 2131231313;
        public static final int btn_confirm_shouhuo = 2131231801;
        public static final int btn_dlna_switch = 2131230735;
        public static final int btn_fabu = 2131231068;
        public static final int btn_livepre_start = 2131231558;
        public static final int btn_liveshow_insend = 2131231568;
        public static final int btn_oliwupop_send = 2131231579;
        public static final int btn_replay = 2131230731;
        public static final int btn_resolution_3d = 2131230725;
        public static final int btn_resolution_high = 2131230727;
        public static final int btn_resolution_low = 2131230728;
        public static final int btn_resolution_super = 2131230726;
        public static final int btn_takeph = 2131231054;
        public static final int btn_watchlive_insend = 2131231625;
        public static final int button_aera = 2131231719;
        public static final int button_change_nickname_mine = 2131231319;
        public static final int button_longin = 2131231271;
        public static final int button_look_add_address_save = 2131231429;
        public static final int button_nextStep_find = 2131231266;
        public static final int button_pay_equipment = 2131230878;
        public static final int button_regist_account = 2131231247;
        public static final int button_regist_email = 2131231256;
        public static final int button_regist_email_bind_email = 2131231296;
        public static final int button_regist_phone = 2131231280;
        public static final int buy_goods_details = 2131231030;
        public static final int cancle = 2131230975;
        public static final int cancleId = 2131231389;
        public static final int centerBottom = 2131230740;
        public static final int changdi = 2131231061;
        public static final int change = 2131231399;
        public static final int changeGoodsReason = 2131231753;
        public static final int changeGoodsReasonLayout = 2131231751;
        public static final int change_address = 2131231397;
        public static final int change_name = 2131231392;
        public static final int change_phone = 2131231393;
        public static final int change_postcode = 2131231394;
        public static final int change_return = 2131231391;
        public static final int checkBox_account = 2131231249;
        public static final int checkBox_pay_kuaiqian = 2131230877;
        public static final int checkBox_pay_weixin_zhifu = 2131230873;
        public static final int checkBox_pay_zhifubao = 2131230869;
        public static final int checkBox_phone = 2131231281;
        public static final int checkBox_regist_email = 2131231257;
        public static final int check_box = 2131231336;
        public static final int checkbox_goods_details = 2131231028;
        public static final int checkbox_goods_details_layout = 2131231027;
        public static final int checkbox_guanzhu = 2131231140;
        public static final int checkbox_gym_popup_check = 2131231157;
        public static final int choose = 2131231171;
        public static final int chooseChangeGoodsReason = 2131231754;
        public static final int chooseColor = 2131231044;
        public static final int chooseGoodsState = 2131231749;
        public static final int chooseToitle = 2131231045;
        public static final int chooseVenue = 2131231170;
        public static final int cityLetterListView = 2131230812;
        public static final int clamp = 2131230778;
        public static final int coach_course = 2131231709;
        public static final int coach_pull_listview = 2131230936;
        public static final int collection = 2131231344;
        public static final int colorGridViewView = 2131231127;
        public static final int colorLayout = 2131231125;
        public static final int colortTitle = 2131231126;
        public static final int comfirm = 2131231330;
        public static final int commodityAddress = 2131231043;
        public static final int commodityName = 2131231040;
        public static final int commodityPrice = 2131231041;
        public static final int commodityRemarks = 2131231046;
        public static final int commodityReviewListView = 2131231047;
        public static final int common_title_back = 2131230926;
        public static final int common_title_seach = 2131230946;
        public static final int common_title_tv = 2131230925;
        public static final int container_bottom = 2131230958;
        public static final int container_top = 2131230954;
        public static final int contenntBody = 2131230913;
        public static final int content = 2131230787;
        public static final int controlLayout1 = 2131230964;
        public static final int count = 2131230916;
        public static final int country_lvcountry = 2131230811;
        public static final int courseRange = 2131231138;
        public static final int cover = 2131231201;
        public static final int current_jifen = 2131231422;
        public static final int cursor = 2131230889;
        public static final int cursorLine = 2131231343;
        public static final int cutdownprogress = 2131230743;
        public static final int decodingTypeFFMpeg = 2131230757;
        public static final int decodingTypeHardware = 2131230758;
        public static final int delete = 2131230939;
        public static final int detailname = 2131231682;
        public static final int detailname_mine_collection = 2131231348;
        public static final int dingwei = 2131230810;
        public static final int disabled = 2131230770;
        public static final int dlna_list = 2131230733;
        public static final int dlna_list_layout = 2131230732;
        public static final int dlna_zhanwei_layout = 2131230734;
        public static final int dongtai = 2131231907;
        public static final int dropDown = 2131231722;
        public static final int durationonly = 2131230744;
        public static final int edit = 2131230893;
        public static final int editText_inputCode_find = 2131231264;
        public static final int editText_input_account = 2131231241;
        public static final int editText_input_code = 2131231254;
        public static final int editText_input_code_account = 2131231243;
        public static final int editText_input_code_bind_email = 2131231299;
        public static final int editText_input_code_bindphone = 2131231309;
        public static final int editText_input_email = 2131231252;
        public static final int editText_input_email_bind_email = 2131231297;
        public static final int editText_input_password = 2131231270;
        public static final int editText_input_password_account = 2131231246;
        public static final int editText_input_password_email = 2131231255;
        public static final int editText_input_password_phone = 2131231279;
        public static final int editText_input_phone = 2131231275;
        public static final int editText_input_phone_bindphone = 2131231305;
        public static final int editText_input_zhanghao = 2131231269;
        public static final int editText_inputphone_find = 2131231259;
        public static final int editText_join_message_mine_company_join = 2131231354;
        public static final int editText_name_mine_company_join = 2131231352;
        public static final int editText_newPassWords_find = 2131231265;
        public static final int editText_phone_mine_company_join = 2131231353;
        public static final int edit_bottomView = 2131231401;
        public static final int edit_content = 2131231067;
        public static final int edit_name = 2131230848;
        public static final int edit_tel = 2131230849;
        public static final int edittext = 2131230881;
        public static final int edittext_change_gexingqianming = 2131231316;
        public static final int edittext_changenickname = 2131231320;
        public static final int edittext_edit_address_add = 2131231292;
        public static final int edittext_edit_men_add = 2131231287;
        public static final int edittext_edit_phone_add = 2131231288;
        public static final int edittext_edit_postcode_add = 2131231289;
        public static final int edittext_geren_code = 2131231079;
        public static final int edittext_geren_phone = 2131231077;
        public static final int edittext_geren_zhibo_detail = 2131231076;
        public static final int edittext_mine_complain_suggestion = 2131231357;
        public static final int edittext_radium_evaluation = 2131231714;
        public static final int equimentItemBottom = 2131231035;
        public static final int equipment_fragment_list = 2131231039;
        public static final int equipment_horizontalscrollview_linearlayout = 2131231052;
        public static final int equipment_list_item_im = 2131231048;
        public static final int equipment_list_item_name = 2131231049;
        public static final int equipment_list_item_price = 2131231051;
        public static final int equipment_list_item_remarks = 2131231050;
        public static final int equipment_sou_suo = 2131231037;
        public static final int equipment_type_im = 2131231033;
        public static final int equipment_type_tv = 2131231034;
        public static final int et_livepre_name = 2131231552;
        public static final int et_liveshow_in = 2131231569;
        public static final int et_watchlive_in = 2131231626;
        public static final int example_text_view = 2131230834;
        public static final int explain = 2131231758;
        public static final int explainContent = 2131231759;
        public static final int explainLayout = 2131231756;
        public static final int expressCharge = 2131231042;
        public static final int fabu = 2131231508;
        public static final int fan_hui_goods_money = 2131231740;
        public static final int fan_hui_mine_company_join = 2131231351;
        public static final int fan_hui_mine_complain_suggestion = 2131231356;
        public static final int fan_hui_more = 2131231459;
        public static final int fan_hui_my_order = 2131231161;
        public static final int fan_hui_return_change = 2131231763;
        public static final int fangDaJing = 2131231659;
        public static final int fanhui = 2131231055;
        public static final int fanhui_goods_details = 2131231031;
        public static final int fastDelete = 2131231038;
        public static final int female_sex_mine = 2131231327;
        public static final int fenleix = 2131231913;
        public static final int fenleixim = 2131231912;
        public static final int find_huodong_time = 2131231701;
        public static final int find_huodong_timeLayout = 2131231700;
        public static final int find_password_phone = 2131231240;
        public static final int finish_btn = 2131230785;
        public static final int fitServiceLayout = 2131231706;
        public static final int fit_service = 2131231707;
        public static final int fl_inner = 2131231658;
        public static final int flip = 2131230776;
        public static final int flowLayoutHotSearch1 = 2131231091;
        public static final int fond_content = 2131230940;
        public static final int fond_content_img = 2131230941;
        public static final int fond_img = 2131230937;
        public static final int fond_name = 2131230938;
        public static final int fond_time = 2131230942;
        public static final int fragment_my_imageView_one = 2131231425;
        public static final int fragment_my_imageView_two = 2131231427;
        public static final int fragment_my_listView = 2131231418;
        public static final int fragment_my_setting = 2131231461;
        public static final int fragment_my_textView_one = 2131231413;
        public static final int fragment_my_textView_two = 2131231426;
        public static final int frame_phone = 2131231260;
        public static final int framelayout = 2131230890;
        public static final int framen_coach = 2131231129;
        public static final int fromGalleryId = 2131231388;
        public static final int gestureLevelDoubleTap = 2131230763;
        public static final int gestureLevelHorizonScroll = 2131230764;
        public static final int gestureLevelHorizonScrollLighting = 2131230765;
        public static final int gestureLevelHorizonScrollSound = 2131230766;
        public static final int gestureLevelSingleTap = 2131230767;
        public static final int gestureLevelVerticalScroll = 2131230768;
        public static final int goodsName = 2131231521;
        public static final int goodsState = 2131231748;
        public static final int goodsStateLayout = 2131231746;
        public static final int goods_back = 2131231095;
        public static final int goods_beizhu = 2131231107;
        public static final int goods_img = 2131231101;
        public static final int goods_list = 2131231777;
        public static final int goods_name = 2131231102;
        public static final int goods_num = 2131231105;
        public static final int goods_pay = 2131231110;
        public static final int goods_price = 2131231104;
        public static final int goods_remark = 2131231103;
        public static final int goods_sum = 2131231108;
        public static final int goods_total_price = 2131231109;
        public static final int goods_user_address = 2131231099;
        public static final int goods_user_name = 2131231097;
        public static final int goods_user_phone = 2131231098;
        public static final int gridView_add_image = 2131231716;
        public static final int gridview = 2131230737;
        public static final int guanFangFaBuLayout = 2131230918;
        public static final int guangzhou = 2131231165;
        public static final int gym_bus = 2131231699;
        public static final int gym_busLayout = 2131231698;
        public static final int gym_chakanpingjia = 2131231691;
        public static final int gym_icon = 2131231733;
        public static final int gym_icon_tv = 2131231734;
        public static final int gym_item_equ = 2131231151;
        public static final int gym_item_hot = 2131231152;
        public static final int gym_item_info = 2131231153;
        public static final int gym_item_level_text = 2131231149;
        public static final int gym_item_name = 2131231147;
        public static final int gym_item_picture = 2131231145;
        public static final int gym_item_ratingbar = 2131231148;
        public static final int gym_lianxishangjia = 2131231692;
        public static final int gym_phone = 2131231695;
        public static final int gz_list = 2131231071;
        public static final int header = 2131231167;
        public static final int header_parent = 2131231166;
        public static final int header_text = 2131230833;
        public static final int heart_layout = 2131231628;
        public static final int history = 2131230888;
        public static final int historyActivityImg = 2131230903;
        public static final int historyActivitysListView = 2131230900;
        public static final int horizontal = 2131230755;
        public static final int hotVideoOneContent = 2131231183;
        public static final int hotVideoOneImg = 2131231175;
        public static final int hotVideoOneName = 2131231177;
        public static final int hotVideoTwoContent = 2131231182;
        public static final int hotVideoTwoImg = 2131231179;
        public static final int hotVideoTwoName = 2131231181;
        public static final int hot_search = 2131231168;
        public static final int huanhuo = 2131231773;
        public static final int huiFu = 2131231214;
        public static final int huodong = 2131231906;
        public static final int huodong_head = 2131230912;
        public static final int huodong_head_img = 2131230911;
        public static final int huodong_loacation = 2131230908;
        public static final int huodong_loacation_img = 2131230907;
        public static final int huodong_next = 2131230902;
        public static final int huodong_time = 2131230910;
        public static final int huodong_time_img = 2131230909;
        public static final int icon = 2131231218;
        public static final int iconCard = 2131231518;
        public static final int id_bottom_ly = 2131231187;
        public static final int id_choose_dir = 2131231189;
        public static final int id_city = 2131230923;
        public static final int id_city_area = 2131231311;
        public static final int id_city_shouhuo = 2131231799;
        public static final int id_dir_item_count = 2131231197;
        public static final int id_dir_item_image = 2131231195;
        public static final int id_dir_item_name = 2131231196;
        public static final int id_district = 2131230924;
        public static final int id_district_area = 2131231312;
        public static final int id_district_shouhuo = 2131231800;
        public static final int id_gridView = 2131231190;
        public static final int id_item_image = 2131231185;
        public static final int id_item_select = 2131231186;
        public static final int id_list_dir = 2131231194;
        public static final int id_province = 2131230922;
        public static final int id_province_area = 2131231310;
        public static final int id_province_shouhuo = 2131231798;
        public static final int identfy_code = 2131231242;
        public static final int im = 2131230945;
        public static final int image = 2131231220;
        public static final int imageView1 = 2131230870;
        public static final int imageView_adress = 2131231087;
        public static final int imageView_back_viewpager_radium_deatail = 2131231687;
        public static final int imageView_card = 2131230998;
        public static final int imageView_changguang_shoucang = 2131231225;
        public static final int imageView_collention = 2131231688;
        public static final int imageView_creatCode_account = 2131231244;
        public static final int imageView_dianming = 2131230997;
        public static final int imageView_geren_zhaopian = 2131231074;
        public static final int imageView_kefu = 2131231015;
        public static final int imageView_kefu_Course = 2131231005;
        public static final int imageView_kuaiqian = 2131230874;
        public static final int imageView_pay_zhifubao = 2131230866;
        public static final int imageView_phone = 2131230994;
        public static final int imageView_qiye_shenfenzheng = 2131231084;
        public static final int imageView_qiye_shuiwu = 2131231083;
        public static final int imageView_qiye_zhizhao = 2131231082;
        public static final int imageView_search = 2131231721;
        public static final int imageView_shangpin_shoucang = 2131231222;
        public static final int imageView_share = 2131231689;
        public static final int imageView_shuiwu = 2131231075;
        public static final int imageView_total_appraise = 2131231667;
        public static final int imageView_xingming = 2131230990;
        public static final int image_grid_item = 2131231666;
        public static final int image_mine_collection = 2131231346;
        public static final int image_selected_bg = 2131231219;
        public static final int imagebrowser_iv_download = 2131230852;
        public static final int imagebrowser_ptv_page = 2131230853;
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
        public static final int umeng_socialize_share_edittext = 0x7f080487;
        public static final int umeng_socialize_share_info = 0x7f080453;
        public static final int umeng_socialize_share_location = 0x7f08047f;
        public static final int umeng_socialize_share_previewImg = 0x7f080484;
        public static final int umeng_socialize_share_previewImg_progressbar = 0x7f080486;
        public static final int umeng_socialize_share_previewImg_remove = 0x7f080485;
        public static final int umeng_socialize_share_root = 0x7f08047a;
        public static final int umeng_socialize_share_titlebar = 0x7f08047b;
        public static final int umeng_socialize_share_word_num = 0x7f080483;
        public static final int umeng_socialize_shareboard_image = 0x7f080488;
        public static final int umeng_socialize_shareboard_pltform_name = 0x7f080489;
        public static final int umeng_socialize_spinner_img = 0x7f08048a;
        public static final int umeng_socialize_spinner_txt = 0x7f08048b;
        public static final int umeng_socialize_switcher = 0x7f080448;
        public static final int umeng_socialize_text_view = 0x7f08044e;
        public static final int umeng_socialize_tipinfo = 0x7f080464;
        public static final int umeng_socialize_title = 0x7f080452;
        public static final int umeng_socialize_title_bar_leftBt = 0x7f08048c;
        public static final int umeng_socialize_title_bar_middleTv = 0x7f08048d;
        public static final int umeng_socialize_title_bar_middle_tab = 0x7f08048e;
        public static final int umeng_socialize_title_bar_rightBt = 0x7f080491;
        public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f080492;
        public static final int umeng_socialize_title_middle_left = 0x7f08048f;
        public static final int umeng_socialize_title_middle_right = 0x7f080490;
        public static final int umeng_socialize_titlebar = 0x7f080475;
        public static final int umeng_update_content = 0x7f080496;
        public static final int umeng_update_frame = 0x7f080493;
        public static final int umeng_update_id_cancel = 0x7f080498;
        public static final int umeng_update_id_check = 0x7f080497;
        public static final int umeng_update_id_close = 0x7f080495;
        public static final int umeng_update_id_ignore = 0x7f08049a;
        public static final int umeng_update_id_ok = 0x7f080499;
        public static final int umeng_update_wifi_indicator = 0x7f080494;
        public static final int umeng_xp_ScrollView = 0x7f08046f;
        public static final int userInformationLayout = 0x7f0801ec;
        public static final int userNowLocation = 0x7f0800c8;
        public static final int user_address = 0x7f0802f3;
        public static final int user_name = 0x7f0802f1;
        public static final int user_phone = 0x7f0802f2;
        public static final int venueList = 0x7f0801c4;
        public static final int venueName = 0x7f0801c5;
        public static final int venueSeach = 0x7f0801c1;
        public static final int venue_course = 0x7f0803df;
        public static final int venue_other = 0x7f0803e1;
        public static final int vertical = 0x7f080024;
        public static final int video1 = 0x7f0801c6;
        public static final int video2 = 0x7f0801ca;
        public static final int videoList = 0x7f0804ac;
        public static final int view = 0x7f0800d0;
        public static final int viewGroup = 0x7f0803b1;
        public static final int viewPager = 0x7f08007a;
        public static final int viewPager_main = 0x7f0803c6;
        public static final int view_mainBody = 0x7f08043d;
        public static final int viewpage = 0x7f0800fc;
        public static final int viewpager = 0x7f080046;
        public static final int viewpager_grid = 0x7f0803b0;
        public static final int vv1 = 0x7f08049f;
        public static final int webView = 0x7f080478;
        public static final int webView_userprotocal = 0x7f08049c;
        public static final int webview = 0x7f080012;
        public static final int wheelFinish = 0x7f080411;
        public static final int wheelView = 0x7f080412;
        public static final int xiangxia1 = 0x7f080406;
        public static final int xiangxia2 = 0x7f08040b;
        public static final int xing = 0x7f0803ff;
        public static final int xing1 = 0x7f080403;
        public static final int xing2 = 0x7f080408;
        public static final int xing3 = 0x7f08040d;
        public static final int xlistview_footer_content = 0x7f080397;
        public static final int xlistview_footer_hint_textview = 0x7f080399;
        public static final int xlistview_footer_progressbar = 0x7f080398;
        public static final int xlistview_header_arrow = 0x7f08039d;
        public static final int xlistview_header_content = 0x7f08039a;
        public static final int xlistview_header_hint_textview = 0x7f08039c;
        public static final int xlistview_header_progressbar = 0x7f08039e;
        public static final int xlistview_header_text = 0x7f08039b;
        public static final int xlistview_header_time = 0x7f0804a5;
        public static final int xlv_liveroom_manlist = 0x7f080370;
        public static final int xlv_uservideolist = 0x7f080374;
        public static final int yueLianType = 0x7f0801e0;
        public static final int yuelian = 0x7f0804a4;
        public static final int zhibo = 0x7f0804a1;
        public static final int zhifu_disanfang = 0x7f0803a2;
        public static final int zhifu_image = 0x7f08039f;
        public static final int zhifu_money = 0x7f0803a4;
        public static final int zhifu_name = 0x7f0803a0;
        public static final int zhifu_num = 0x7f0803a1;
        public static final int zhifu_order_code = 0x7f0803a3;
	}
	public static final class integer {
        public static final int anim_duration = 0x7f0b0001;
        public static final int heart_anim_bezier_factor = 0x7f0b0000;
	}
	public static final class layout {
        public static final int act_image_bucket_choose = 0x7f030000;
        public static final int act_image_choose = 0x7f030001;
        public static final int act_publish = 0x7f030002;
        public static final int act_zoom = 0x7f030003;
        public static final int activity_app = 0x7f030004;
        public static final int activity_app_headview = 0x7f030005;
        public static final int activity_baoming = 0x7f030006;
        public static final int activity_beijing = 0x7f030007;
        public static final int activity_city = 0x7f030008;
        public static final int activity_course_detail = 0x7f030009;
        public static final int activity_custom_title_listview_section = 0x7f03000a;
        public static final int activity_custom_title_listview_section_item = 0x7f03000b;
        public static final int activity_dongtai = 0x7f03000c;
        public static final int activity_dongtai_headview = 0x7f03000d;
        public static final int activity_forget_pass_word = 0x7f03000e;
        public static final int activity_guangzhou = 0x7f03000f;
        public static final int activity_guide = 0x7f030010;
        public static final int activity_huodongbaoming = 0x7f030011;
        public static final int activity_imagebrowser = 0x7f030012;
        public static final int activity_main = 0x7f030013;
        public static final int activity_pay_activity__equipment = 0x7f030014;
        public static final int activity_photo = 0x7f030015;
        public static final int activity_radium_detail_other = 0x7f030016;
        public static final int activity_regist_main = 0x7f030017;
        public static final int activity_search = 0x7f030018;
        public static final int activity_shopping_history = 0x7f030019;
        public static final int activity_submit_comment = 0x7f03001a;
        public static final int activity_twocity = 0x7f03001b;
        public static final int activityfragment = 0x7f03001c;
        public static final int activityfragmentfootview = 0x7f03001d;
        public static final int activityfragmentfootviewadapter = 0x7f03001e;
        public static final int activityfragmentheadview = 0x7f03001f;
        public static final int appexpergridadapter = 0x7f030020;
        public static final int areachoosepopupwindow = 0x7f030021;
        public static final int choosecityactivity = 0x7f030022;
        public static final int choosedistrictactiviity = 0x7f030023;
        public static final int coach_appraise_activity = 0x7f030024;
        public static final int collection_fond_item = 0x7f030025;
        public static final int collector_radium_mine = 0x7f030026;
        public static final int commodityreviewadapter = 0x7f030027;
        public static final int common_title_bar = 0x7f030028;
        public static final int common_title_bar_waibao = 0x7f030029;
        public static final int control_layer_horizon = 0x7f03002a;
        public static final int ddd = 0x7f03002b;
        public static final int default_decodingtype_adapter = 0x7f03002c;
        public static final int deletemyspacedialog = 0x7f03002d;
        public static final int dialog_select = 0x7f03002e;
        public static final int dialog_select_photo_radium_evaluation = 0x7f03002f;
        public static final int dlna_connection_layout_include = 0x7f030030;
        public static final int dlna_device_list_item = 0x7f030031;
        public static final int dlna_list_layout_include = 0x7f030032;
        public static final int equipment_dingdan_kecheng_detail = 0x7f030033;
        public static final int equipment_dingdan_shangping_detail = 0x7f030034;
        public static final int equipment_fragment_radiogroup = 0x7f030035;
        public static final int equipment_goods_details = 0x7f030036;
        public static final int equipment_type_item = 0x7f030037;
        public static final int equipmentfragment = 0x7f030038;
        public static final int equipmentgoodsdetailmessage = 0x7f030039;
        public static final int equipmentlistadapter = 0x7f03003a;
        public static final int equipmenttypelayout = 0x7f03003b;
        public static final int fabu_bottom_layout = 0x7f03003c;
        public static final int fabuyuelian = 0x7f03003d;
        public static final int find_ask_center_activity = 0x7f03003e;
        public static final int find_collector_mine = 0x7f03003f;
        public static final int find_geren_ask_center_activity = 0x7f030040;
        public static final int find_qiye_ask_center_activity = 0x7f030041;
        public static final int fragment_activity = 0x7f030042;
        public static final int fragment_appointment_ecperiench = 0x7f030043;
        public static final int fragment_dongtai = 0x7f030044;
        public static final int fragment_hot_search = 0x7f030045;
        public static final int fragment_radium_search = 0x7f030046;
        public static final int fragment_zhibo = 0x7f030047;
        public static final int goods_confirm = 0x7f030048;
        public static final int goodsdetails2popupwindow = 0x7f030049;
        public static final int goodsdetailspopupwindow = 0x7f03004a;
        public static final int grid_viewpager_item = 0x7f03004b;
        public static final int gym_coach = 0x7f03004c;
        public static final int gym_coach_details_content = 0x7f03004d;
        public static final int gym_coach_details_heard = 0x7f03004e;
        public static final int gym_coach_details_zoom = 0x7f03004f;
        public static final int gym_coach_detials = 0x7f030050;
        public static final int gym_item = 0x7f030051;
        public static final int gym_item2 = 0x7f030052;
        public static final int gym_popup_item = 0x7f030053;
        public static final int header_titlebar = 0x7f030054;
        public static final int historicalactivitiesactivity = 0x7f030055;
        public static final int hot_search_area = 0x7f030056;
        public static final int hotcity = 0x7f030057;
        public static final int hotcitytitle = 0x7f030058;
        public static final int hotgovenueactivity = 0x7f030059;
        public static final int hotgovenueadapter = 0x7f03005a;
        public static final int hotvideonow = 0x7f03005b;
        public static final int image_grid_item = 0x7f03005c;
        public static final int image_select = 0x7f03005d;
        public static final int image_select_item = 0x7f03005e;
        public static final int image_select_lis = 0x7f03005f;
        public static final int image_select_list_item = 0x7f030060;
        public static final int include_loading = 0x7f030061;
        public static final int indicater_layer_include = 0x7f030062;
        public static final int item_appoexper = 0x7f030063;
        public static final int item_bucket_list = 0x7f030064;
        public static final int item_citylistview = 0x7f030065;
        public static final int item_comment = 0x7f030066;
        public static final int item_comment_reply = 0x7f030067;
        public static final int item_dongtai = 0x7f030068;
        public static final int item_historyactivity = 0x7f030069;
        public static final int item_image_list = 0x7f03006a;
        public static final int item_list_shangping_collector_mine = 0x7f03006b;
        public static final int item_listview_changguang_collector_mine = 0x7f03006c;
        public static final int item_publish = 0x7f03006d;
        public static final int item_search_hotsearch = 0x7f03006e;
        public static final int item_selectcity_fragment = 0x7f03006f;
        public static final int item_selectcity_fragment2 = 0x7f030070;
        public static final int item_viewpager = 0x7f030071;
        public static final int leixing_bottom_layout = 0x7f030072;
        public static final int list_item = 0x7f030073;
        public static final int log_in_account_regist = 0x7f030074;
        public static final int log_in_email_regist = 0x7f030075;
        public static final int log_in_find_password = 0x7f030076;
        public static final int log_in_main = 0x7f030077;
        public static final int log_in_phone_regist = 0x7f030078;
        public static final int log_in_select = 0x7f030079;
        public static final int mine_add_shou_huo_address = 0x7f03007a;
        public static final int mine_bind_email = 0x7f03007b;
        public static final int mine_bind_email_dialog = 0x7f03007c;
        public static final int mine_bind_phone = 0x7f03007d;
        public static final int mine_bind_phone_dialog = 0x7f03007e;
        public static final int mine_change_area = 0x7f03007f;
        public static final int mine_change_gexingqianming = 0x7f030080;
        public static final int mine_change_nickname = 0x7f030081;
        public static final int mine_change_password = 0x7f030082;
        public static final int mine_change_sex = 0x7f030083;
        public static final int mine_change_shou_huo_address = 0x7f030084;
        public static final int mine_change_shou_huo_address_item = 0x7f030085;
        public static final int mine_change_touxiang_image = 0x7f030086;
        public static final int mine_clear_cache_dialog = 0x7f030087;
        public static final int mine_collection = 0x7f030088;
        public static final int mine_collection_item = 0x7f030089;
        public static final int mine_company_jion = 0x7f03008a;
        public static final int mine_complain_suggestion_activity = 0x7f03008b;
        public static final int mine_edit_data = 0x7f03008c;
        public static final int mine_edit_data_popupwindow = 0x7f03008d;
        public static final int mine_edit_shou_huo_address = 0x7f03008e;
        public static final int mine_fragment_radiogroup = 0x7f03008f;
        public static final int mine_intergral = 0x7f030090;
        public static final int mine_listview_item = 0x7f030091;
        public static final int mine_look_shou_huo_dizhi = 0x7f030092;
        public static final int mine_my_order_detail = 0x7f030093;
        public static final int mine_setting_activity = 0x7f030094;
        public static final int mine_setting_head_view = 0x7f030095;
        public static final int mine_setting_listview_item = 0x7f030096;
        public static final int mine_shopping_cart = 0x7f030097;
        public static final int mine_shopping_cart_confirm = 0x7f030098;
        public static final int mine_shopping_cart_confirm_item = 0x7f030099;
        public static final int mine_shopping_cart_edit = 0x7f03009a;
        public static final int mine_shopping_cart_edit_item = 0x7f03009b;
        public static final int mine_shopping_cart_item = 0x7f03009c;
        public static final int mine_version_update = 0x7f03009d;
        public static final int minespaceactivity = 0x7f03009e;
        public static final int myorderactivity = 0x7f03009f;
        public static final int myorderadapter = 0x7f0300a0;
        public static final int myorderadapteritem = 0x7f0300a1;
        public static final int myorderlabelallfragment = 0x7f0300a2;
        public static final int myorderlabelevaluatedfragment = 0x7f0300a3;
        public static final int myorderlabelpayfragment = 0x7f0300a4;
        public static final int myorderlabelrevicedfragment = 0x7f0300a5;
        public static final int myorderlabelshippedfragment = 0x7f0300a6;
        public static final int nav_radiogroup_item = 0x7f0300a7;
        public static final int nowlocationcitytitle = 0x7f0300a8;
        public static final int other_chatlist_item = 0x7f0300a9;
        public static final int other_livelist = 0x7f0300aa;
        public static final int other_livelist_header = 0x7f0300ab;
        public static final int other_liveprepare = 0x7f0300ac;
        public static final int other_liveprepare_dialog = 0x7f0300ad;
        public static final int other_liveshow = 0x7f0300ae;
        public static final int other_liveshow_liwuitem = 0x7f0300af;
        public static final int other_liwulist_popup = 0x7f0300b0;
        public static final int other_mainlistitem = 0x7f0300b1;
        public static final int other_manlist_popup = 0x7f0300b2;
        public static final int other_shoucang_item = 0x7f0300b3;
        public static final int other_uservideolist = 0x7f0300b4;
        public static final int other_videolist = 0x7f0300b5;
        public static final int other_watchlive = 0x7f0300b6;
        public static final int other_watchvideo = 0x7f0300b7;
        public static final int other_xlistview_footer = 0x7f0300b8;
        public static final int other_xlistview_header = 0x7f0300b9;
        public static final int overlay = 0x7f0300ba;
        public static final int pay_zhifu_item = 0x7f0300bb;
        public static final int popupwindow = 0x7f0300bc;
        public static final int pull_to_refresh_footer = 0x7f0300bd;
        public static final int pull_to_refresh_header = 0x7f0300be;
        public static final int pull_to_refresh_header_horizontal = 0x7f0300bf;
        public static final int pull_to_refresh_header_vertical = 0x7f0300c0;
        public static final int radium_appraise = 0x7f0300c1;
        public static final int radium_appraise_grid_dialog = 0x7f0300c2;
        public static final int radium_appraise_grid_item = 0x7f0300c3;
        public static final int radium_appraise_headview = 0x7f0300c4;
        public static final int radium_appraise_total_item = 0x7f0300c5;
        public static final int radium_coach_appraise_headview = 0x7f0300c6;
        public static final int radium_coach_order = 0x7f0300c7;
        public static final int radium_coach_order_foot = 0x7f0300c8;
        public static final int radium_coach_order_head = 0x7f0300c9;
        public static final int radium_coach_order_item = 0x7f0300ca;
        public static final int radium_detail_fragment = 0x7f0300cb;
        public static final int radium_details_fragment_two = 0x7f0300cc;
        public static final int radium_evaluation = 0x7f0300cd;
        public static final int radium_fragment_layout = 0x7f0300ce;
        public static final int radium_fragment_radiogroup = 0x7f0300cf;
        public static final int radium_project_coach_course = 0x7f0300d0;
        public static final int radium_project_fit_service = 0x7f0300d1;
        public static final int radium_project_radium_facilities = 0x7f0300d2;
        public static final int radium_project_radium_project = 0x7f0300d3;
        public static final int radium_project_venue_course = 0x7f0300d4;
        public static final int radium_project_venue_other = 0x7f0300d5;
        public static final int radium_radium_pay = 0x7f0300d6;
        public static final int returngoodsandmoneyactivity = 0x7f0300d7;
        public static final int returngoodswheeladapter = 0x7f0300d8;
        public static final int returnorchangegoodsactivity = 0x7f0300d9;
        public static final int shangping_collector_mine = 0x7f0300da;
        public static final int shoping_history_item = 0x7f0300db;
        public static final int shopping_history_fragment = 0x7f0300dc;
        public static final int shopping_history_no_use_fragment = 0x7f0300dd;
        public static final int shopping_history_no_use_item = 0x7f0300de;
        public static final int shouhuo_area_chose = 0x7f0300df;
        public static final int slide_four = 0x7f0300e0;
        public static final int slide_one = 0x7f0300e1;
        public static final int slide_three = 0x7f0300e2;
        public static final int slide_two = 0x7f0300e3;
        public static final int tb_munion_aditem = 0x7f0300e4;
        public static final int template = 0x7f0300e5;
        public static final int textview_linear_xiangmu_radium = 0x7f0300e6;
        public static final int tip_layout = 0x7f0300e7;
        public static final int toast_mine_change_new_password_commit = 0x7f0300e8;
        public static final int toast_shoucang = 0x7f0300e9;
        public static final int trade_show_dialog = 0x7f0300ea;
        public static final int tui_huan_huo_activity = 0x7f0300eb;
        public static final int tuiijan_item = 0x7f0300ec;
        public static final int twocity_item = 0x7f0300ed;
        public static final int ueser_collector_mine = 0x7f0300ee;
        public static final int umeng_bak_at_list = 0x7f0300ef;
        public static final int umeng_bak_at_list_item = 0x7f0300f0;
        public static final int umeng_bak_platform_item_simple = 0x7f0300f1;
        public static final int umeng_bak_platform_selector_dialog = 0x7f0300f2;
        public static final int umeng_common_download_notification = 0x7f0300f3;
        public static final int umeng_socialize_at_item = 0x7f0300f4;
        public static final int umeng_socialize_at_overlay = 0x7f0300f5;
        public static final int umeng_socialize_at_view = 0x7f0300f6;
        public static final int umeng_socialize_base_alert_dialog = 0x7f0300f7;
        public static final int umeng_socialize_base_alert_dialog_button = 0x7f0300f8;
        public static final int umeng_socialize_bind_select_dialog = 0x7f0300f9;
        public static final int umeng_socialize_composer_header = 0x7f0300fa;
        public static final int umeng_socialize_failed_load_page = 0x7f0300fb;
        public static final int umeng_socialize_full_alert_dialog = 0x7f0300fc;
        public static final int umeng_socialize_full_alert_dialog_item = 0x7f0300fd;
        public static final int umeng_socialize_full_curtain = 0x7f0300fe;
        public static final int umeng_socialize_oauth_dialog = 0x7f0300ff;
        public static final int umeng_socialize_post_share = 0x7f030100;
        public static final int umeng_socialize_shareboard_item = 0x7f030101;
        public static final int umeng_socialize_simple_spinner_item = 0x7f030102;
        public static final int umeng_socialize_titile_bar = 0x7f030103;
        public static final int umeng_update_dialog = 0x7f030104;
        public static final int userprotocol = 0x7f030105;
        public static final int video_list_sport = 0x7f030106;
        public static final int video_play_error_layout = 0x7f030107;
        public static final int video_player = 0x7f030108;
        public static final int welcomeactivity = 0x7f030109;
        public static final int xinwen_frament = 0x7f03010a;
        public static final int xlistview_footer = 0x7f03010b;
        public static final int xlistview_header = 0x7f03010c;
        public static final int zhiboactivity = 0x7f03010d;
        public static final int zhiboadapter = 0x7f03010e;
        public static final int zhibofragment = 0x7f03010f;
	}
	public static final class menu {
		public static final int account_regist = 2131558400;
		public static final int course_detail = 2131558401;
		public static final int email_regist = 2131558402;
		public static final int forget_pass_word = 2131558403;
		public static final int login_main = 2131558404;
		public static final int main = 2131558405;
		public static final int pay_activity__equipment = 2131558406;
		public static final int phone_regiset = 2131558407;
		public static final int regist_main = 2131558408;
		public static final int search = 2131558409;
		public static final int search_city = 2131558410;
	}
	public static final class raw {
		public static final int china_name = 2131034112;
		public static final int config = 2131034113;
		public static final int dizhi = 2131034114;
		public static final int libsplayer = 2131034115;
	}
	public static final class string {
		public static final int ChooseCityActityTitle = 2131099965;
		public static final int RefundAmount = 2131100001;
		public static final int UMAppUpdate = 2131100118;
		public static final int UMBreak_Network = 2131100110;
		public static final int UMDialog_InstallAPK = 2131100122;
		public static final int UMGprsCondition = 2131100116;
		public static final int UMIgnore = 2131100120;
		public static final int UMNewVersion = 2131100112;
		public static final int UMNotNow = 2131100119;
		public static final int UMTargetSize = 2131100115;
		public static final int UMToast_IsUpdating = 2131100121;
		public static final int UMUpdateCheck = 2131100123;
		public static final int UMUpdateContent = 2131100113;
		public static final int UMUpdateNow = 2131100117;
		public static final int UMUpdateSize = 2131100114;
		public static final int UMUpdateTitle = 2131100111;
		public static final int action_settings = 2131099811;
		public static final int activity_goods_details_title = 2131099958;
		public static final int add_to_shop_car = 2131099801;
		public static final int app_name = 2131099648;
		public static final int askForService = 2131099987;
		public static final int base_definition = 2131099661;
		public static final int bind_phone_hint = 2131099938;
		public static final int buffer_percent_text = 2131099656;
		public static final int buy = 2131099802;
		public static final int cannot_switch_player = 2131099680;
		public static final int cardprice = 2131099835;
		public static final int cardyear = 2131099834;
		public static final int changeGoodsReason = 2131099991;
		public static final int chooseChangeGoodsReason = 2131099992;
		public static final int chooseGoodsState = 2131099990;
		public static final int chooseReturnGoodsAndMoneyReason = 2131100000;
		public static final int chooseReturnMoneyReason = 2131099999;
		public static final int cif_definition = 2131099662;
		public static final int coach_appraise = 2131099849;
		public static final int coach_course = 2131099959;
		public static final int coach_detials_course = 2131099899;
		public static final int coach_detials_evalate = 2131099902;
		public static final int coach_detials_guanzhu = 2131099901;
		public static final int coach_detials_name = 2131099903;
		public static final int coach_detials_pay = 2131099904;
		public static final int coach_detials_personal = 2131099898;
		public static final int coach_detials_video = 2131099900;
		public static final int collection_false = 2131100028;
		public static final int collection_fond = 2131100035;
		public static final int collection_radium = 2131100036;
		public static final int collection_shhopping = 2131100037;
		public static final int collection_success = 2131100030;
		public static final int collection_title = 2131100033;
		public static final int collection_user = 2131100034;
		public static final int common_intro = 2131100006;
		public static final int dance = 2131099842;
		public static final int dis_collection_false = 2131100031;
		public static final int dis_collection_success = 2131100029;
		public static final int dlna = 2131099681;
		public static final int dlna_connect_to_device = 2131099678;
		public static final int dlna_please_select_device = 2131099679;
		public static final int dlna_switch_to_mobile = 2131099677;
		public static final int edittext_search = 2131099823;
		public static final int equipment_fragment_screening = 2131099956;
		public static final int equipment_fragment_seach_hint = 2131099809;
		public static final int equipment_fragment_title = 2131099957;
		public static final int explain = 2131099993;
		public static final int explainContent = 2131099994;
		public static final int fangzhuangstore = 2131099838;
		public static final int find_ask_center_title = 2131099689;
		public static final int find_geren_ask_center = 2131099695;
		public static final int find_geren_ask_center_code = 2131099702;
		public static final int find_geren_ask_center_phone = 2131099701;
		public static final int find_geren_ask_center_send_code = 2131099703;
		public static final int find_geren_ask_center_shili = 2131099698;
		public static final int find_geren_ask_center_shilitupian = 2131099697;
		public static final int find_geren_ask_center_zhaopian = 2131099696;
		public static final int find_geren_ask_center_zhibo = 2131099699;
		public static final int find_geren_ask_center_zhibo_detail = 2131099700;
		public static final int find_huodong_time = 2131099832;
		public static final int find_qiye_ask_center = 2131099690;
		public static final int find_qiye_shenfenzheng = 2131099693;
		public static final int find_qiye_shuiwu = 2131099692;
		public static final int find_qiye_submit = 2131099694;
		public static final int find_qiye_zhizhao = 2131099691;
		public static final int fit_service = 2131099847;
		public static final int fushi = 2131099817;
		public static final int goodsState = 2131099989;
		public static final int goods_details = 2131099800;
		public static final int goods_details_picture_money = 2131099799;
		public static final int goods_details_picture_title = 2131099798;
		public static final int goods_details_title = 2131099797;
		public static final int gym_area = 2131099803;
		public static final int gym_bus = 2131099831;
		public static final int gym_level = 2131099806;
		public static final int gym_level_evaluate = 2131099807;
		public static final int gym_level_pro = 2131099805;
		public static final int gym_title = 2131099804;
		public static final int hard_player = 2131099673;
		public static final int hello_world = 2131099812;
		public static final int high_definition = 2131099660;
		public static final int hotsearch1 = 2131099825;
		public static final int hotsearch2 = 2131099826;
		public static final int hotsearch3 = 2131099827;
		public static final int hotsearch4 = 2131099828;
		public static final int hotsearch5 = 2131099856;
		public static final int hotsearch6 = 2131099857;
		public static final int hotsearchcontent = 2131099855;
		public static final int hotsuggest = 2131099829;
		public static final int i_want_appraise = 2131099852;
		public static final int lading = 2131099843;
		public static final int launch_click_me = 2131100005;
		public static final int launch_intro = 2131100004;
		public static final int live = 2131099655;
		public static final int login = 2131099860;
		public static final int login_account = 2131099930;
		public static final int login_account_hint = 2131099932;
		public static final int login_account_register = 2131099928;
		public static final int login_back = 2131099935;
		public static final int login_emile = 2131099925;
		public static final int login_emile_register = 2131099927;
		public static final int login_find_6 = 2131099944;
		public static final int login_find_account_hint = 2131099940;
		public static final int login_find_email_hint = 2131099939;
		public static final int login_find_idenfy = 2131099941;
		public static final int login_find_idenfy_hint = 2131099942;
		public static final int login_find_new = 2131099943;
		public static final int login_find_next = 2131099945;
		public static final int login_find_password = 2131099934;
		public static final int login_find_phone = 2131099936;
		public static final int login_find_phone_hint = 2131099937;
		public static final int login_forget_password = 2131099929;
		public static final int login_login = 2131099923;
		public static final int login_password = 2131099931;
		public static final int login_password_hint = 2131099933;
		public static final int login_phone_register = 2131099926;
		public static final int login_register = 2131099924;
		public static final int machine = 2131099841;
		public static final int main_label_equipment = 2131099795;
		public static final int main_label_found = 2131099794;
		public static final int main_label_my = 2131099796;
		public static final int main_label_venue = 2131099793;
		public static final int mediacontroller_play_pause = 2131099654;
		public static final int miaobiaox = 2131100038;
		public static final int mine_add_shou_huo_address = 2131099716;
		public static final int mine_area = 2131099711;
		public static final int mine_bind_email = 2131099780;
		public static final int mine_bind_phone = 2131099779;
		public static final int mine_bind_phone_dialog = 2131099704;
		public static final int mine_bind_phone_dialog_cancle = 2131099705;
		public static final int mine_bind_phone_dialog_sure = 2131099706;
		public static final int mine_cancle = 2131099771;
		public static final int mine_cha_kan_all_order = 2131099717;
		public static final int mine_change_gexingqianming_title = 2131099776;
		public static final int mine_change_input_old_password_new = 2131099767;
		public static final int mine_change_new_password_again = 2131099763;
		public static final int mine_change_new_password_again_value = 2131099764;
		public static final int mine_change_new_password_cancle = 2131099761;
		public static final int mine_change_new_password_commit = 2131099762;
		public static final int mine_change_new_password_new = 2131099765;
		public static final int mine_change_new_password_new_value = 2131099768;
		public static final int mine_change_new_password_title = 2131099760;
		public static final int mine_change_nickname_title = 2131099772;
		public static final int mine_change_old_password_new = 2131099766;
		public static final int mine_change_shouhuo_address_title = 2131099773;
		public static final int mine_collection = 2131099781;
		public static final int mine_company_join = 2131099721;
		public static final int mine_complain_suggestion = 2131099722;
		public static final int mine_current_jifen = 2131099871;
		public static final int mine_current_jinfen_text = 2131099870;
		public static final int mine_detail_address = 2131099715;
		public static final int mine_edit_data_account = 2131099736;
		public static final int mine_edit_data_account_value = 2131099737;
		public static final int mine_edit_data_area = 2131099745;
		public static final int mine_edit_data_area_value = 2131099746;
		public static final int mine_edit_data_birthday = 2131099743;
		public static final int mine_edit_data_change_email = 2131099752;
		public static final int mine_edit_data_change_password = 2131099753;
		public static final int mine_edit_data_change_phone = 2131099751;
		public static final int mine_edit_data_email = 2131099740;
		public static final int mine_edit_data_emain_value = 2131099741;
		public static final int mine_edit_data_gexingqianming = 2131099747;
		public static final int mine_edit_data_gexingqianming_value = 2131099748;
		public static final int mine_edit_data_nicheng = 2131099734;
		public static final int mine_edit_data_nicheng_value = 2131099735;
		public static final int mine_edit_data_phone = 2131099738;
		public static final int mine_edit_data_phone_value = 2131099739;
		public static final int mine_edit_data_shouhuo_address = 2131099754;
		public static final int mine_edit_data_suozaichengshi = 2131099749;
		public static final int mine_edit_data_suozaichengshi_value = 2131099750;
		public static final int mine_edit_data_title = 2131099731;
		public static final int mine_edit_data_touxiang = 2131099733;
		public static final int mine_edit_data_xingbie = 2131099742;
		public static final int mine_edit_data_xingbie_value = 2131099744;
		public static final int mine_edit_shouhuo_address_title = 2131099774;
		public static final int mine_from_gallery = 2131099770;
		public static final int mine_jifen = 2131099869;
		public static final int mine_jifen_rule = 2131099872;
		public static final int mine_look_shouhuo_address_title = 2131099775;
		public static final int mine_receive_city = 2131099712;
		public static final int mine_receive_delete = 2131099714;
		public static final int mine_receive_men = 2131099709;
		public static final int mine_receive_phone = 2131099708;
		public static final int mine_receive_postcode = 2131099707;
		public static final int mine_receive_province = 2131099710;
		public static final int mine_receive_qu = 2131099713;
		public static final int mine_setting_change = 2131099723;
		public static final int mine_setting_exit = 2131099755;
		public static final int mine_setting_hint_address = 2131099730;
		public static final int mine_setting_hint_area = 2131099727;
		public static final int mine_setting_hint_name = 2131099724;
		public static final int mine_setting_hint_phone = 2131099725;
		public static final int mine_setting_hint_post = 2131099726;
		public static final int mine_setting_hint_qu = 2131099729;
		public static final int mine_setting_hint_street = 2131099728;
		public static final int mine_setting_more = 2131099720;
		public static final int mine_sex_female = 2131099778;
		public static final int mine_sex_male = 2131099777;
		public static final int mine_sex_wheel_cancle = 2131099782;
		public static final int mine_sex_wheel_sure = 2131099783;
		public static final int mine_shopping_add_address = 2131099719;
		public static final int mine_take_photo = 2131099769;
		public static final int mine_text_three = 2131099784;
		public static final int mine_title = 2131099718;
		public static final int mine_user_protocal = 2131099732;
		public static final int mine_wait_fahuo = 2131099757;
		public static final int mine_wait_pay = 2131099756;
		public static final int mine_wait_pingjia = 2131099759;
		public static final int mine_wait_shouhuo = 2131099758;
		public static final int movespin = 2131099839;
		public static final int myOrderLabelAll = 2131099967;
		public static final int myOrderLabelPay = 2131099968;
		public static final int myOrderLabelReviced = 2131099970;
		public static final int myOrderLabelShipped = 2131099969;
		public static final int myOrderLabeleFinish = 2131099972;
		public static final int myOrderLabeleValuated = 2131099971;
		public static final int myOrderTitle = 2131099966;
		public static final int my_order = 2131099785;
		public static final int my_order_detail_guanfang = 2131099983;
		public static final int my_order_detail_guanfang_nei = 2131099984;
		public static final int my_order_detail_kefu = 2131099978;
		public static final int my_order_detail_kuaidi = 2131099981;
		public static final int my_order_detail_kuaidi_nei = 2131099982;
		public static final int my_order_detail_order_code = 2131099979;
		public static final int my_order_detail_order_code_nei = 2131099980;
		public static final int my_order_detail_order_num = 2131099974;
		public static final int my_order_detail_order_pay = 2131099977;
		public static final int my_order_detail_order_time = 2131099975;
		public static final int my_order_detail_order_total_num = 2131099976;
		public static final int my_order_detail_title = 2131099973;
		public static final int my_order_heji = 2131099789;
		public static final int my_order_immediately_dinggou = 2131099791;
		public static final int my_order_radium_activities = 2131099790;
		public static final int my_order_radium_activities_details = 2131099792;
		public static final int my_order_shiyongguize = 2131099787;
		public static final int my_order_shiyongguize_detail = 2131099788;
		public static final int my_order_xianhuojiaoyi = 2131099786;
		public static final int nav_desc = 2131100003;
		public static final int net_error = 2131100032;
		public static final int net_error_check_net = 2131099668;
		public static final int net_exp_check_and_retry = 2131099670;
		public static final int net_no_good_retry = 2131099669;
		public static final int network_exception = 2131099663;
		public static final int network_exist_exception = 2131099664;
		public static final int network_timeout = 2131099665;
		public static final int newCityStore = 2131099833;
		public static final int num = 2131099954;
		public static final int onlyReturnGoods = 2131099988;
		public static final int onlyReturnMoney = 2131099995;
		public static final int order_details = 2131099858;
		public static final int personalteach = 2131099837;
		public static final int play_list = 2131099676;
		public static final int protect = 2131099952;
		public static final int protect_pre = 2131099953;
		public static final int publish_empty_text = 2131100013;
		public static final int pull_to_refresh_from_bottom_pull_label = 2131099686;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 2131099688;
		public static final int pull_to_refresh_from_bottom_release_label = 2131099687;
		public static final int pull_to_refresh_pull_label = 2131099683;
		public static final int pull_to_refresh_refreshing_label = 2131099685;
		public static final int pull_to_refresh_release_label = 2131099684;
		public static final int pull_to_refresh_tap_label = 2131099859;
		public static final int quanbufenlei = 2131099814;
		public static final int radium_appraise = 2131099848;
		public static final int radium_dialog_cancle = 2131099914;
		public static final int radium_dialog_commit = 2131099915;
		public static final int radium_dialog_select_photo = 2131099913;
		public static final int radium_dialog_take_photo = 2131099912;
		public static final int radium_evaluation_commit = 2131099909;
		public static final int radium_evaluation_current_num = 2131099911;
		public static final int radium_evaluation_edittext_hint = 2131099906;
		public static final int radium_evaluation_level = 2131099908;
		public static final int radium_evaluation_photo_text = 2131099907;
		public static final int radium_evaluation_title = 2131099905;
		public static final int radium_evaluation_total_num = 2131099910;
		public static final int radium_facilities = 2131099846;
		public static final int radium_project = 2131099845;
		public static final int radium_qppraise_app = 2131099916;
		public static final int re_send = 2131099955;
		public static final int register_account = 2131099947;
		public static final int register_emile = 2131099948;
		public static final int register_phone = 2131099946;
		public static final int returnGoodsAndMoney = 2131099996;
		public static final int returnGoodsAndMoneyTitle = 2131099985;
		public static final int returnMoneyReason = 2131099997;
		public static final int returnGoodsReason = 2131099998;
		public static final int select_photo_commit = 2131099922;
		public static final int select_photo_name = 2131099917;
		public static final int select_photo_num = 2131099918;
		public static final int select_photo_pic = 2131099919;
		public static final int select_photo_title = 2131099920;
		public static final int select_photo_totle = 2131099921;
		public static final int send_idenfy = 2131099949;
		public static final int send_idenfy_emile = 2131099950;
		public static final int send_idenfy_emile_bind = 2131099951;
		public static final int shipin = 2131099815;
		public static final int shoping_history_appriace = 2131100022;
		public static final int shoping_history_delete = 2131100021;
		public static final int shoping_history_link = 2131100027;
		public static final int shoping_history_name = 2131100014;
		public static final int shoping_history_num = 2131100015;
		public static final int shoping_history_num_detail = 2131100016;
		public static final int shoping_history_pay = 2131100024;
		public static final int shoping_history_pay_mum = 2131100025;
		public static final int shoping_history_pro = 2131100017;
		public static final int shoping_history_pro_detail = 2131100018;
		public static final int shoping_history_send_phone = 2131100026;
		public static final int shoping_history_style = 2131100023;
		public static final int shoping_history_time = 2131100019;
		public static final int shoping_history_time_detail = 2131100020;
		public static final int shopping_add = 2131099884;
		public static final int shopping_add_address = 2131099897;
		public static final int shopping_all = 2131099879;
		public static final int shopping_confirm = 2131099886;
		public static final int shopping_confirm_all = 2131099892;
		public static final int shopping_confirm_emile = 2131099889;
		public static final int shopping_confirm_gongji = 2131099894;
		public static final int shopping_confirm_heji = 2131099893;
		public static final int shopping_confirm_message = 2131099890;
		public static final int shopping_confirm_pay = 2131099887;
		public static final int shopping_confirm_shang = 2131099895;
		public static final int shopping_confirm_style = 2131099888;
		public static final int shopping_confirm_total_num = 2131099891;
		public static final int shopping_delete = 2131099882;
		public static final int shopping_finish = 2131099883;
		public static final int shopping_history = 2131099876;
		public static final int shopping_loading = 2131099896;
		public static final int shopping_not_use = 2131099877;
		public static final int shopping_num = 2131099881;
		public static final int shopping_pay = 2131099880;
		public static final int shopping_sub = 2131099885;
		public static final int shopping_title = 2131099875;
		public static final int shopping_title_edit = 2131099878;
		public static final int shoucang = 2131099820;
		public static final int soft_player = 2131099674;
		public static final int sorry_cannot_switch_player = 2131099682;
		public static final int sorry_video_cannot_play = 2131099667;
		public static final int storeaddress = 2131099830;
		public static final int storename = 2131099854;
		public static final int submitApplication = 2131100002;
		public static final int super_definition = 2131099659;
		public static final int swim = 2131099844;
		public static final int switch_player = 2131099675;
		public static final int tap_loading = 2131099808;
        //tb munionsdk 'start'
        public static final int tb_munion_tip_download_prefix		= 0x7f060187;
        //tb munionsdk 'end'
        
        /** umeng update | feedback start */
		public static final int umeng_example_home_btn_plus     = 0x7f0601c7;
	    public static final int umeng_common_icon               = 0x7f060196;
	    
		public static final int umeng_common_action_info_exist = 0x7f060188;
        public static final int umeng_common_info_interrupt    = 0x7f060189;
        public static final int umeng_common_action_pause      = 0x7f06018a;
        public static final int umeng_common_action_continue   = 0x7f06018b;
        public static final int umeng_common_action_cancel     = 0x7f06018c;
        public static final int umeng_common_download_notification_prefix = 0x7f06018d;
        public static final int umeng_common_pause_notification_prefix = 0x7f06018e;
        public static final int umeng_common_start_download_notification = 0x7f06018f;
        public static final int umeng_common_start_patch_notification = 0x7f060190;
        public static final int umeng_common_network_break_alert = 0x7f060191;
        public static final int umeng_common_download_failed = 0x7f060192;
        public static final int umeng_common_download_finish = 0x7f060193;
        public static final int umeng_common_patch_finish = 0x7f060194;
        public static final int umeng_common_silent_download_finish = 0x7f060195;
		/** umeng update | feedback end */
        
        /** umeng socialize start */
        public static final int umeng_socialize_back = 0x7f06019a;
        public static final int umeng_socialize_comment = 0x7f060198;
        public static final int umeng_socialize_comment_detail = 0x7f060199;
        public static final int umeng_socialize_network_break_alert = 0x7f060197;
        public static final int umeng_socialize_text_friend_list = 0x7f0601ae;
        public static final int umeng_socialize_send = 0x7f06019d;
        public static final int umeng_socialize_tip_blacklist = 0x7f06019e;
        public static final int umeng_socialize_tip_loginfailed = 0x7f06019f;
        public static final int umeng_socialize_msg_sec = 0x7f0601a0;
        public static final int umeng_socialize_msg_min = 0x7f0601a1;
        public static final int umeng_socialize_msg_hor = 0x7f0601a2;
        public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0601a3;
        public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0601a4;
        public static final int umeng_socialize_share_content = 0x7f0601a5;
        public static final int umeng_socialize_login = 0x7f0601a7;
        public static final int umeng_socialize_login_qq = 0x7f0601a6;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f0601c6;
        public static final int umeng_socialize_text_authorize = 0x7f0601a9;
        public static final int umeng_socialize_text_choose_account = 0x7f0601a8;
        public static final int umeng_socialize_text_unauthorize = 0x7f0601aa;
        public static final int umeng_socialize_text_ucenter = 0x7f0601ab;
        public static final int umeng_socialize_text_login_fail = 0x7f0601ac;
        public static final int umeng_socialize_text_comment_hint = 0x7f0601ad;
        public static final int umeng_socialize_near_At = 0x7f06019b;
        public static final int umeng_socialize_friends = 0x7f06019c;
        public static final int umeng_socialize_text_visitor = 0x7f0601af;
        public static final int umeng_socialize_text_tencent_no_connection = 0x7f0601b0;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0601b1;
        public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0601b2;
        public static final int umeng_socialize_text_tencent_no_install = 0x7f0601b3;
        public static final int umeng_socialize_text_waitting = 0x7f0601b4;
        public static final int umeng_socialize_text_waitting_weixin = 0x7f0601b5;
        public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0601b6;
        public static final int umeng_socialize_text_waitting_yixin = 0x7f0601b7;
        public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0601b8;
        public static final int umeng_socialize_text_waitting_qq = 0x7f0601b9;
        public static final int umeng_socialize_text_waitting_qzone = 0x7f0601ba;
        public static final int umeng_socialize_text_waitting_redirect = 0x7f0601bb;
        public static final int umeng_socialize_text_waitting_message = 0x7f0601bc;
        public static final int umeng_socialize_text_loading_message = 0x7f0601bd;
        public static final int umeng_socialize_text_tencent_key = 0x7f0601be;
        public static final int umeng_socialize_text_sina_key = 0x7f0601bf;
        public static final int umeng_socialize_text_qq_key = 0x7f0601c0;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f0601c1;
        public static final int umeng_socialize_text_renren_key = 0x7f0601c2;
        public static final int umeng_socialize_text_douban_key = 0x7f0601c3;
        public static final int umeng_socialize_text_weixin_key = 0x7f0601c4;
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f0601c5;
        public static final int umeng_socialize_text_waitting_share = 0x7f0601c8;
        public static final int umeng_socialize_content_hint = 0x7f0601c9;
        public static final int umeng_socialize_cancel_btn_str = 0x7f0601ca;
        public static final int umeng_socialize_send_btn_str = 0x7f0601cb;
        public static final int umeng_socialize_img_des = 0x7f0601cc;
        public static final int umeng_socialize_share = 0x7f0601cd;
        /** umeng socialize end */        

        public static final int venue_shangjia = 0x7f06013b;
        public static final int venue_evaluation = 0x7f06013a;
        public static final int venue_other = 0x7f060139;
        public static final int venue_course = 0x7f060138;
        public static final int venue_kefu = 0x7f06013c;
        public static final int xing = 0x7f060152;
        public static final int total_appraise_number = 0x7f0600cb;
        public static final int total_appraise = 0x7f0600ca;
        public static final int title_text = 0x7f0600cd;
        public static final int zhanghao = 0x7f0600d5;
        public static final int title_activity_www = 0x7f0600d6;
        public static final int title_activity_login_main = 0x7f0600d7;
        public static final int title_activity_regist_main = 0x7f0600d8;
        public static final int title_activity_forget_pass_word = 0x7f0600d9;
        public static final int title_activity_phone_regiset = 0x7f0600da;
        public static final int title_activity_email_regist = 0x7f0600db;
        public static final int title_activity_account_regist = 0x7f0600dc;
        public static final int title_activity_pay_activity__equipment = 0x7f0600e1;
        public static final int title_activity_course_detail = 0x7f0600e2;
        public static final int yoga = 0x7f0600c0;
        public static final int yuandastore = 0x7f0600bc;
        public static final int yishoucang = 0x7f0600ad;
        public static final int titlt_search_radium = 0x7f0600ae;
        public static final int yingyangpin = 0x7f0600ab;
        public static final int zhinengchanpin = 0x7f0600aa;
        public static final int xiangxun = 0x7f0600a8;
        public static final int title_activity_search = 0x7f0600a5;
        public static final int textview_hotsearch = 0x7f0600b0;
        public static final int tip_click_to_replay = 0x7f060018;
        public static final int title_activity_search_city = 0x7f0600a2;
        public static final int video_loading = 0x7f060009;
        public static final int video_cannot_play = 0x7f060012;
        public static final int your_net_is_no_good = 0x7f060017;
        public static final int threed_definition = 0x7f06000a;

        
       //vitamio_video_view
        public static final int vitamio_init_decoders = 0x7f060001;
        public static final int vitamio_videoview_error_title = 0x7f060002;
        public static final int vitamio_videoview_error_text_invalid_progressive_playback = 0x7f060003;
        public static final int vitamio_videoview_error_text_unknown = 0x7f060004;
        public static final int vitamio_videoview_error_button = 0x7f060005;                

       //xlistview
        public static final int xlistview_footer_hint_normal = 0x7f060169;
        public static final int xlistview_footer_hint_ready = 0x7f060168;
        public static final int xlistview_header_hint_loading = 0x7f06016c;
        public static final int xlistview_header_hint_normal = 0x7f06016a;
        public static final int xlistview_header_hint_ready = 0x7f06016b;
        public static final int xlistview_header_last_time = 0x7f060167;
        
	}
	public static final class style {
        public static final int AppBaseTheme=0x7f0c0000;
        public static final int AppTheme=0x7f0c0003;
        public static final int style_dialog=0x7f0c0002;
        public static final int BottomToTopAnim=0x7f0c0009;
        public static final int BottomViewTheme_Defalut=0x7f0c0007;
        public static final int BottomViewTheme_Transparent=0x7f0c0008;
        public static final int CheckBoxStyle=0x7f0c000d;
        public static final int GymRadioButton=0x7f0c0005;
        public static final int HotCityStyle=0x7f0c0012;
        public static final int NoTitleNobackground=0x7f0c000c;
        public static final int PopUpTheme=0x7f0c0001;
        public static final int PopupAnimation=0x7f0c0013;
        public static final int PopupCheckBox=0x7f0c0010;
        public static final int ShouCangCheckBox=0x7f0c000f;
        public static final int Theme_UMDefault=0x7f0c001d;
        public static final int Theme_UMDialog=0x7f0c001c;
        public static final int checkbox_pay=0x7f0c000e;
        public static final int evaluation_ratingbar_style=0x7f0c000b;
        public static final int gym_list_ratingbar_style=0x7f0c000a;
        public static final int myradiobuttonstyle=0x7f0c0004;
        public static final int roomRatingBar=0x7f0c0011;
        public static final int text_flag_01=0x7f0c0006;
        public static final int umeng_socialize_action_bar_item_im=0x7f0c0015;
        public static final int umeng_socialize_action_bar_item_tv=0x7f0c0016;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f0c0014;
        public static final int umeng_socialize_dialog_anim_fade=0x7f0c001a;
        public static final int umeng_socialize_dialog_animations=0x7f0c0019;
        public static final int umeng_socialize_divider=0x7f0c001e;
        public static final int umeng_socialize_edit_padding=0x7f0c0020;
        public static final int umeng_socialize_list_item=0x7f0c001f;
        public static final int umeng_socialize_popup_dialog=0x7f0c0018;
        public static final int umeng_socialize_popup_dialog_anim=0x7f0c0017;
        public static final int umeng_socialize_shareboard_animation=0x7f0c001b;
	}
	public static final class styleable {
    // Attribute indices and attribute id arrays for custom views
        public static final int DropDownMenu_dddividerColor=1;
        public static final int DropDownMenu_ddmaskColor=5;
        public static final int DropDownMenu_ddmenuBackgroundColor=4;
        public static final int DropDownMenu_ddmenuSelectedIcon=7;
        public static final int DropDownMenu_ddmenuTextSize=6;
        public static final int DropDownMenu_ddmenuUnselectedIcon=8;
        public static final int DropDownMenu_ddtextSelectedColor=2;
        public static final int DropDownMenu_ddtextUnselectedColor=3;
        public static final int DropDownMenu_ddunderlineColor=0;
        public static final int FlowLayout_horizontal_spacing=0;
        public static final int FlowLayout_vertical_spacing=1;
        public static final int HeartLayout_animLength=5;
        public static final int HeartLayout_animLengthRand=3;
        public static final int HeartLayout_anim_duration=9;
        public static final int HeartLayout_bezierFactor=8;
        public static final int HeartLayout_heart_height=7;
        public static final int HeartLayout_heart_width=6;
        public static final int HeartLayout_initX=0;
        public static final int HeartLayout_initY=1;
        public static final int HeartLayout_xPointFactor=4;
        public static final int HeartLayout_xRand=2;
        public static final int PlayListTextViewColor_CurPlayColor=0;
        public static final int PlayListTextViewColor_NoPlayColor=1;
        public static final int PullToRefresh_adapterViewBackground=19;
        public static final int PullToRefresh_headerBackground=20;
        public static final int PullToRefresh_headerTextColor=21;
        public static final int PullToRefresh_mode=22;
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrDrawableBottom=18;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrDrawableStart=7;
        public static final int PullToRefresh_ptrDrawableTop=17;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int PullToZoomView_contentView=1;
        public static final int PullToZoomView_headerView=0;
        public static final int PullToZoomView_isHeaderParallax=3;
        public static final int PullToZoomView_zoomView=2;
        public static final int ResolutionBackGround_alignCenter=3;
        public static final int ResolutionBackGround_selectBg=2;
        public static final int ResolutionBackGround_selectTextColor=1;
        public static final int ResolutionBackGround_unselectTextColor=0;
        public static final int RoundAngleImageView_roundAngleWidth=0;
        public static final int RoundAngleImageView_roundHeight=1;
        public static final int RoundedImageView_android_scaleType=0;
        public static final int RoundedImageView_riv_border_color=3;
        public static final int RoundedImageView_riv_border_width=2;
        public static final int RoundedImageView_riv_corner_radius=1;
        public static final int RoundedImageView_riv_mutate_background=4;
        public static final int RoundedImageView_riv_oval=5;
        public static final int RoundedImageView_riv_tile_mode=6;
        public static final int RoundedImageView_riv_tile_mode_x=7;
        public static final int RoundedImageView_riv_tile_mode_y=8;
        public static final int SVCircleProgressBar_max=3;
        public static final int SVCircleProgressBar_roundColor=0;
        public static final int SVCircleProgressBar_roundProgressColor=1;
        public static final int SVCircleProgressBar_roundWidth=2;
        public static final int SVCircleProgressBar_style=4;
        public static final int TimeTextView_TimeFormat=0;
        public static final int VDVideoADFrameContainer_adConfig=0;
        public static final int VDVideoADSoundButton_adSoundSeekSilent=0;
        public static final int VDVideoADTicker_tickerImgList=0;
        public static final int VDVideoADTicker_tickerTextColor=1;
        public static final int VDVideoADTicker_tickerTextSize=2;
        public static final int VDVideoControlPanelContainer_gestureLevel=0;
        public static final int VDVideoControlTopContainer_useStatusBar=0;
        public static final int VDVideoDecodingButton_decodingTypeContainer=0;
        public static final int VDVideoDecodingButton_decodingTypeDialogAdapter=1;
        public static final int VDVideoDecodingView_decodingType=0;
        public static final int VDVideoDefinitionTextView_definitionContainer=0;
        public static final int VDVideoLoadingPercentView_loadingText=0;
        public static final int VDVideoLoadingPercentView_preLoadingText=1;
        public static final int VDVideoLockScreenView_LockCloseImg=1;
        public static final int VDVideoLockScreenView_LockOpenImg=0;
        public static final int VDVideoLockScreenView_orientation=2;
        public static final int VDVideoPlayButton_pausedRes=1;
        public static final int VDVideoPlayButton_playingRes=0;
        public static final int VDVideoPlayListView_listItem=0;
        public static final int VDVideoPlayStateView_pauseBG=1;
        public static final int VDVideoPlayStateView_playBG=0;
        public static final int VDVideoRelatedButton_listContainer=0;
        public static final int VDVideoRelatedButton_uiControl=1;
        public static final int VDVideoResolutionListButton_resolutionTag=0;
        public static final int VDVideoSoundSeekButton_soundSeekContainer=0;
        public static final int VDVideoSoundSeekButton_soundSeekSilent=1;
        public static final int VDVideoSoundSeekImageView_muteSrc=0;
        public static final int VDVideoView_canPopupWindow=1;
        public static final int VDVideoView_layerAttrs=0;
        public static final int VDVideoView_popWindowHeight=3;
        public static final int VDVideoView_popWindowWidth=2;
        public static final int roundedimageview_border_inside_color=1;
        public static final int roundedimageview_border_outside_color=2;
        public static final int roundedimageview_border_thickness=0;
        public static final int[] DropDownMenu={0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062, 0x7f010063,
                0x7f010064, 0x7f010065, 0x7f010066, 0x7f010067};
        public static final int[] FlowLayout={0x7f010029, 0x7f01002a};
        public static final int[] HeartLayout={0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059,
                0x7f01005a, 0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e};
        public static final int[] PlayListTextViewColor={0x7f010012, 0x7f010013};
        public static final int[] PullToRefresh={0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f,
                0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037,
                0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f010051, 0x7f010052,
                0x7f010053, 0x7f010054};
        public static final int[] PullToZoomView={0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e};
        public static final int[] ResolutionBackGround={0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024};
        public static final int[] RoundAngleImageView={0x7f01004f, 0x7f010050};
        public static final int[] RoundedImageView={0x0101011d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041,
                0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045};
        public static final int[] SVCircleProgressBar={0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a};
        public static final int[] TimeTextView={0x7f010004};
        public static final int[] VDVideoADFrameContainer={0x7f01000e};
        public static final int[] VDVideoADSoundButton={0x7f01000b};
        public static final int[] VDVideoADTicker={0x7f01001d, 0x7f01001e, 0x7f01001f};
        public static final int[] VDVideoControlPanelContainer={0x7f010025};
        public static final int[] VDVideoControlTopContainer={0x7f010018};
        public static final int[] VDVideoDecodingButton={0x7f01000c, 0x7f01000d};
        public static final int[] VDVideoDecodingView={0x7f010017};
        public static final int[] VDVideoDefinitionTextView={0x7f01000a};
        public static final int[] VDVideoLoadingPercentView={0x7f010010, 0x7f010011};
        public static final int[] VDVideoLockScreenView={0x7f010014, 0x7f010015, 0x7f010016};
        public static final int[] VDVideoPlayButton={0x7f01001b, 0x7f01001c};
        public static final int[] VDVideoPlayListView={0x7f010007};
        public static final int[] VDVideoPlayStateView={0x7f010019, 0x7f01001a};
        public static final int[] VDVideoRelatedButton={0x7f010005, 0x7f010006};
        public static final int[] VDVideoResolutionListButton={0x7f010020};
        public static final int[] VDVideoSoundSeekButton={0x7f010008, 0x7f010009};
        public static final int[] VDVideoSoundSeekImageView={0x7f01000f};
        public static final int[] VDVideoView={0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003};
        public static final int[] roundedimageview={0x7f010026, 0x7f010027, 0x7f010028};
	}
}
