package com.belvilio.main.ui;

public final class R {
    public static final class string {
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

    // Attribute indices and attribute id arrays for custom views
    public static final class styleable {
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
