package com.common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int dialog_bottom_down = 2130771996;
        public static int dialog_bottom_up = 2130771997;

        private anim() {
        }
    }

    public static final class attr {
        public static int flow_equally = 2130903492;
        public static int flow_equally_count = 2130903493;
        public static int flow_fold = 2130903498;
        public static int flow_foldLines = 2130903499;
        public static int flow_gravity = 2130903500;
        public static int flow_horizontalSpacing = 2130903504;
        public static int flow_verticalSpacing = 2130903515;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034152;
        public static int color_00191c23 = 2131034166;
        public static int color_00FFFFFF = 2131034167;
        public static int color_111315 = 2131034168;
        public static int color_1AB48248 = 2131034169;
        public static int color_1AFFB800 = 2131034170;
        public static int color_1C1F27 = 2131034171;
        public static int color_1F232C = 2131034172;
        public static int color_252932 = 2131034173;
        public static int color_262A33 = 2131034174;
        public static int color_2A313D = 2131034175;
        public static int color_333333 = 2131034176;
        public static int color_33FFB800 = 2131034177;
        public static int color_33FFFFFF = 2131034178;
        public static int color_39342b = 2131034179;
        public static int color_4D000000 = 2131034180;
        public static int color_4DFFFFFF = 2131034181;
        public static int color_666666 = 2131034182;
        public static int color_7c5a00 = 2131034183;
        public static int color_80000000 = 2131034184;
        public static int color_80FFFFFF = 2131034185;
        public static int color_80ae4e44 = 2131034186;
        public static int color_99000000 = 2131034187;
        public static int color_999999 = 2131034188;
        public static int color_99FFFFFF = 2131034189;
        public static int color_AAAAAA = 2131034190;
        public static int color_B3000000 = 2131034191;
        public static int color_B48248 = 2131034192;
        public static int color_CCFFFFFF = 2131034193;
        public static int color_D7C198 = 2131034194;
        public static int color_D9D9D9 = 2131034195;
        public static int color_DBC382 = 2131034196;
        public static int color_DFBB79 = 2131034197;
        public static int color_E2BFA3 = 2131034198;
        public static int color_F1F1F1 = 2131034199;
        public static int color_F2EBDE = 2131034200;
        public static int color_FF8900 = 2131034201;
        public static int color_FFB300 = 2131034202;
        public static int color_FFB800 = 2131034203;
        public static int color_ad8e40 = 2131034204;
        public static int color_ae4e43 = 2131034205;
        public static int color_ae4e44 = 2131034206;
        public static int color_cccccc = 2131034207;
        public static int color_dd0f10 = 2131034208;
        public static int color_eeeeee = 2131034209;
        public static int color_fafafa = 2131034210;
        public static int transparent = 2131034812;
        public static int white = 2131034841;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099730;
        public static int activity_vertical_margin = 2131099731;
        public static int design_bottom_navigation_active_text_size = 2131099749;
        public static int design_bottom_navigation_margin = 2131099756;
        public static int design_bottom_navigation_text_size = 2131099758;
        public static int dp_1 = 2131099796;
        public static int dp_10 = 2131099797;
        public static int dp_100 = 2131099798;
        public static int dp_105 = 2131099799;
        public static int dp_108 = 2131099800;
        public static int dp_11 = 2131099801;
        public static int dp_110 = 2131099802;
        public static int dp_111 = 2131099803;
        public static int dp_114 = 2131099804;
        public static int dp_116 = 2131099805;
        public static int dp_117 = 2131099806;
        public static int dp_12 = 2131099807;
        public static int dp_120 = 2131099808;
        public static int dp_126 = 2131099809;
        public static int dp_13 = 2131099810;
        public static int dp_130 = 2131099811;
        public static int dp_136 = 2131099812;
        public static int dp_138 = 2131099813;
        public static int dp_14 = 2131099814;
        public static int dp_141 = 2131099815;
        public static int dp_15 = 2131099816;
        public static int dp_150 = 2131099817;
        public static int dp_159 = 2131099818;
        public static int dp_16 = 2131099819;
        public static int dp_160 = 2131099820;
        public static int dp_166 = 2131099821;
        public static int dp_17 = 2131099822;
        public static int dp_170 = 2131099823;
        public static int dp_172 = 2131099824;
        public static int dp_178 = 2131099825;
        public static int dp_18 = 2131099826;
        public static int dp_180 = 2131099827;
        public static int dp_182 = 2131099828;
        public static int dp_184 = 2131099829;
        public static int dp_19 = 2131099830;
        public static int dp_196 = 2131099831;
        public static int dp_2 = 2131099832;
        public static int dp_20 = 2131099833;
        public static int dp_205 = 2131099834;
        public static int dp_206 = 2131099835;
        public static int dp_21 = 2131099836;
        public static int dp_216 = 2131099837;
        public static int dp_22 = 2131099838;
        public static int dp_23 = 2131099839;
        public static int dp_24 = 2131099840;
        public static int dp_240 = 2131099841;
        public static int dp_25 = 2131099842;
        public static int dp_250 = 2131099843;
        public static int dp_26 = 2131099844;
        public static int dp_266 = 2131099845;
        public static int dp_27 = 2131099846;
        public static int dp_270 = 2131099847;
        public static int dp_28 = 2131099848;
        public static int dp_283 = 2131099849;
        public static int dp_29 = 2131099850;
        public static int dp_3 = 2131099851;
        public static int dp_30 = 2131099852;
        public static int dp_302 = 2131099853;
        public static int dp_316 = 2131099854;
        public static int dp_32 = 2131099855;
        public static int dp_320 = 2131099856;
        public static int dp_33 = 2131099857;
        public static int dp_34 = 2131099858;
        public static int dp_35 = 2131099859;
        public static int dp_350 = 2131099860;
        public static int dp_36 = 2131099861;
        public static int dp_360 = 2131099862;
        public static int dp_37 = 2131099863;
        public static int dp_375 = 2131099864;
        public static int dp_38 = 2131099865;
        public static int dp_39 = 2131099866;
        public static int dp_390 = 2131099867;
        public static int dp_4 = 2131099868;
        public static int dp_40 = 2131099869;
        public static int dp_41 = 2131099870;
        public static int dp_42 = 2131099871;
        public static int dp_43 = 2131099872;
        public static int dp_44 = 2131099873;
        public static int dp_45 = 2131099874;
        public static int dp_46 = 2131099875;
        public static int dp_477 = 2131099876;
        public static int dp_48 = 2131099877;
        public static int dp_49 = 2131099878;
        public static int dp_5 = 2131099879;
        public static int dp_50 = 2131099880;
        public static int dp_51 = 2131099881;
        public static int dp_52 = 2131099882;
        public static int dp_54 = 2131099883;
        public static int dp_56 = 2131099884;
        public static int dp_594 = 2131099885;
        public static int dp_6 = 2131099886;
        public static int dp_60 = 2131099887;
        public static int dp_62 = 2131099888;
        public static int dp_64 = 2131099889;
        public static int dp_65 = 2131099890;
        public static int dp_66 = 2131099891;
        public static int dp_67 = 2131099892;
        public static int dp_7 = 2131099893;
        public static int dp_70 = 2131099894;
        public static int dp_72 = 2131099895;
        public static int dp_73 = 2131099896;
        public static int dp_74 = 2131099897;
        public static int dp_75 = 2131099898;
        public static int dp_76 = 2131099899;
        public static int dp_78 = 2131099900;
        public static int dp_8 = 2131099901;
        public static int dp_80 = 2131099902;
        public static int dp_86 = 2131099903;
        public static int dp_88 = 2131099904;
        public static int dp_9 = 2131099905;
        public static int dp_90 = 2131099906;
        public static int dp_91 = 2131099907;
        public static int dp_92 = 2131099908;
        public static int dp_94 = 2131099909;
        public static int dp_95 = 2131099910;
        public static int dp_96 = 2131099911;
        public static int fixed_half_padding = 2131099916;
        public static int fixed_height_bottom_padding = 2131099917;
        public static int fixed_line1_width = 2131099918;
        public static int font_size_10sp = 2131099919;
        public static int font_size_11sp = 2131099920;
        public static int font_size_12sp = 2131099921;
        public static int font_size_13sp = 2131099922;
        public static int font_size_14sp = 2131099923;
        public static int font_size_15sp = 2131099924;
        public static int font_size_16sp = 2131099925;
        public static int font_size_17sp = 2131099926;
        public static int font_size_18sp = 2131099927;
        public static int font_size_19sp = 2131099928;
        public static int font_size_20sp = 2131099929;
        public static int font_size_22sp = 2131099930;
        public static int font_size_40sp = 2131099931;
        public static int font_size_6sp = 2131099932;
        public static int font_size_7sp = 2131099933;
        public static int font_size_8sp = 2131099934;
        public static int font_size_9sp = 2131099935;
        public static int px_1 = 2131100354;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_com_80ae4e44_360 = 2131165297;
        public static int bg_com_ae4e44_360 = 2131165298;
        public static int bg_com_eeeeee_40 = 2131165299;
        public static int bg_com_fafafa_360 = 2131165300;
        public static int bg_com_ffffff_3 = 2131165301;
        public static int bg_com_ffffff_40 = 2131165302;
        public static int custom_progressbar = 2131165311;
        public static int ic_add_bookshelf = 2131165318;
        public static int ic_alipay_logo = 2131165319;
        public static int ic_black_close = 2131165320;
        public static int ic_book_bg = 2131165321;
        public static int ic_book_cover_bg = 2131165322;
        public static int ic_book_vip = 2131165324;
        public static int ic_books_list = 2131165325;
        public static int ic_chapter_lock = 2131165326;
        public static int ic_clear = 2131165327;
        public static int ic_collect = 2131165329;
        public static int ic_collect_big = 2131165330;
        public static int ic_completed = 2131165331;
        public static int ic_copyrighr = 2131165332;
        public static int ic_cover_play = 2131165333;
        public static int ic_empty_view = 2131165334;
        public static int ic_fast_backward = 2131165335;
        public static int ic_fast_forward = 2131165336;
        public static int ic_favorite = 2131165337;
        public static int ic_favorite_big = 2131165338;
        public static int ic_free = 2131165339;
        public static int ic_free_time = 2131165340;
        public static int ic_headphones = 2131165341;
        public static int ic_headphones_big = 2131165342;
        public static int ic_history_play = 2131165343;
        public static int ic_home_history_cover = 2131165344;
        public static int ic_home_list_bg = 2131165345;
        public static int ic_home_listen_history = 2131165346;
        public static int ic_home_no_history_cover = 2131165347;
        public static int ic_hot = 2131165348;
        public static int ic_launcher = 2131165350;
        public static int ic_launcher_background = 2131165351;
        public static int ic_launcher_foreground = 2131165352;
        public static int ic_left_arrow = 2131165353;
        public static int ic_left_back_bg = 2131165354;
        public static int ic_listen_history = 2131165356;
        public static int ic_loading = 2131165357;
        public static int ic_login_bg = 2131165358;
        public static int ic_lossless1 = 2131165359;
        public static int ic_lossless2 = 2131165360;
        public static int ic_multiple = 2131165368;
        public static int ic_next_song = 2131165370;
        public static int ic_out_login = 2131165371;
        public static int ic_pause = 2131165372;
        public static int ic_pause_big = 2131165373;
        public static int ic_pay_ly_bg = 2131165374;
        public static int ic_position_1 = 2131165375;
        public static int ic_position_2 = 2131165376;
        public static int ic_position_3 = 2131165377;
        public static int ic_previous_song = 2131165378;
        public static int ic_remove_collect = 2131165379;
        public static int ic_search = 2131165380;
        public static int ic_search_1 = 2131165381;
        public static int ic_send_vip_gif = 2131165382;
        public static int ic_speed1 = 2131165383;
        public static int ic_speed1_5 = 2131165384;
        public static int ic_speed1_5_big = 2131165385;
        public static int ic_speed1_big = 2131165386;
        public static int ic_speed2 = 2131165387;
        public static int ic_speed2_big = 2131165388;
        public static int ic_start = 2131165389;
        public static int ic_start_big = 2131165390;
        public static int ic_start_play = 2131165391;
        public static int ic_time = 2131165392;
        public static int ic_time1 = 2131165393;
        public static int ic_update_bg = 2131165394;
        public static int ic_user_vip_status = 2131165395;
        public static int ic_vip1 = 2131165396;
        public static int ic_vip2 = 2131165397;
        public static int ic_vip_bg = 2131165398;
        public static int ic_white_back = 2131165399;
        public static int ic_white_bottom_arrow = 2131165400;
        public static int ic_white_top_arrow = 2131165401;
        public static int main_bg_layout = 2131165410;
        public static int newest_bg = 2131165432;
        public static int pay_line = 2131165445;
        public static int recommend_bg = 2131165508;
        public static int recommended_title_bg = 2131165509;
        public static int seekbar_thumb = 2131165510;
        public static int shape_color_cc000000_corner12 = 2131165511;
        public static int shape_load_bg = 2131165512;
        public static int sp_2a313d_ra12 = 2131165513;
        public static int sp_cr1affb800_ra6 = 2131165514;
        public static int sp_cr252932_cr1c1f27 = 2131165515;
        public static int sp_cr33ffb800_ra2 = 2131165516;
        public static int sp_cr33ffffff_cr_00ffffff = 2131165517;
        public static int sp_cr_1ab48248_ra_30 = 2131165518;
        public static int sp_cr_2a313d_r30 = 2131165519;
        public static int sp_cr_2a313d_r50 = 2131165520;
        public static int sp_cr_2a313d_ra50 = 2131165521;
        public static int sp_cr_333333_ra12 = 2131165522;
        public static int sp_cr_39342b_ra_30 = 2131165523;
        public static int sp_cr_4d000000_ra_2 = 2131165524;
        public static int sp_cr_80ffffff_ra_1 = 2131165525;
        public static int sp_cr_b48248_ra_1 = 2131165526;
        public static int sp_cr_b48248_ra_4 = 2131165527;
        public static int sp_cr_d7c198_cr_dfbb79_ra_4 = 2131165528;
        public static int sp_cr_d9d9d9_crf2ebde_cr_e2bfa3_ra_4 = 2131165529;
        public static int sp_cr_f1f1f1_r4 = 2131165530;
        public static int sp_cr_f1f1f1_ra8 = 2131165531;
        public static int sp_cr_ff8900_r30 = 2131165532;
        public static int sp_cr_ffb300_cr_ff8900_ra40 = 2131165533;
        public static int sp_cr_ffffff_st_aaaaaa_w2_ra30 = 2131165534;
        public static int sp_cr_white_ra14 = 2131165535;
        public static int sp_cr_white_ra4 = 2131165536;
        public static int sp_cr_white_ra6 = 2131165537;
        public static int sp_cr_white_ra8 = 2131165538;
        public static int sp_cr_white_ra_1 = 2131165539;
        public static int sp_transparent_bg = 2131165540;
        public static int table_selector_bg = 2131165541;
        public static int thumb_bar = 2131165544;

        private drawable() {
        }
    }

    public static final class id {
        public static int LEFT = 2131230735;
        public static int RIGHT = 2131230741;
        public static int bgLayout = 2131230841;
        public static int cAProgressView = 2131230866;
        public static int cancel = 2131230869;
        public static int chapterName = 2131230882;
        public static int collect = 2131230902;
        public static int commonPlayLayout = 2131230904;
        public static int confirm = 2131230907;
        public static int container = 2131230910;
        public static int cover = 2131230920;
        public static int currentTime = 2131230922;
        public static int dialog_empty_tv_id = 2131230941;
        public static int dialog_error_tv_id = 2131230942;
        public static int flLayout = 2131230988;
        public static int imBg = 2131231030;
        public static int imClose = 2131231040;
        public static int imCopyright = 2131231042;
        public static int imEmptyView = 2131231043;
        public static int imPayTwoCode = 2131231054;
        public static int info = 2131231076;
        public static int item_tv = 2131231084;
        public static int iv_image = 2131231089;
        public static int leftIcon = 2131231103;
        public static int linTwo = 2131231108;
        public static int line = 2131231109;
        public static int loginCode = 2131231125;
        public static int ly = 2131231126;
        public static int lyBg = 2131231128;
        public static int lyPayNum = 2131231135;
        public static int maxTime = 2131231171;
        public static int message = 2131231175;
        public static int multiple = 2131231210;
        public static int nextSong = 2131231232;
        public static int outLy = 2131231250;
        public static int pause = 2131231264;
        public static int payRc = 2131231266;
        public static int previousSong = 2131231281;
        public static int progressBar = 2131231284;
        public static int relAProgressView = 2131231315;
        public static int title = 2131231451;
        public static int titleContainer = 2131231452;
        public static int title_bar_bottom_line = 2131231456;
        public static int title_bar_title_left_iv = 2131231458;
        public static int title_bar_title_left_tv = 2131231459;
        public static int title_bar_title_right_iv = 2131231460;
        public static int title_bar_title_right_tv = 2131231461;
        public static int title_bar_title_tv = 2131231462;
        public static int toast = 2131231464;
        public static int tvAutomaticRenewal = 2131231486;
        public static int tvCancel = 2131231496;
        public static int tvConfirm = 2131231501;
        public static int tvContent = 2131231502;
        public static int tvCopyright = 2131231503;
        public static int tvImage = 2131231509;
        public static int tvInfo = 2131231510;
        public static int tvIntro = 2131231511;
        public static int tvMsg = 2131231521;
        public static int tvNumUnit = 2131231525;
        public static int tvOpen = 2131231526;
        public static int tvOriginalPrice = 2131231527;
        public static int tvPayNum = 2131231528;
        public static int tvPayTitle = 2131231529;
        public static int tvPrice = 2131231532;
        public static int tvPriceUnit = 2131231533;
        public static int tvTitle = 2131231544;
        public static int tvType = 2131231545;
        public static int tvUpTitle = 2131231546;
        public static int tvUpdate = 2131231547;
        public static int tvVersion = 2131231550;
        public static int tvVipService = 2131231552;
        public static int webView = 2131231597;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_base_webview = 2131427376;
        public static int advertisement_popup = 2131427382;
        public static int base_webview_layout = 2131427384;
        public static int center_common_popup = 2131427391;
        public static int dialog_version_update = 2131427408;
        public static int dialog_wechat_login = 2131427409;
        public static int exit_out_dialog = 2131427410;
        public static int item_my_tab_layout_title = 2131427425;
        public static int item_pay_type = 2131427426;
        public static int item_search_history = 2131427428;
        public static int layout_loading_view = 2131427429;
        public static int lib_dialog_default_empty = 2131427436;
        public static int lib_dialog_default_error = 2131427437;
        public static int list_empty_view = 2131427438;
        public static int my_tabletextview_layout = 2131427485;
        public static int open_vip_dialog = 2131427501;
        public static int out_login_dialog = 2131427502;
        public static int play_book_dialog_layout = 2131427503;
        public static int toast_image = 2131427549;
        public static int view_common_title_bar_layout = 2131427561;
        public static int view_item_fold_down = 2131427562;
        public static int view_item_fold_up = 2131427563;
        public static int vip_pay_popup = 2131427564;
        public static int webview_popup = 2131427565;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_black_back = 2131558400;
        public static int ic_fold_close = 2131558402;
        public static int ic_fold_open = 2131558403;
        public static int ic_launcher = 2131558404;
        public static int ic_launcher_round = 2131558405;
        public static int ic_version_top = 2131558408;
        public static int sy_dialog_img_empty = 2131558411;
        public static int sy_dialog_img_error = 2131558412;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int ic_is_playing = 2131689472;
        public static int vip = 2131689474;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131755069;
        public static int immediate_noupgrade = 2131755093;
        public static int immediate_upgrade = 2131755094;
        public static int listener_number = 2131755098;
        public static int login_exit = 2131755099;
        public static int move_to_backstage = 2131755145;
        public static int search = 2131755266;
        public static int str_add_bookshelf = 2131755286;
        public static int str_anchor_name = 2131755287;
        public static int str_author_and_update_time = 2131755288;
        public static int str_automatic_closing_dialog = 2131755289;
        public static int str_automatic_renewal = 2131755290;
        public static int str_automatic_renewal_agreement = 2131755291;
        public static int str_book_chapter_number = 2131755292;
        public static int str_book_intro_title = 2131755293;
        public static int str_books_title_list = 2131755294;
        public static int str_browsing_history = 2131755295;
        public static int str_chapter_num = 2131755296;
        public static int str_completed = 2131755297;
        public static int str_daily_recommendation = 2131755298;
        public static int str_detail = 2131755299;
        public static int str_earlier = 2131755300;
        public static int str_empty_view_text = 2131755301;
        public static int str_free = 2131755302;
        public static int str_free_novel = 2131755303;
        public static int str_guess_what_you_like = 2131755304;
        public static int str_immediate_renewal = 2131755305;
        public static int str_intro = 2131755306;
        public static int str_isInit_IjkMediaPlayer = 2131755307;
        public static int str_isLoading_Book_Audio_Url = 2131755308;
        public static int str_last_heard = 2131755309;
        public static int str_latest_content = 2131755310;
        public static int str_listen_book = 2131755311;
        public static int str_lossless = 2131755312;
        public static int str_max_chapter_num = 2131755313;
        public static int str_max_time_and_update_time = 2131755314;
        public static int str_must_listen = 2131755315;
        public static int str_newest_books = 2131755316;
        public static int str_open_immediately = 2131755317;
        public static int str_original_price = 2131755318;
        public static int str_pause = 2131755319;
        public static int str_play_history = 2131755320;
        public static int str_play_history_number = 2131755321;
        public static int str_please_scan_code_to_pay = 2131755322;
        public static int str_popular_popular_list = 2131755323;
        public static int str_recommendation_search = 2131755324;
        public static int str_recommended = 2131755325;
        public static int str_recommended_books_20 = 2131755326;
        public static int str_remove_bookshelf = 2131755327;
        public static int str_search = 2131755328;
        public static int str_search_history = 2131755329;
        public static int str_serialize = 2131755330;
        public static int str_speed1 = 2131755331;
        public static int str_speed1_5 = 2131755332;
        public static int str_speed2 = 2131755333;
        public static int str_start_playing = 2131755334;
        public static int str_there_is_no_play_record = 2131755335;
        public static int str_time_free = 2131755336;
        public static int str_total_number = 2131755337;
        public static int str_vip = 2131755338;
        public static int str_vip_card = 2131755339;
        public static int str_vip_ent_time = 2131755340;
        public static int str_vip_open_pay_num = 2131755341;
        public static int str_vip_server_agreement = 2131755342;
        public static int str_yesterday = 2131755343;
        public static int this_feature_is_not_developed = 2131755344;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_ChannelDemo = 2131820636;
        public static int BottomDialogAnimation = 2131820821;
        public static int LoadingDialog = 2131820826;
        public static int bottom_nav_text_active = 2131821589;
        public static int bottom_nav_text_inactive = 2131821590;

        private style() {
        }
    }

    public static final class styleable {
        public static int FlowLayout_flow_equally = 0;
        public static int FlowLayout_flow_equally_count = 1;
        public static int FlowLayout_flow_fold = 2;
        public static int FlowLayout_flow_foldLines = 3;
        public static int FlowLayout_flow_gravity = 4;
        public static int FlowLayout_flow_horizontalSpacing = 5;
        public static int FlowLayout_flow_verticalSpacing = 6;
        public static int FlowLayout_itemSpacing = 7;
        public static int FlowLayout_lineSpacing = 8;
        public static int[] FlowLayout = {2130903492, 2130903493, 2130903498, 2130903499, 2130903500, 2130903504, 2130903515, 2130903608, 2130903704};

        private styleable() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2131951619;

        private xml() {
        }
    }
}
