package com.valrilin.tool;

public final class R {
    public static final class anim {
        public static final int loading2 = 0x7f040000;
        public static final int menuhide = 0x7f040001;
        public static final int menushow = 0x7f040002;
        public static final int pull_in = 0x7f040003;
        public static final int pull_out = 0x7f040004;
    }
    public static final class attr {
        public static final int behindOffset=0x7f01000b;
        public static final int behindScrollScale=0x7f01000d;
        public static final int behindWidth=0x7f01000c;
        public static final int fadeDegree=0x7f010013;
        public static final int fadeEnabled=0x7f010012;
        public static final int mode=0x7f010008;
        public static final int riv_border_color=0x7f010002;
        public static final int riv_border_width=0x7f010001;
        public static final int riv_corner_radius=0x7f010000;
        public static final int riv_mutate_background=0x7f010003;
        public static final int riv_oval=0x7f010004;
        public static final int riv_tile_mode=0x7f010005;
        public static final int riv_tile_mode_x=0x7f010006;
        public static final int riv_tile_mode_y=0x7f010007;
        public static final int selectorDrawable=0x7f010015;
        public static final int selectorEnabled=0x7f010014;
        public static final int shadowDrawable=0x7f010010;
        public static final int shadowWidth=0x7f010011;
        public static final int touchModeAbove=0x7f01000e;
        public static final int touchModeBehind=0x7f01000f;
        public static final int viewAbove=0x7f010009;
        public static final int viewBehind=0x7f01000a;
    }
    public static final class color {
        public static final int black=0x7f060000;
        public static final int deepBlack=0x7f060007;
        public static final int deepBlack2=0x7f060013;
        public static final int feedback_button=0x7f060016;
        public static final int darkPink=0x7f060010;
        public static final int gray=0x7f060008;
        public static final int green=0x7f060001;
        public static final int green2=0x7f060005;
        public static final int green3=0x7f060006;
        public static final int lightBlack=0x7f060009;
        public static final int lightBrown=0x7f06000f;
        public static final int lightGray=0x7f060011;
        public static final int lightGray2=0x7f060012;
        public static final int lightGray3=0x7f06000a;
        public static final int lightGray4=0x7f06000b;
        public static final int lightGray5=0x7f06000c;
        public static final int lightGray6=0x7f06000e;
        public static final int lightOrange=0x7f060014;
        public static final int lightOrange2=0x7f060015;
        public static final int red=0x7f060002;
        public static final int transparent=0x7f06000d;
        public static final int white=0x7f060004;
        public static final int yellow=0x7f060003;
    }
    public static final class dimen {
        public static final int dgv_overlap_if_switch_straight_line=0x7f070003;
        public static final int list_padding=0x7f070001;
        public static final int shadow_width=0x7f070002;
        public static final int slidingmenu_offset=0x7f070000;
    }
    public static final class drawable {
        public static final int aqi114=0x7f020000;
        public static final int areacode114=0x7f020001;
        public static final int arrow=0x7f020002;
        public static final int auth_follow_cb_chd=0x7f020003;
        public static final int auth_follow_cb_unc=0x7f020004;
        public static final int auth_title_back=0x7f020005;
        public static final int backbtn=0x7f020006;
        public static final int bazi114=0x7f020007;
        public static final int bjx114=0x7f020008;
        public static final int blue_point=0x7f020009;
        public static final int btn_back_nor=0x7f02000a;
        public static final int bus114=0x7f02000b;
        public static final int caipiao114=0x7f02000c;
        public static final int calculate114=0x7f02000d;
        public static final int calculator114=0x7f02000e;
        public static final int calendar114=0x7f02000f;
        public static final int callogo114=0x7f020010;
        public static final int car114=0x7f020011;
        public static final int check1=0x7f020012;
        public static final int chenggu114=0x7f020013;
        public static final int chengyu114=0x7f020014;
        public static final int chepai114=0x7f020015;
        public static final int circleswitch=0x7f020016;
        public static final int classic_platform_corners_bg=0x7f020017;
        public static final int cover=0x7f020018;
        public static final int defaultlogo=0x7f020019;
        public static final int delete_icon=0x7f02001a;
        public static final int dizigui114=0x7f02001b;
        public static final int dot=0x7f02001c;
        public static final int dream114=0x7f02001d;
        public static final int duanxin114=0x7f02001e;
        public static final int edittext_back=0x7f02001f;
        public static final int exchange114=0x7f020020;
        public static final int express114=0x7f020021;
        public static final int feedback_box_bg_selector=0x7f020022;
        public static final int flight114=0x7f020023;
        public static final int fontconvert114=0x7f020024;
        public static final int gold114=0x7f020025;
        public static final int gou=0x7f020026;
        public static final int guanyin114=0x7f020027;
        public static final int guoxue114=0x7f020028;
        public static final int hehun114=0x7f020029;
        public static final int hotel=0x7f02002a;
        public static final int house_tax114=0x7f02002b;
        public static final int huangli114=0x7f02002c;
        public static final int icon=0x7f02002d;
        public static final int icon_about=0x7f02002e;
        public static final int icon_add_big=0x7f02002f;
        public static final int icon_add_gray_big=0x7f020030;
        public static final int icon_back_big=0x7f020031;
        public static final int icon_close_big=0x7f020032;
        public static final int icon_ie_big=0x7f020033;
        public static final int icon_menu_big=0x7f020034;
        public static final int icon_message=0x7f020035;
        public static final int icon_refresh_big=0x7f020036;
        public static final int icon_setting=0x7f020037;
        public static final int icon_share_big=0x7f020038;
        public static final int idcard114=0x7f020039;
        public static final int illegal114=0x7f02003a;
        public static final int img_cancel=0x7f02003b;
        public static final int iphone114=0x7f02003c;
        public static final int jieqi114=0x7f02003d;
        public static final int jzw114=0x7f02003e;
        public static final int kaixinhui114=0x7f02003f;
        public static final int laozi114=0x7f020040;
        public static final int light_blue_point=0x7f020041;
        public static final int list_item_bg=0x7f020042;
        public static final int loading=0x7f020043;
        public static final int loan_car114=0x7f020044;
        public static final int loan_house114=0x7f020045;
        public static final int loan_person114=0x7f020046;
        public static final int logo114=0x7f020047;
        public static final int logo_bluetooth=0x7f020048;
        public static final int logo_douban=0x7f020049;
        public static final int logo_dropbox=0x7f02004a;
        public static final int logo_email=0x7f02004b;
        public static final int logo_evernote=0x7f02004c;
        public static final int logo_facebook=0x7f02004d;
        public static final int logo_facebookmessenger=0x7f02004e;
        public static final int logo_flickr=0x7f02004f;
        public static final int logo_foursquare=0x7f020050;
        public static final int logo_googleplus=0x7f020051;
        public static final int logo_instagram=0x7f020052;
        public static final int logo_instapaper=0x7f020053;
        public static final int logo_kaixin=0x7f020054;
        public static final int logo_kakaostory=0x7f020055;
        public static final int logo_kakaotalk=0x7f020056;
        public static final int logo_line=0x7f020057;
        public static final int logo_linkedin=0x7f020058;
        public static final int logo_mingdao=0x7f020059;
        public static final int logo_pinterest=0x7f02005a;
        public static final int logo_pocket=0x7f02005b;
        public static final int logo_qq=0x7f02005c;
        public static final int logo_qzone=0x7f02005d;
        public static final int logo_renren=0x7f02005e;
        public static final int logo_shortmessage=0x7f02005f;
        public static final int logo_sinaweibo=0x7f020060;
        public static final int logo_sohusuishenkan=0x7f020061;
        public static final int logo_tencentweibo=0x7f020062;
        public static final int logo_tumblr=0x7f020063;
        public static final int logo_twitter=0x7f020064;
        public static final int logo_vkontakte=0x7f020065;
        public static final int logo_wechat=0x7f020066;
        public static final int logo_wechatfavorite=0x7f020067;
        public static final int logo_wechatmoments=0x7f020068;
        public static final int logo_whatsapp=0x7f020069;
        public static final int logo_yixin=0x7f02006a;
        public static final int logo_yixinmoments=0x7f02006b;
        public static final int logo_youdao=0x7f02006c;
        public static final int luck114=0x7f02006d;
        public static final int lunyu114=0x7f02006e;
        public static final int lvzu114=0x7f02006f;
        public static final int mengzi114=0x7f020070;
        public static final int menu_bg=0x7f020071;
        public static final int menu_icon=0x7f020072;
        public static final int miyu114=0x7f020073;
        public static final int name114=0x7f020074;
        public static final int oil114=0x7f020075;
        public static final int pin=0x7f020076;
        public static final int plus_icon=0x7f020077;
        public static final int qianziwen114=0x7f020078;
        public static final int rkl114=0x7f020079;
        public static final int safe114=0x7f02007a;
        public static final int sanwei114=0x7f02007b;
        public static final int sanzijing114=0x7f02007c;
        public static final int search=0x7f02007d;
        public static final int sese114=0x7f02007e;
        public static final int shadow=0x7f02007f;
        public static final int share_icon=0x7f020080;
        public static final int shenfen114=0x7f020081;
        public static final int shengxiao114=0x7f020082;
        public static final int shouji114=0x7f020083;
        public static final int shouxiang114=0x7f020084;
        public static final int silver114=0x7f020085;
        public static final int size114=0x7f020086;
        public static final int skyblue_actionbar_back_btn=0x7f020087;
        public static final int skyblue_actionbar_ok_btn=0x7f020088;
        public static final int skyblue_editpage_bg=0x7f020089;
        public static final int skyblue_editpage_close=0x7f02008a;
        public static final int skyblue_editpage_divider=0x7f02008b;
        public static final int skyblue_editpage_image_bg=0x7f02008c;
        public static final int skyblue_editpage_image_remove=0x7f02008d;
        public static final int skyblue_logo_baidutieba=0x7f02008e;
        public static final int skyblue_logo_baidutieba_checked=0x7f02008f;
        public static final int skyblue_logo_bluetooth=0x7f020090;
        public static final int skyblue_logo_bluetooth_checked=0x7f020091;
        public static final int skyblue_logo_douban=0x7f020092;
        public static final int skyblue_logo_douban_checked=0x7f020093;
        public static final int skyblue_logo_dropbox=0x7f020094;
        public static final int skyblue_logo_dropbox_checked=0x7f020095;
        public static final int skyblue_logo_email=0x7f020096;
        public static final int skyblue_logo_email_checked=0x7f020097;
        public static final int skyblue_logo_evernote=0x7f020098;
        public static final int skyblue_logo_evernote_checked=0x7f020099;
        public static final int skyblue_logo_facebook=0x7f02009a;
        public static final int skyblue_logo_facebook_checked=0x7f02009b;
        public static final int skyblue_logo_facebookmessenger=0x7f02009c;
        public static final int skyblue_logo_facebookmessenger_checked=0x7f02009d;
        public static final int skyblue_logo_flickr=0x7f02009e;
        public static final int skyblue_logo_flickr_checked=0x7f02009f;
        public static final int skyblue_logo_foursquare=0x7f0200a0;
        public static final int skyblue_logo_foursquare_checked=0x7f0200a1;
        public static final int skyblue_logo_googleplus=0x7f0200a2;
        public static final int skyblue_logo_googleplus_checked=0x7f0200a3;
        public static final int skyblue_logo_instagram=0x7f0200a4;
        public static final int skyblue_logo_instagram_checked=0x7f0200a5;
        public static final int skyblue_logo_instapaper=0x7f0200a6;
        public static final int skyblue_logo_instapaper_checked=0x7f0200a7;
        public static final int skyblue_logo_kaixin=0x7f0200a8;
        public static final int skyblue_logo_kaixin_checked=0x7f0200a9;
        public static final int skyblue_logo_kakaostory=0x7f0200aa;
        public static final int skyblue_logo_kakaostory_checked=0x7f0200ab;
        public static final int skyblue_logo_kakaotalk=0x7f0200ac;
        public static final int skyblue_logo_kakaotalk_checked=0x7f0200ad;
        public static final int skyblue_logo_line=0x7f0200ae;
        public static final int skyblue_logo_line_checked=0x7f0200af;
        public static final int skyblue_logo_linkedin=0x7f0200b0;
        public static final int skyblue_logo_linkedin_checked=0x7f0200b1;
        public static final int skyblue_logo_mingdao=0x7f0200b2;
        public static final int skyblue_logo_mingdao_checked=0x7f0200b3;
        public static final int skyblue_logo_neteasemicroblog=0x7f0200b4;
        public static final int skyblue_logo_neteasemicroblog_checked=0x7f0200b5;
        public static final int skyblue_logo_pinterest=0x7f0200b6;
        public static final int skyblue_logo_pinterest_checked=0x7f0200b7;
        public static final int skyblue_logo_pocket=0x7f0200b8;
        public static final int skyblue_logo_pocket_checked=0x7f0200b9;
        public static final int skyblue_logo_qq=0x7f0200ba;
        public static final int skyblue_logo_qq_checked=0x7f0200bb;
        public static final int skyblue_logo_qzone=0x7f0200bc;
        public static final int skyblue_logo_qzone_checked=0x7f0200bd;
        public static final int skyblue_logo_renren=0x7f0200be;
        public static final int skyblue_logo_renren_checked=0x7f0200bf;
        public static final int skyblue_logo_shortmessage=0x7f0200c0;
        public static final int skyblue_logo_shortmessage_checked=0x7f0200c1;
        public static final int skyblue_logo_sinaweibo=0x7f0200c2;
        public static final int skyblue_logo_sinaweibo_checked=0x7f0200c3;
        public static final int skyblue_logo_sohumicroblog=0x7f0200c4;
        public static final int skyblue_logo_sohumicroblog_checked=0x7f0200c5;
        public static final int skyblue_logo_sohusuishenkan=0x7f0200c6;
        public static final int skyblue_logo_sohusuishenkan_checked=0x7f0200c7;
        public static final int skyblue_logo_tencentweibo=0x7f0200c8;
        public static final int skyblue_logo_tencentweibo_checked=0x7f0200c9;
        public static final int skyblue_logo_tumblr=0x7f0200ca;
        public static final int skyblue_logo_tumblr_checked=0x7f0200cb;
        public static final int skyblue_logo_twitter=0x7f0200cc;
        public static final int skyblue_logo_twitter_checked=0x7f0200cd;
        public static final int skyblue_logo_vkontakte=0x7f0200ce;
        public static final int skyblue_logo_vkontakte_checked=0x7f0200cf;
        public static final int skyblue_logo_wechat=0x7f0200d0;
        public static final int skyblue_logo_wechat_checked=0x7f0200d1;
        public static final int skyblue_logo_wechatfavorite=0x7f0200d2;
        public static final int skyblue_logo_wechatfavorite_checked=0x7f0200d3;
        public static final int skyblue_logo_wechatmoments=0x7f0200d4;
        public static final int skyblue_logo_wechatmoments_checked=0x7f0200d5;
        public static final int skyblue_logo_whatsapp=0x7f0200d6;
        public static final int skyblue_logo_whatsapp_checked=0x7f0200d7;
        public static final int skyblue_logo_yixin=0x7f0200d8;
        public static final int skyblue_logo_yixin_checked=0x7f0200d9;
        public static final int skyblue_logo_yixinmoments=0x7f0200da;
        public static final int skyblue_logo_yixinmoments_checked=0x7f0200db;
        public static final int skyblue_logo_youdao=0x7f0200dc;
        public static final int skyblue_logo_youdao_checked=0x7f0200dd;
        public static final int skyblue_platform_checked=0x7f0200de;
        public static final int skyblue_platform_checked_disabled=0x7f0200df;
        public static final int skyblue_platform_list_item=0x7f0200e0;
        public static final int skyblue_platform_list_item_selected=0x7f0200e1;
        public static final int skyblue_platform_list_selector=0x7f0200e2;
        public static final int snsn114=0x7f0200e3;
        public static final int sofun=0x7f0200e4;
        public static final int songci114=0x7f0200e5;
        public static final int soujibing=0x7f0200e6;
        public static final int square_icon=0x7f0200e7;
        public static final int ssdk_auth_title_back=0x7f0200e8;
        public static final int ssdk_back_arr=0x7f0200e9;
        public static final int ssdk_logo=0x7f0200ea;
        public static final int ssdk_oks_ptr_ptr=0x7f0200eb;
        public static final int ssdk_oks_shake_to_share_back=0x7f0200ec;
        public static final int ssdk_oks_yaoyiyao=0x7f0200ed;
        public static final int ssdk_title_div=0x7f0200ee;
        public static final int star_icon=0x7f0200ef;
        public static final int suanming114=0x7f0200f0;
        public static final int tangshi114=0x7f0200f1;
        public static final int tejia=0x7f0200f2;
        public static final int tel114=0x7f0200f3;
        public static final int tianhou114=0x7f0200f4;
        public static final int tianqi114=0x7f0200f5;
        public static final int title_back=0x7f0200f6;
        public static final int title_probar=0x7f0200f7;
        public static final int title_shadow=0x7f0200f8;
        public static final int todayhistory114=0x7f0200f9;
        public static final int top_bg=0x7f0200fa;
        public static final int traffic114=0x7f0200fb;
        public static final int train114=0x7f0200fc;
        public static final int transit114=0x7f0200fd;
        public static final int translate114=0x7f0200fe;
        public static final int tv114=0x7f0200ff;
        public static final int unitconvert114=0x7f020100;
        public static final int update_icon=0x7f020101;
        public static final int weight114=0x7f020102;
        public static final int whois114=0x7f020103;
        public static final int xhy114=0x7f020104;
        public static final int xingzuo114=0x7f020105;
        public static final int xuexing114=0x7f020106;
        public static final int yanpitiao114=0x7f020107;
        public static final int yikuai=0x7f020108;
        public static final int yuanqu114=0x7f020109;
        public static final int zengguang114=0x7f02010a;
        public static final int zhiwen114=0x7f02010b;
        public static final int zhuangzi114=0x7f02010c;
        public static final int zhuge114=0x7f02010d;
        public static final int zidian114=0x7f02010e;
        public static final int zipcode114=0x7f02010f;
        public static final int zydq114=0x7f020110;
    }
    public static final class id {
        public static final int clamp=0x7f090002;
        public static final int left=0x7f090005;
        public static final int margin=0x7f090008;
        public static final int mirror=0x7f090003;
        public static final int none=0x7f090009;
        public static final int repeat=0x7f090004;
        public static final int right=0x7f090006;
        public static final int action_settings=0x7f09004f;
        public static final int actionbarLayout=0x7f09002c;
        public static final int atDescTextView=0x7f090038;
        public static final int atLayout=0x7f090033;
        public static final int atTextView=0x7f090037;
        public static final int backImageView=0x7f09003b;
        public static final int btnBack=0x7f09000b;
        public static final int btnClose=0x7f09004e;
        public static final int btnIe=0x7f09004d;
        public static final int btnLottery=0x7f090017;
        public static final int btnMenu=0x7f09001d;
        public static final int btnSave=0x7f090024;
        public static final int btnSetting=0x7f090018;
        public static final int btnSubmit=0x7f090019;
        public static final int btnTool=0x7f090015;
        public static final int btnWeather=0x7f090016;
        public static final int btnbackbtn=0x7f09001c;
        public static final int centerProbar=0x7f090013;
        public static final int checkedImageView=0x7f090040;
        public static final int closeImageView=0x7f090030;
        public static final int dgv_wobble_tag=0x7f090001;
        public static final int divider=0x7f090031;
        public static final int etContent=0x7f09001a;
        public static final int fullscreen=0x7f090007;
        public static final int gridView=0x7f09003d;
        public static final int gvMain=0x7f090023;
        public static final int hScrollView=0x7f090035;
        public static final int ibAdd=0x7f09001e;
        public static final int ibBack=0x7f090048;
        public static final int ibMenu=0x7f09004b;
        public static final int ibRefresh=0x7f090049;
        public static final int ibShare=0x7f09004a;
        public static final int icon=0x7f090043;
        public static final int imageRemoveBtn=0x7f09003a;
        public static final int imageView=0x7f090039;
        public static final int imageView1=0x7f09000c;
        public static final int imagesLinearLayout=0x7f090036;
        public static final int ivDelete=0x7f090022;
        public static final int ivIcon=0x7f09002b;
        public static final int ivImage=0x7f090020;
        public static final int ivLine=0x7f090026;
        public static final int ivRightArrow=0x7f090010;
        public static final int llMain=0x7f09000a;
        public static final int llSlidingMenu=0x7f090041;
        public static final int llSwitchTab=0x7f090025;
        public static final int llwbmenu=0x7f09004c;
        public static final int logoImageView=0x7f09003e;
        public static final int lvAbout=0x7f09000e;
        public static final int lvMenu=0x7f090042;
        public static final int lvSetting=0x7f09002a;
        public static final int mainRelLayout=0x7f09002d;
        public static final int mywebview=0x7f090014;
        public static final int nameTextView=0x7f09003f;
        public static final int notify_bar_img=0x7f090027;
        public static final int notify_bar_progress=0x7f090029;
        public static final int notify_bar_text=0x7f090028;
        public static final int okImageView=0x7f09003c;
        public static final int rlwbbox=0x7f090046;
        public static final int rlwbtop=0x7f090047;
        public static final int selected_view=0x7f090000;
        public static final int slidingmenumain=0x7f090045;
        public static final int textCounterTextView=0x7f090034;
        public static final int textEditText=0x7f090032;
        public static final int textView1=0x7f09000d;
        public static final int textView3=0x7f09001b;
        public static final int title=0x7f090044;
        public static final int titleEditText=0x7f09002f;
        public static final int titleLayout=0x7f09002e;
        public static final int titleProbar=0x7f090012;
        public static final int tvName=0x7f090021;
        public static final int tvText=0x7f09000f;
        public static final int tvTitle=0x7f090011;
        public static final int vpTool=0x7f09001f;
    }
    public static final class integer {
        public static final int num_cols=0x7f080000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int about_list_item=0x7f030001;
        public static final int app=0x7f030002;
        public static final int contact=0x7f030003;
        public static final int feedback=0x7f030004;
        public static final int help=0x7f030005;
        public static final int main=0x7f030006;
        public static final int main_gridview_item=0x7f030007;
        public static final int main_tool=0x7f030008;
        public static final int main_top_tab=0x7f030009;
        public static final int notify_bar=0x7f03000a;
        public static final int setting=0x7f03000b;
        public static final int setting_list_item=0x7f03000c;
        public static final int skyblue_editpage=0x7f03000d;
        public static final int skyblue_editpage_at_layout=0x7f03000e;
        public static final int skyblue_editpage_inc_image_layout=0x7f03000f;
        public static final int skyblue_share_actionbar=0x7f030010;
        public static final int skyblue_share_platform_list=0x7f030011;
        public static final int skyblue_share_platform_list_item=0x7f030012;
        public static final int sliding_menu=0x7f030013;
        public static final int sliding_menu_item=0x7f030014;
        public static final int slidingmenumain=0x7f030015;
        public static final int splash=0x7f030016;
        public static final int webbrowser=0x7f030017;
        public static final int webbrowser2=0x7f030018;
        public static final int webbrowser_menu=0x7f030019;
    }
    public static final class menu {
        public static final int default_style=0x7f0c0000;
    }
    public static final class raw {
        public static final int tool=0x7f050000;
    }
    public static final class string {
        public static final int about_content=0x7f0a0055;
        public static final int action_settings=0x7f0a0058;
        public static final int app_name=0x7f0a0054;
        public static final int baidutieba=0x7f0a004b;
        public static final int baidutieba_client_inavailable=0x7f0a001e;
        public static final int bluetooth=0x7f0a0041;
        public static final int cancel=0x7f0a0001;
        public static final int douban=0x7f0a002e;
        public static final int dropbox=0x7f0a0038;
        public static final int email=0x7f0a0029;
        public static final int evernote=0x7f0a0030;
        public static final int facebook=0x7f0a0025;
        public static final int facebookmessenger=0x7f0a004a;
        public static final int feedback_captain=0x7f0a0056;
        public static final int finish=0x7f0a0002;
        public static final int flickr=0x7f0a0036;
        public static final int foursquare=0x7f0a0033;
        public static final int google_plus_client_inavailable=0x7f0a0015;
        public static final int googleplus=0x7f0a0032;
        public static final int hello=0x7f0a0053;
        public static final int help_content=0x7f0a0057;
        public static final int instagram=0x7f0a003a;
        public static final int instagram_client_inavailable=0x7f0a0018;
        public static final int instapager_email_or_password_incorrect=0x7f0a0049;
        public static final int instapager_login_html=0x7f0a0000;
        public static final int instapaper=0x7f0a0044;
        public static final int instapaper_email=0x7f0a0045;
        public static final int instapaper_login=0x7f0a0047;
        public static final int instapaper_logining=0x7f0a0048;
        public static final int instapaper_pwd=0x7f0a0046;
        public static final int kaixin=0x7f0a0028;
        public static final int kakaostory=0x7f0a003f;
        public static final int kakaostory_client_inavailable=0x7f0a001c;
        public static final int kakaotalk=0x7f0a003e;
        public static final int kakaotalk_client_inavailable=0x7f0a001b;
        public static final int line=0x7f0a0040;
        public static final int line_client_inavailable=0x7f0a001a;
        public static final int linkedin=0x7f0a0031;
        public static final int list_friends=0x7f0a000a;
        public static final int mingdao=0x7f0a003d;
        public static final int mingdao_share_content=0x7f0a004f;
        public static final int multi_share=0x7f0a0006;
        public static final int neteasemicroblog=0x7f0a002d;
        public static final int pinterest=0x7f0a0035;
        public static final int pinterest_client_inavailable=0x7f0a0017;
        public static final int pocket=0x7f0a0043;
        public static final int pull_to_refresh=0x7f0a000c;
        public static final int qq=0x7f0a0034;
        public static final int qq_client_inavailable=0x7f0a0016;
        public static final int qzone=0x7f0a0021;
        public static final int refreshing=0x7f0a000e;
        public static final int release_to_refresh=0x7f0a000d;
        public static final int renren=0x7f0a0027;
        public static final int select_a_friend=0x7f0a0010;
        public static final int select_one_plat_at_least=0x7f0a0009;
        public static final int shake2share=0x7f0a000f;
        public static final int share=0x7f0a0005;
        public static final int share_canceled=0x7f0a0008;
        public static final int share_completed=0x7f0a0007;
        public static final int share_failed=0x7f0a000b;
        public static final int share_to=0x7f0a0004;
        public static final int share_to_baidutieba=0x7f0a004c;
        public static final int share_to_mingdao=0x7f0a0050;
        public static final int share_to_qq=0x7f0a004e;
        public static final int share_to_qzone=0x7f0a004d;
        public static final int share_to_qzone_default=0x7f0a0051;
        public static final int sharing=0x7f0a0003;
        public static final int shortmessage=0x7f0a002a;
        public static final int sinaweibo=0x7f0a001f;
        public static final int sohumicroblog=0x7f0a002b;
        public static final int sohusuishenkan=0x7f0a002c;
        public static final int tencentweibo=0x7f0a0020;
        public static final int tumblr=0x7f0a0037;
        public static final int twitter=0x7f0a0026;
        public static final int use_login_button=0x7f0a0052;
        public static final int vkontakte=0x7f0a0039;
        public static final int website=0x7f0a0012;
        public static final int wechat=0x7f0a0022;
        public static final int wechat_client_inavailable=0x7f0a0014;
        public static final int wechatfavorite=0x7f0a0024;
        public static final int wechatmoments=0x7f0a0023;
        public static final int weibo_oauth_regiseter=0x7f0a0011;
        public static final int weibo_upload_content=0x7f0a0013;
        public static final int whatsapp=0x7f0a0042;
        public static final int whatsapp_client_inavailable=0x7f0a001d;
        public static final int yixin=0x7f0a003b;
        public static final int yixin_client_inavailable=0x7f0a0019;
        public static final int yixinmoments=0x7f0a003c;
        public static final int youdao=0x7f0a002f;
    }
    public static final class style {
        public static final int allfill=0x7f0b000f;
        public static final int allwrap=0x7f0b000c;
        public static final int backBtnStyle=0x7f0b0003;
        public static final int botBtnStyle=0x7f0b0004;
        public static final int cenProStyle=0x7f0b0005;
        public static final int contacttd=0x7f0b0007;
        public static final int contactth=0x7f0b0006;
        public static final int grayText=0x7f0b0011;
        public static final int heightwrap=0x7f0b000e;
        public static final int listStyle=0x7f0b0010;
        public static final int main=0x7f0b0000;
        public static final int popwin_anim_style=0x7f0b0009;
        public static final int pulldown_in_out=0x7f0b000a;
        public static final int pulldown_out_in=0x7f0b000b;
        public static final int switchTabText=0x7f0b0001;
        public static final int titleTxtStyle=0x7f0b0002;
        public static final int wbmenubtn=0x7f0b0008;
        public static final int widthwrap=0x7f0b000d;
    }
    public static final class styleable {
        /**  Attributes that can be used with a RoundedImageView.

 <p>Includes the following attributes:</p>
 <table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link #RoundedImageView_android_scaleType android:scaleType}</code></td><td></td></tr>
  <tr><td><code>{@link #RoundedImageView_riv_border_color com.valrilin.tool:riv_border_color}</code></td><td></td></tr>
  <tr><td><code>{@link #RoundedImageView_riv_border_width com.valrilin.tool:riv_border_width}</code></td><td></td></tr>
  <tr><td><code>{@link #RoundedImageView_riv_corner_radius com.valrilin.tool:riv_corner_radius}</code></td><td></td></tr>
  <tr><td><code>{@link #RoundedImageView_riv_mutate_background com.valrilin.tool:riv_mutate_background}</code></td><td></td></tr>
  <tr><td><code>{@link #RoundedImageView_riv_oval com.valrilin.tool:riv_oval}</code></td><td></td></tr>
  <tr><td><code>{@link #RoundedImageView_riv_tile_mode com.valrilin.tool:riv_tile_mode}</code></td><td></td></tr>
  <tr><td><code>{@link #RoundedImageView_riv_tile_mode_x com.valrilin.tool:riv_tile_mode_x}</code></td><td></td></tr>
  <tr><td><code>{@link #RoundedImageView_riv_tile_mode_y com.valrilin.tool:riv_tile_mode_y}</code></td><td></td></tr>
  </table>
  @see #RoundedImageView_android_scaleType
  @see #RoundedImageView_riv_border_color
  @see #RoundedImageView_riv_border_width
  @see #RoundedImageView_riv_corner_radius
  @see #RoundedImageView_riv_mutate_background
  @see #RoundedImageView_riv_oval
  @see #RoundedImageView_riv_tile_mode
  @see #RoundedImageView_riv_tile_mode_x
  @see #RoundedImageView_riv_tile_mode_y
 */
        public static final int[] RoundedImageView = {
            0x0101011d, 0x7f010000, 0x7f010001, 0x7f010002,
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#scaleType}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name android:scaleType
        */
        public static final int RoundedImageView_android_scaleType = 0;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#riv_border_color}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.valrilin.tool:riv_border_color
        */
        public static final int RoundedImageView_riv_border_color = 3;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#riv_border_width}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.valrilin.tool:riv_border_width
        */
        public static final int RoundedImageView_riv_border_width = 2;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#riv_corner_radius}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.valrilin.tool:riv_corner_radius
        */
        public static final int RoundedImageView_riv_corner_radius = 1;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#riv_mutate_background}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.valrilin.tool:riv_mutate_background
        */
        public static final int RoundedImageView_riv_mutate_background = 4;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#riv_oval}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.valrilin.tool:riv_oval
        */
        public static final int RoundedImageView_riv_oval = 5;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#riv_tile_mode}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.valrilin.tool:riv_tile_mode
        */
        public static final int RoundedImageView_riv_tile_mode = 6;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#riv_tile_mode_x}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.valrilin.tool:riv_tile_mode_x
        */
        public static final int RoundedImageView_riv_tile_mode_x = 7;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#riv_tile_mode_y}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.valrilin.tool:riv_tile_mode_y
        */
        public static final int RoundedImageView_riv_tile_mode_y = 8;
        /**  Attributes that can be used with a SlidingMenu.
             Includes the following attributes:
 <table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link #SlidingMenu_behindOffset com.valrilin.tool:behindOffset}</code></td><td></td></tr>
  <tr><td><code>{@link #SlidingMenu_behindScrollScale com.valrilin.tool:behindScrollScale}</code></td><td></td></tr>
  <tr><td><code>{@link #SlidingMenu_behindWidth com.valrilin.tool:behindWidth}</code></td><td></td></tr>
  <tr><td><code>{@link #SlidingMenu_fadeDegree com.valrilin.tool:fadeDegree}</code></td><td></td></tr>
  <tr><td><code>{@link #SlidingMenu_fadeEnabled com.valrilin.tool:fadeEnabled}</code></td><td></td></tr>
  <tr><td><code>{@link #SlidingMenu_mode com.valrilin.tool:mode}</code></td><td></td></tr>
  <tr><td><code>{@link #SlidingMenu_selectorDrawable com.valrilin.tool:selectorDrawable}</code></td><td></td></tr>
  <tr><td><code>{@link #SlidingMenu_selectorEnabled com.valrilin.tool:selectorEnabled}</code></td><td></td></tr>
  <tr><td><code>{@link #SlidingMenu_shadowDrawable com.valrilin.tool:shadowDrawable}</code></td><td></td></tr>
  <tr><td><code>{@link #SlidingMenu_shadowWidth com.valrilin.tool:shadowWidth}</code></td><td></td></tr>
  <tr><td><code>{@link #SlidingMenu_touchModeAbove com.valrilin.tool:touchModeAbove}</code></td><td></td></tr>
  <tr><td><code>{@link #SlidingMenu_touchModeBehind com.valrilin.tool:touchModeBehind}</code></td><td></td></tr>
  <tr><td><code>{@link #SlidingMenu_viewAbove com.valrilin.tool:viewAbove}</code></td><td></td></tr>
  <tr><td><code>{@link #SlidingMenu_viewBehind com.valrilin.tool:viewBehind}</code></td><td></td></tr>
  </table>
  @see #SlidingMenu_behindOffset
  @see #SlidingMenu_behindScrollScale
  @see #SlidingMenu_behindWidth
  @see #SlidingMenu_fadeDegree
  @see #SlidingMenu_fadeEnabled
  @see #SlidingMenu_mode
  @see #SlidingMenu_selectorDrawable
  @see #SlidingMenu_selectorEnabled
  @see #SlidingMenu_shadowDrawable
  @see #SlidingMenu_shadowWidth
  @see #SlidingMenu_touchModeAbove
  @see #SlidingMenu_touchModeBehind
  @see #SlidingMenu_viewAbove
  @see #SlidingMenu_viewBehind
 */
        public static final int[] SlidingMenu = {
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
            0x7f010014, 0x7f010015
        };
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#behindOffset}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.valrilin.tool:behindOffset
        */
        public static final int SlidingMenu_behindOffset = 3;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#behindScrollScale}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.valrilin.tool:behindScrollScale
        */
        public static final int SlidingMenu_behindScrollScale = 5;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#behindWidth}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.valrilin.tool:behindWidth
        */
        public static final int SlidingMenu_behindWidth = 4;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#touchModeAbove}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.valrilin.tool:touchModeAbove
        */
        public static final int SlidingMenu_touchModeAbove = 6;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#touchModeBehind}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.valrilin.tool:touchModeBehind
        */
        public static final int SlidingMenu_touchModeBehind = 7;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#shadowDrawable}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.valrilin.tool:shadowDrawable
        */
        public static final int SlidingMenu_shadowDrawable = 8;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#shadowWidth}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.valrilin.tool:shadowWidth
        */
        public static final int SlidingMenu_shadowWidth = 9;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#fadeEnabled}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.valrilin.tool:fadeEnabled
        */
        public static final int SlidingMenu_fadeEnabled = 10;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#fadeDegree}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.valrilin.tool:fadeDegree
        */
        public static final int SlidingMenu_fadeDegree = 11;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#selectorEnabled}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.valrilin.tool:selectorEnabled
        */
        public static final int SlidingMenu_selectorEnabled = 12;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#selectorDrawable}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.valrilin.tool:selectorDrawable
        */
        public static final int SlidingMenu_selectorDrawable = 13;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#mode}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.valrilin.tool:mode
        */
        public static final int SlidingMenu_mode = 0;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#viewAbove}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.valrilin.tool:viewAbove
        */
        public static final int SlidingMenu_viewAbove = 1;
        /**
          <p>This symbol is the offset where the {@link com.valrilin.tool.R.attr#viewBehind}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.valrilin.tool:viewBehind
        */
        public static final int SlidingMenu_viewBehind = 2;
    }
}
