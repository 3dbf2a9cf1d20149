package com.ixlavia.app;

public final class R {
  private R() {}

  public static final class anim {
    public static final int push_left_in = 2130772023;

    public static final int push_left_out = 2130772024;

    public static final int push_right_in = 2130772025;

    public static final int push_right_out = 2130772026;

    private anim() {}
  }

  public static final class attr {
    public static final int activeButtonColor = 2130968615;

    public static final int back_color = 2130968672;

    public static final int background_color = 2130968684;

    public static final int badge_bgColor = 2130968700;

    public static final int badge_borderColor = 2130968701;

    public static final int badge_borderWidth = 2130968702;

    public static final int badge_dragExtra = 2130968703;

    public static final int badge_dragable = 2130968704;

    public static final int badge_gravity = 2130968705;

    public static final int badge_horizontalMargin = 2130968706;

    public static final int badge_isResumeTravel = 2130968707;

    public static final int badge_padding = 2130968708;

    public static final int badge_textColor = 2130968709;

    public static final int badge_textSize = 2130968710;

    public static final int badge_verticalMargin = 2130968711;

    public static final int buttonColor = 2130968762;

    public static final int buttonContainerBackgroundColor = 2130968764;

    public static final int buttonsHeight = 2130968779;

    public static final int dashOrientation = 2130969119;

    public static final int dashWidth = 2130969120;

    public static final int direction = 2130969159;

    public static final int flow_equally = 2130969298;

    public static final int flow_equally_count = 2130969299;

    public static final int flow_fold = 2130969304;

    public static final int flow_foldLines = 2130969305;

    public static final int flow_gravity = 2130969306;

    public static final int flow_horizontalSpacing = 2130969310;

    public static final int flow_verticalSpacing = 2130969321;

    public static final int itemCount = 2130969458;

    public static final int layout_side = 2130969577;

    public static final int lineColor = 2130969601;

    public static final int lineHeight = 2130969602;

    public static final int lineWidth = 2130969604;

    public static final int navbarElevation = 2130969817;

    public static final int offscreenPageLimit = 2130969835;

    public static final int offset = 2130969836;

    public static final int pwv_asterisk = 2130969945;

    public static final int pwv_borderColor = 2130969946;

    public static final int pwv_borderStyle = 2130969947;

    public static final int pwv_haveInputBorderColor = 2130969948;

    public static final int pwv_maxLength = 2130969949;

    public static final int pwv_pwdColor = 2130969950;

    public static final int pwv_pwdStyle = 2130969951;

    public static final int pwv_radius = 2130969952;

    public static final int pwv_spacing = 2130969953;

    public static final int pwv_strokeWidth = 2130969954;

    public static final int radius = 2130969964;

    public static final int random = 2130969966;

    public static final int setViewPagerSwipeable = 2130970242;

    public static final int shadow_color = 2130970255;

    public static final int shadow_size = 2130970256;

    public static final int srlAccentColor = 2130970394;

    public static final int srlClassicsSpinnerStyle = 2130970395;

    public static final int srlDrawableArrow = 2130970399;

    public static final int srlDrawableArrowSize = 2130970400;

    public static final int srlDrawableMarginRight = 2130970401;

    public static final int srlDrawableProgress = 2130970402;

    public static final int srlDrawableProgressSize = 2130970403;

    public static final int srlDrawableSize = 2130970404;

    public static final int srlEnableLastTime = 2130970413;

    public static final int srlFinishDuration = 2130970424;

    public static final int srlPrimaryColor = 2130970437;

    public static final int srlTextFailed = 2130970440;

    public static final int srlTextFinish = 2130970441;

    public static final int srlTextLoading = 2130970442;

    public static final int srlTextPulling = 2130970444;

    public static final int srlTextRefreshing = 2130970445;

    public static final int srlTextRelease = 2130970446;

    public static final int srlTextSecondary = 2130970447;

    public static final int srlTextSizeTime = 2130970448;

    public static final int srlTextSizeTitle = 2130970449;

    public static final int srlTextTimeMarginTop = 2130970450;

    public static final int srlTextUpdate = 2130970451;

    public static final int viewPagerBackground = 2130970834;

    private attr() {}
  }

  public static final class color {
    public static final int agree = 2131099693;

    public static final int black = 2131099703;

    public static final int black_20 = 2131099704;

    public static final int black_99 = 2131099705;

    public static final int colorAccent = 2131099720;

    public static final int colorAccentNormal = 2131099721;

    public static final int colorApp = 2131099723;

    public static final int colorGrey = 2131099725;

    public static final int colorPrimary = 2131099726;

    public static final int colorPrimaryDark = 2131099727;

    public static final int colorPrimaryNormal = 2131099728;

    public static final int color_333 = 2131099739;

    public static final int color_60 = 2131099754;

    public static final int color_666 = 2131099756;

    public static final int color_8d = 2131099759;

    public static final int color_999 = 2131099763;

    public static final int color_a2 = 2131099767;

    public static final int color_black = 2131099775;

    public static final int color_blue = 2131099777;

    public static final int color_ccc = 2131099781;

    public static final int color_control_highlight = 2131099783;

    public static final int color_d8 = 2131099786;

    public static final int color_eee = 2131099807;

    public static final int color_f6 = 2131099815;

    public static final int color_red = 2131099829;

    public static final int color_tab_n = 2131099831;

    public static final int color_tab_p = 2131099832;

    public static final int def_album_image_color = 2131099837;

    public static final int gray_pressed = 2131099950;

    public static final int green_btn_border_color = 2131099951;

    public static final int green_btn_color_normal = 2131099952;

    public static final int haf_transparent = 2131099953;

    public static final int list_bg = 2131099959;

    public static final int list_border = 2131099960;

    public static final int night_black = 2131100588;

    public static final int red_btn_border_color = 2131100618;

    public static final int red_btn_color_normal = 2131100619;

    public static final int text_blue = 2131100642;

    public static final int text_chat_color = 2131100643;

    public static final int text_chat_from_color = 2131100644;

    public static final int text_chat_to_color = 2131100645;

    public static final int text_grey = 2131100646;

    public static final int theme_blue = 2131100659;

    public static final int theme_green = 2131100660;

    public static final int theme_night_text_color = 2131100661;

    public static final int theme_orange = 2131100662;

    public static final int theme_red = 2131100663;

    public static final int theme_text_color = 2131100664;

    public static final int theme_window_color = 2131100665;

    public static final int transparent = 2131100670;

    public static final int white = 2131100734;

    private color() {}
  }

  public static final class dimen {
    public static final int app_chat_text_size = 2131165283;

    public static final int dimen_48_dp = 2131165414;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_letter_dialog = 2131230868;

    public static final int bg_map_gradient = 2131230869;

    public static final int bg_menu_navbar = 2131230871;

    public static final int bg_oval_e3 = 2131230874;

    public static final int bg_radius_00_10 = 2131230875;

    public static final int bg_radius_00_5 = 2131230876;

    public static final int bg_radius_20_25 = 2131230877;

    public static final int bg_radius_20_5 = 2131230878;

    public static final int bg_radius_33_5 = 2131230879;

    public static final int bg_radius_blue_left_top_bottom = 2131230880;

    public static final int bg_radius_bottom_10 = 2131230881;

    public static final int bg_radius_button_red = 2131230882;

    public static final int bg_radius_current = 2131230883;

    public static final int bg_radius_d8_5 = 2131230884;

    public static final int bg_radius_dash_6 = 2131230885;

    public static final int bg_radius_discount_1 = 2131230886;

    public static final int bg_radius_e3_10 = 2131230887;

    public static final int bg_radius_e7_6 = 2131230888;

    public static final int bg_radius_e9_25 = 2131230889;

    public static final int bg_radius_e9_5 = 2131230890;

    public static final int bg_radius_ed_6 = 2131230891;

    public static final int bg_radius_f0_6 = 2131230892;

    public static final int bg_radius_f1_4 = 2131230893;

    public static final int bg_radius_f4_10 = 2131230894;

    public static final int bg_radius_f4_20 = 2131230895;

    public static final int bg_radius_f4_25 = 2131230896;

    public static final int bg_radius_f4_5 = 2131230897;

    public static final int bg_radius_f4_top = 2131230898;

    public static final int bg_radius_f4e9_10 = 2131230899;

    public static final int bg_radius_f4f4_3 = 2131230900;

    public static final int bg_radius_f5_4 = 2131230901;

    public static final int bg_radius_f5_5 = 2131230902;

    public static final int bg_radius_fb_3 = 2131230903;

    public static final int bg_radius_ff_10 = 2131230904;

    public static final int bg_radius_ff_15 = 2131230905;

    public static final int bg_radius_ff_17 = 2131230906;

    public static final int bg_radius_ff_2 = 2131230907;

    public static final int bg_radius_ff_3 = 2131230908;

    public static final int bg_radius_ff_5 = 2131230909;

    public static final int bg_radius_ff_8 = 2131230910;

    public static final int bg_radius_ff_cc = 2131230911;

    public static final int bg_radius_ff_right_top_bottom = 2131230912;

    public static final int bg_radius_ff_top = 2131230913;

    public static final int bg_radius_ffd9_3 = 2131230914;

    public static final int bg_radius_grey_blue = 2131230915;

    public static final int bg_radius_map_state_1 = 2131230916;

    public static final int bg_radius_map_state_2 = 2131230917;

    public static final int bg_radius_red = 2131230918;

    public static final int bg_radius_red_left_top_bottom = 2131230920;

    public static final int bg_radius_state_1 = 2131230921;

    public static final int bg_radius_state_2 = 2131230922;

    public static final int bg_radius_state_3 = 2131230923;

    public static final int bg_radius_t_10 = 2131230924;

    public static final int bg_radius_yellow = 2131230925;

    public static final int bg_search_et = 2131230928;

    public static final int bg_search_et4 = 2131230929;

    public static final int bg_search_et5 = 2131230930;

    public static final int bg_search_et6 = 2131230931;

    public static final int bg_search_icon_red = 2131230932;

    public static final int bg_stroke_ed = 2131230946;

    public static final int bg_tag_flow = 2131230947;

    public static final int bg_teacher_gradient = 2131230948;

    public static final int bottom_navigation_view_selector_color = 2131230954;

    public static final int ce_navigation_view_selector_color = 2131230969;

    public static final int code_view_divider = 2131230976;

    public static final int code_view_focus = 2131230977;

    public static final int code_view_normal = 2131230978;

    public static final int company_navigation_view_selector_color = 2131230990;

    public static final int controller_bottom_bg = 2131230991;

    public static final int dialog_material_background = 2131231010;

    public static final int diver_1 = 2131231011;

    public static final int dot_hover = 2131231051;

    public static final int dot_nomal_red = 2131231052;

    public static final int dot_nor_gray = 2131231053;

    public static final int dot_nor_red = 2131231054;

    public static final int dot_org_address = 2131231055;

    public static final int dot_oval_20 = 2131231056;

    public static final int dot_oval_f4 = 2131231057;

    public static final int dot_oval_red = 2131231058;

    public static final int icon_def_head = 2131231307;

    public static final int layer_progress_bar = 2131231323;

    public static final int login_check_box = 2131231326;

    public static final int login_check_box2 = 2131231327;

    public static final int login_check_box3 = 2131231328;

    public static final int play_button = 2131231409;

    public static final int progress_loading = 2131231680;

    public static final int seekbar_thumb = 2131231686;

    public static final int seekbar_thumb_normal = 2131231687;

    public static final int seekbar_thumb_pressed = 2131231688;

    public static final int selector_full_screen_button = 2131231690;

    public static final int selector_gird_item = 2131231691;

    public static final int selector_label = 2131231692;

    public static final int selector_label_text = 2131231693;

    public static final int selector_lock_button = 2131231694;

    public static final int selector_tab_address_list = 2131231695;

    public static final int selector_tab_ce_exam = 2131231696;

    public static final int selector_tab_ce_home = 2131231697;

    public static final int selector_tab_ce_learn = 2131231698;

    public static final int selector_tab_ce_me = 2131231699;

    public static final int selector_tab_company_book = 2131231700;

    public static final int selector_tab_company_home = 2131231701;

    public static final int selector_tab_company_me = 2131231702;

    public static final int selector_tab_elective = 2131231703;

    public static final int selector_tab_enterprise = 2131231704;

    public static final int selector_tab_future = 2131231705;

    public static final int selector_tab_growup = 2131231706;

    public static final int selector_tab_home = 2131231707;

    public static final int selector_tab_learn = 2131231708;

    public static final int selector_tab_learn2 = 2131231709;

    public static final int selector_tab_learn3 = 2131231710;

    public static final int selector_tab_me = 2131231711;

    public static final int selector_tab_me2 = 2131231712;

    public static final int selector_tab_message = 2131231713;

    public static final int selector_tab_school = 2131231714;

    public static final int selector_tab_scrm_home = 2131231715;

    public static final int selector_tab_scrm_manage = 2131231716;

    public static final int selector_tab_scrm_manage2 = 2131231717;

    public static final int selector_tab_scrm_me = 2131231718;

    public static final int selector_tab_scrm_performance = 2131231719;

    public static final int selector_tab_scrm_project = 2131231720;

    public static final int selector_tab_subsidy = 2131231721;

    public static final int selector_tab_work_bench = 2131231722;

    public static final int selector_tag = 2131231723;

    public static final int selector_tag_text = 2131231724;

    public static final int shape_back_bg = 2131231726;

    public static final int shape_fold_view = 2131231728;

    public static final int shape_label_normal = 2131231732;

    public static final int shape_label_press = 2131231733;

    public static final int shape_play_bg = 2131231735;

    public static final int shape_project_tab = 2131231736;

    public static final int shape_project_tab2 = 2131231737;

    public static final int shape_status_view_btn = 2131231738;

    public static final int shape_tag_normal = 2131231739;

    public static final int shape_tag_press = 2131231740;

    public static final int square_selector = 2131231756;

    private drawable() {}
  }

  public static final class id {
    public static final int LEFT = 2131296275;

    public static final int RIGHT = 2131296286;

    public static final int addImageView = 2131296377;

    public static final int all_message_content = 2131296390;

    public static final int asterisk = 2131296406;

    public static final int authentication = 2131296413;

    public static final int bottom = 2131296456;

    public static final int bottomContainer = 2131296457;

    public static final int bottomProgress = 2131296461;

    public static final int bottom_container = 2131296464;

    public static final int bottom_nav_view = 2131296466;

    public static final int bottom_progress = 2131296467;

    public static final int box = 2131296475;

    public static final int btnAgree = 2131296477;

    public static final int btnAppraise = 2131296478;

    public static final int btnCompany = 2131296480;

    public static final int btnDisagree = 2131296482;

    public static final int btnLogin = 2131296483;

    public static final int btnPersonal = 2131296484;

    public static final int btn_keys = 2131296486;

    public static final int bubble = 2131296491;

    public static final int catalogue = 2131296528;

    public static final int catalogueLoading = 2131296529;

    public static final int catalogueRecyclerView = 2131296530;

    public static final int changePw = 2131296543;

    public static final int chat_content = 2131296559;

    public static final int chat_group_team = 2131296560;

    public static final int chat_personal = 2131296585;

    public static final int checkBox = 2131296593;

    public static final int checkIn = 2131296594;

    public static final int circle = 2131296599;

    public static final int civCompany = 2131296602;

    public static final int civHead = 2131296603;

    public static final int civSchool = 2131296604;

    public static final int civTeacherHead = 2131296605;

    public static final int civUserHead = 2131296606;

    public static final int classRecycler = 2131296609;

    public static final int company_navigation = 2131296634;

    public static final int container = 2131296657;

    public static final int content = 2131296658;

    public static final int controlView = 2131296668;

    public static final int conversationView = 2131296670;

    public static final int currTime = 2131296711;

    public static final int curr_time = 2131296712;

    public static final int directory = 2131296747;

    public static final int dot = 2131296764;

    public static final int editText = 2131296794;

    public static final int etAccount = 2131296833;

    public static final int etAuth = 2131296834;

    public static final int etCaptcha = 2131296835;

    public static final int etCode = 2131296836;

    public static final int etCompanyName = 2131296837;

    public static final int etContent = 2131296838;

    public static final int etDepartment = 2131296839;

    public static final int etGroupName = 2131296840;

    public static final int etMark = 2131296842;

    public static final int etName = 2131296843;

    public static final int etOldPassWord = 2131296845;

    public static final int etOrgName = 2131296846;

    public static final int etPassWord = 2131296847;

    public static final int etPassWordAgain = 2131296848;

    public static final int etPhone = 2131296849;

    public static final int etPhoneCode = 2131296850;

    public static final int etQuestion = 2131296851;

    public static final int etReason = 2131296852;

    public static final int etSearch = 2131296853;

    public static final int fl_container = 2131296885;

    public static final int flowLayout = 2131296904;

    public static final int fullScreen = 2131296912;

    public static final int fullscreen = 2131296913;

    public static final int gv_keybord = 2131296936;

    public static final int handoutContent = 2131296937;

    public static final int home_index = 2131296946;

    public static final int home_learn = 2131296947;

    public static final int home_me = 2131296948;

    public static final int home_message = 2131296949;

    public static final int home_message_chat = 2131296950;

    public static final int home_navigation = 2131296951;

    public static final int home_square = 2131296952;

    public static final int idAdd = 2131296959;

    public static final int imgBack = 2131296969;

    public static final int imgDelete = 2131296970;

    public static final int ivAdd = 2131297014;

    public static final int ivAddress = 2131297015;

    public static final int ivAlbumDownLoad = 2131297016;

    public static final int ivAlbumLike = 2131297017;

    public static final int ivAlbumVideoLike = 2131297018;

    public static final int ivArrow = 2131297019;

    public static final int ivArrow2 = 2131297020;

    public static final int ivBack = 2131297022;

    public static final int ivBanner = 2131297023;

    public static final int ivBoardMsg = 2131297026;

    public static final int ivCalendar = 2131297027;

    public static final int ivCaptcha = 2131297034;

    public static final int ivChanging = 2131297035;

    public static final int ivCheck = 2131297036;

    public static final int ivCheckArrow = 2131297037;

    public static final int ivClassType = 2131297038;

    public static final int ivClose = 2131297040;

    public static final int ivCode = 2131297041;

    public static final int ivCollegeHead = 2131297042;

    public static final int ivComment1 = 2131297043;

    public static final int ivComment2 = 2131297044;

    public static final int ivCompanyLogo = 2131297045;

    public static final int ivCover = 2131297046;

    public static final int ivDateArrow = 2131297047;

    public static final int ivDel = 2131297053;

    public static final int ivDone = 2131297054;

    public static final int ivDrag = 2131297055;

    public static final int ivEmpty = 2131297057;

    public static final int ivExin = 2131297058;

    public static final int ivExpanded = 2131297059;

    public static final int ivFlash = 2131297060;

    public static final int ivGoodsIcon = 2131297062;

    public static final int ivGroupHead = 2131297063;

    public static final int ivHead = 2131297065;

    public static final int ivHeart1 = 2131297066;

    public static final int ivHeart2 = 2131297067;

    public static final int ivLine = 2131297070;

    public static final int ivLocation = 2131297071;

    public static final int ivLocationArrow = 2131297072;

    public static final int ivLogo = 2131297073;

    public static final int ivLogo2 = 2131297074;

    public static final int ivLook = 2131297075;

    public static final int ivMessage = 2131297076;

    public static final int ivMessageType = 2131297077;

    public static final int ivMore = 2131297078;

    public static final int ivMyCode = 2131297082;

    public static final int ivNote1 = 2131297083;

    public static final int ivNote2 = 2131297084;

    public static final int ivOffline = 2131297085;

    public static final int ivOrgClassLogo = 2131297086;

    public static final int ivOrgHead = 2131297087;

    public static final int ivOrgLogo = 2131297088;

    public static final int ivPlay = 2131297090;

    public static final int ivPlayArrow = 2131297091;

    public static final int ivPlayArrow2 = 2131297092;

    public static final int ivPlayCollect = 2131297093;

    public static final int ivPlayHeart = 2131297094;

    public static final int ivPlayNote = 2131297095;

    public static final int ivProgress = 2131297096;

    public static final int ivQa1 = 2131297097;

    public static final int ivQa2 = 2131297098;

    public static final int ivResultClose = 2131297100;

    public static final int ivResultTip = 2131297101;

    public static final int ivScan = 2131297102;

    public static final int ivSchool = 2131297103;

    public static final int ivSearch = 2131297104;

    public static final int ivSearchBack = 2131297105;

    public static final int ivSend = 2131297106;

    public static final int ivSetting = 2131297107;

    public static final int ivStatusIcon = 2131297110;

    public static final int ivSwitch1 = 2131297111;

    public static final int ivSwitch2 = 2131297112;

    public static final int ivTab1 = 2131297116;

    public static final int ivTab2 = 2131297117;

    public static final int ivTab3 = 2131297118;

    public static final int ivTab4 = 2131297119;

    public static final int ivTabImage = 2131297120;

    public static final int ivTabOne = 2131297121;

    public static final int ivTeacherArrow = 2131297122;

    public static final int ivTeamType = 2131297123;

    public static final int ivTodoArrow = 2131297125;

    public static final int ivTopLogo = 2131297126;

    public static final int ivTopRight = 2131297127;

    public static final int ivUserHead = 2131297130;

    public static final int ivVideo = 2131297132;

    public static final int iv_play = 2131297163;

    public static final int iv_thumb = 2131297174;

    public static final int layoutBack = 2131297195;

    public static final int left = 2131297200;

    public static final int likeView1 = 2131297209;

    public static final int likeView2 = 2131297210;

    public static final int line = 2131297213;

    public static final int llAd = 2131297226;

    public static final int llAdd = 2131297227;

    public static final int llAddFriend = 2131297228;

    public static final int llAlbumLike = 2131297229;

    public static final int llAuthentication = 2131297230;

    public static final int llAuthority = 2131297231;

    public static final int llBottom = 2131297232;

    public static final int llCity = 2131297233;

    public static final int llClassType = 2131297234;

    public static final int llCodeLogin = 2131297235;

    public static final int llCourse = 2131297236;

    public static final int llCreateTeam = 2131297237;

    public static final int llDate = 2131297238;

    public static final int llDistance = 2131297239;

    public static final int llDo = 2131297240;

    public static final int llDone = 2131297241;

    public static final int llEasyNotice = 2131297242;

    public static final int llEmpty = 2131297243;

    public static final int llHistory = 2131297245;

    public static final int llLastLearn = 2131297246;

    public static final int llLeft = 2131297247;

    public static final int llLike = 2131297248;

    public static final int llList = 2131297249;

    public static final int llLocation = 2131297250;

    public static final int llLogo = 2131297251;

    public static final int llLogout = 2131297252;

    public static final int llMyClasses = 2131297253;

    public static final int llMyCode = 2131297254;

    public static final int llMyConnections = 2131297255;

    public static final int llMyEnterprise = 2131297256;

    public static final int llMyFriends = 2131297257;

    public static final int llMySchool = 2131297258;

    public static final int llMyTeacher = 2131297259;

    public static final int llName = 2131297260;

    public static final int llNoLogin = 2131297261;

    public static final int llOffline = 2131297262;

    public static final int llOperate = 2131297264;

    public static final int llOperation1 = 2131297265;

    public static final int llOperation2 = 2131297266;

    public static final int llOrgName = 2131297267;

    public static final int llPasswordLogin = 2131297268;

    public static final int llPhoneCodeLogin = 2131297269;

    public static final int llRecommend = 2131297270;

    public static final int llRight = 2131297271;

    public static final int llRoot = 2131297272;

    public static final int llScan = 2131297273;

    public static final int llSelectSite = 2131297274;

    public static final int llSell = 2131297275;

    public static final int llSwitch = 2131297277;

    public static final int llTab = 2131297278;

    public static final int llTab1 = 2131297279;

    public static final int llTab2 = 2131297280;

    public static final int llTab3 = 2131297281;

    public static final int llTab4 = 2131297282;

    public static final int llTeaching = 2131297283;

    public static final int llTemporary = 2131297284;

    public static final int llTime = 2131297285;

    public static final int llTodo = 2131297286;

    public static final int llUserName = 2131297287;

    public static final int llWarn = 2131297288;

    public static final int llWeChatLogin = 2131297289;

    public static final int llWechatFriendShare = 2131297290;

    public static final int llWechatShare = 2131297291;

    public static final int load_more_load_complete_view = 2131297303;

    public static final int load_more_load_end_view = 2131297304;

    public static final int load_more_load_fail_view = 2131297305;

    public static final int load_more_loading_view = 2131297306;

    public static final int loading = 2131297307;

    public static final int loading1 = 2131297308;

    public static final int loading2 = 2131297309;

    public static final int loading3 = 2131297310;

    public static final int loading4 = 2131297311;

    public static final int loading_progress = 2131297313;

    public static final int loading_text = 2131297314;

    public static final int lock = 2131297332;

    public static final int mapView = 2131297352;

    public static final int message = 2131297411;

    public static final int message_content = 2131297425;

    public static final int myClasses = 2131297473;

    public static final int myColleagues = 2131297474;

    public static final int myConnections = 2131297475;

    public static final int myEnterprise = 2131297476;

    public static final int myFriends = 2131297477;

    public static final int myTeacher = 2131297479;

    public static final int myTeachers = 2131297480;

    public static final int net_warning_layout = 2131297493;

    public static final int non = 2131297505;

    public static final int noteContent = 2131297512;

    public static final int offline = 2131297522;

    public static final int orgRecycler = 2131297529;

    public static final int orgView = 2131297530;

    public static final int passwordInput = 2131297547;

    public static final int photoView = 2131297554;

    public static final int plaintext = 2131297567;

    public static final int playSeekBar = 2131297568;

    public static final int play_btn = 2131297569;

    public static final int player = 2131297577;

    public static final int point = 2131297821;

    public static final int ratingBar = 2131297878;

    public static final int recyclerView = 2131297895;

    public static final int recyclerView1 = 2131297896;

    public static final int recyclerView2 = 2131297897;

    public static final int recyclerView3 = 2131297898;

    public static final int recyclerViewOne = 2131297899;

    public static final int recyclerViewTwo = 2131297900;

    public static final int redDot = 2131297901;

    public static final int refreshLayout = 2131297902;

    public static final int right = 2131297918;

    public static final int rightBottom = 2131297919;

    public static final int rightCenter = 2131297920;

    public static final int rightTop = 2131297923;

    public static final int rivAlbum = 2131297930;

    public static final int rivAlbumVideo = 2131297931;

    public static final int rivClassHead = 2131297932;

    public static final int rivCode = 2131297933;

    public static final int rivConnectionsHead = 2131297934;

    public static final int rivConversationHead = 2131297935;

    public static final int rivConversationHead2 = 2131297936;

    public static final int rivEnterpriseHead = 2131297937;

    public static final int rivFriendHead = 2131297938;

    public static final int rivGroupHead = 2131297939;

    public static final int rivLocation = 2131297940;

    public static final int rivRegion = 2131297941;

    public static final int rivSchoolHead = 2131297942;

    public static final int rivServiceHead = 2131297943;

    public static final int rivTeacherHead = 2131297944;

    public static final int rivUserHead = 2131297945;

    public static final int rlAddSchool = 2131297946;

    public static final int rlBack = 2131297947;

    public static final int rlBanner = 2131297948;

    public static final int rlBig = 2131297949;

    public static final int rlBottom = 2131297950;

    public static final int rlCall = 2131297951;

    public static final int rlCode = 2131297952;

    public static final int rlComment = 2131297953;

    public static final int rlCompany = 2131297954;

    public static final int rlCompanyInfo = 2131297955;

    public static final int rlContent = 2131297956;

    public static final int rlConversation = 2131297957;

    public static final int rlCurrent = 2131297958;

    public static final int rlDone = 2131297959;

    public static final int rlDrag = 2131297960;

    public static final int rlEasyActive = 2131297961;

    public static final int rlEasyActiveTip = 2131297962;

    public static final int rlEasyCollege = 2131297963;

    public static final int rlEasyCollegeTip = 2131297964;

    public static final int rlEasySystem = 2131297965;

    public static final int rlEasySystemTip = 2131297966;

    public static final int rlFeedbackContent = 2131297967;

    public static final int rlGoods = 2131297968;

    public static final int rlGrouping = 2131297969;

    public static final int rlGroups = 2131297970;

    public static final int rlHead = 2131297971;

    public static final int rlIcon = 2131297972;

    public static final int rlLabel = 2131297973;

    public static final int rlLeft = 2131297974;

    public static final int rlLogOut = 2131297975;

    public static final int rlMapLocation = 2131297976;

    public static final int rlMe = 2131297977;

    public static final int rlNewFriend = 2131297978;

    public static final int rlNewFriendNotice = 2131297979;

    public static final int rlNext = 2131297980;

    public static final int rlNotice = 2131297981;

    public static final int rlQrCode = 2131297982;

    public static final int rlRePlay = 2131297983;

    public static final int rlReason = 2131297984;

    public static final int rlRedPointAddress = 2131297985;

    public static final int rlRedPointMsg = 2131297986;

    public static final int rlRedPointTodo = 2131297987;

    public static final int rlRegion = 2131297988;

    public static final int rlResult = 2131297989;

    public static final int rlRight = 2131297991;

    public static final int rlScan = 2131297992;

    public static final int rlSchool = 2131297993;

    public static final int rlSchoolHead = 2131297994;

    public static final int rlSearch = 2131297995;

    public static final int rlSeek = 2131297996;

    public static final int rlService = 2131297997;

    public static final int rlServiceText = 2131297998;

    public static final int rlServices = 2131297999;

    public static final int rlSkip = 2131298000;

    public static final int rlSort = 2131298001;

    public static final int rlState = 2131298002;

    public static final int rlTags = 2131298003;

    public static final int rlTaskStatus = 2131298004;

    public static final int rlTeacherTop = 2131298005;

    public static final int rlTip = 2131298006;

    public static final int rlTitle = 2131298007;

    public static final int rlTop = 2131298008;

    public static final int rlUserInfo = 2131298009;

    public static final int rlVideoPlayer1 = 2131298010;

    public static final int rlVideoPlayer2 = 2131298011;

    public static final int rlView1 = 2131298012;

    public static final int rlView2 = 2131298013;

    public static final int rvSelect = 2131298030;

    public static final int rvTeacher = 2131298031;

    public static final int sbAccept = 2131298051;

    public static final int sbAdd = 2131298052;

    public static final int sbAgree = 2131298053;

    public static final int sbAll = 2131298054;

    public static final int sbApply = 2131298055;

    public static final int sbAppraise = 2131298056;

    public static final int sbAsk = 2131298057;

    public static final int sbCancel = 2131298058;

    public static final int sbDone = 2131298059;

    public static final int sbKnow = 2131298060;

    public static final int sbLogOut = 2131298061;

    public static final int sbLogin = 2131298062;

    public static final int sbLogout = 2131298063;

    public static final int sbMine = 2131298064;

    public static final int sbNavigation = 2131298065;

    public static final int sbReject = 2131298066;

    public static final int sbSignIn = 2131298067;

    public static final int sbSubmit = 2131298068;

    public static final int sbSure = 2131298069;

    public static final int sbTeacher = 2131298070;

    public static final int sbVerifyFace = 2131298071;

    public static final int scrm_navigation = 2131298076;

    public static final int scrollView = 2131298080;

    public static final int seekBar = 2131298113;

    public static final int selectView = 2131298114;

    public static final int shadowLayout = 2131298121;

    public static final int sortView = 2131298162;

    public static final int srl_classics_arrow = 2131298181;

    public static final int srl_classics_center = 2131298182;

    public static final int srl_classics_progress = 2131298183;

    public static final int srl_classics_title = 2131298184;

    public static final int srl_classics_update = 2131298185;

    public static final int start_play = 2131298192;

    public static final int status_btn = 2131298197;

    public static final int stvAd = 2131298205;

    public static final int stvCertification = 2131298206;

    public static final int stvContent = 2131298207;

    public static final int stvCustomer = 2131298208;

    public static final int stvPhone = 2131298209;

    public static final int stvPrivacy = 2131298210;

    public static final int stvRealName = 2131298211;

    public static final int stvUse = 2131298212;

    public static final int stvUserEducation = 2131298213;

    public static final int stvUserInfo = 2131298214;

    public static final int stvUserName = 2131298215;

    public static final int stvUserNation = 2131298216;

    public static final int stvUserSex = 2131298217;

    public static final int stvVersion = 2131298218;

    public static final int stvWeChat = 2131298219;

    public static final int superCache = 2131298230;

    public static final int superCheck = 2131298231;

    public static final int surface_container = 2131298234;

    public static final int tabLayout = 2131298245;

    public static final int tab_book = 2131298248;

    public static final int tab_enterprise = 2131298249;

    public static final int tab_exam = 2131298250;

    public static final int tab_home = 2131298251;

    public static final int tab_learn = 2131298252;

    public static final int tab_manage = 2131298253;

    public static final int tab_me = 2131298254;

    public static final int tab_performance = 2131298255;

    public static final int tab_project = 2131298256;

    public static final int tagFlowLayout = 2131298258;

    public static final int teaching = 2131298274;

    public static final int thumb = 2131298297;

    public static final int tiktok_View = 2131298299;

    public static final int titleBar = 2131298305;

    public static final int titleBar1 = 2131298306;

    public static final int titleBar2 = 2131298307;

    public static final int titleBar3 = 2131298308;

    public static final int top = 2131298324;

    public static final int topHead = 2131298326;

    public static final int topRecyclerView = 2131298330;

    public static final int totalTime = 2131298337;

    public static final int total_time = 2131298338;

    public static final int tvAMap = 2131298350;

    public static final int tvAccessTime = 2131298352;

    public static final int tvActiveName = 2131298353;

    public static final int tvAddress = 2131298354;

    public static final int tvAgree = 2131298355;

    public static final int tvAlbumContent = 2131298356;

    public static final int tvAlbumName = 2131298357;

    public static final int tvAlbumNum = 2131298358;

    public static final int tvAlbumPicture = 2131298359;

    public static final int tvAlbumTitle = 2131298360;

    public static final int tvAlbumVideoLikeNum = 2131298361;

    public static final int tvAlbumVideoName = 2131298362;

    public static final int tvAnswer = 2131298364;

    public static final int tvApplyTime = 2131298365;

    public static final int tvAuditRecords = 2131298367;

    public static final int tvAuthNumTip = 2131298368;

    public static final int tvBaiduMap = 2131298369;

    public static final int tvBind = 2131298370;

    public static final int tvBindName = 2131298371;

    public static final int tvBindStatus = 2131298372;

    public static final int tvCancel = 2131298376;

    public static final int tvCancellation = 2131298378;

    public static final int tvCatalogueName = 2131298379;

    public static final int tvCenterText = 2131298380;

    public static final int tvCityName = 2131298381;

    public static final int tvClassInfo = 2131298382;

    public static final int tvClassName = 2131298383;

    public static final int tvClassNum = 2131298384;

    public static final int tvClassType = 2131298385;

    public static final int tvClause = 2131298386;

    public static final int tvClean = 2131298387;

    public static final int tvCodeLogin = 2131298388;

    public static final int tvCodeModify = 2131298389;

    public static final int tvColleagueNum = 2131298390;

    public static final int tvColleagueTip = 2131298391;

    public static final int tvCollegeName = 2131298392;

    public static final int tvCollegeTip = 2131298393;

    public static final int tvCommentContent = 2131298394;

    public static final int tvCommentName = 2131298395;

    public static final int tvCommentTime = 2131298396;

    public static final int tvCompanyName = 2131298397;

    public static final int tvCompanyType = 2131298398;

    public static final int tvConnectionsName = 2131298400;

    public static final int tvContent = 2131298401;

    public static final int tvConversationContent = 2131298402;

    public static final int tvConversationName = 2131298403;

    public static final int tvConversationTime = 2131298404;

    public static final int tvCourseLength = 2131298407;

    public static final int tvCourseName = 2131298408;

    public static final int tvCourseName2 = 2131298409;

    public static final int tvCourseTime = 2131298410;

    public static final int tvCurrent = 2131298411;

    public static final int tvDate = 2131298412;

    public static final int tvDeadline = 2131298413;

    public static final int tvDeadlineDo = 2131298414;

    public static final int tvDefinition = 2131298416;

    public static final int tvDelete = 2131298417;

    public static final int tvDisagree = 2131298418;

    public static final int tvDistance = 2131298419;

    public static final int tvDo = 2131298420;

    public static final int tvDone = 2131298421;

    public static final int tvEasyActiveNum = 2131298422;

    public static final int tvEasyActiveTip = 2131298423;

    public static final int tvEasyCollegeNum = 2131298424;

    public static final int tvEasyCollegeTip = 2131298425;

    public static final int tvEasySystemNum = 2131298426;

    public static final int tvEasySystemTip = 2131298427;

    public static final int tvEdit = 2131298428;

    public static final int tvEducation = 2131298429;

    public static final int tvEnterpriseName = 2131298431;

    public static final int tvEnterpriseNum = 2131298432;

    public static final int tvExamineTime = 2131298433;

    public static final int tvFlowEmpty = 2131298435;

    public static final int tvForget = 2131298436;

    public static final int tvFriendId = 2131298437;

    public static final int tvFriendName = 2131298438;

    public static final int tvFriendNotes = 2131298439;

    public static final int tvFriendsNum = 2131298440;

    public static final int tvGetCode = 2131298441;

    public static final int tvGoHere = 2131298443;

    public static final int tvGoodsPrice = 2131298444;

    public static final int tvGoodsSchoolName = 2131298445;

    public static final int tvGoodsTitle = 2131298446;

    public static final int tvGroupName = 2131298447;

    public static final int tvGroupingName = 2131298448;

    public static final int tvImageNumTip = 2131298452;

    public static final int tvInitiate = 2131298453;

    public static final int tvInvitation = 2131298455;

    public static final int tvInviteTip = 2131298459;

    public static final int tvItem = 2131298460;

    public static final int tvJoin = 2131298461;

    public static final int tvJoinOther = 2131298462;

    public static final int tvLabel = 2131298463;

    public static final int tvLikeNum = 2131298464;

    public static final int tvLineStatus = 2131298465;

    public static final int tvLocation = 2131298466;

    public static final int tvLocationName = 2131298467;

    public static final int tvLogOut2 = 2131298468;

    public static final int tvLogout = 2131298469;

    public static final int tvMan = 2131298470;

    public static final int tvManager = 2131298471;

    public static final int tvMapLocationContent = 2131298472;

    public static final int tvMapLocationTitle = 2131298473;

    public static final int tvMapName = 2131298474;

    public static final int tvMessageContent = 2131298477;

    public static final int tvMessageMore = 2131298478;

    public static final int tvMessageTime = 2131298479;

    public static final int tvMessageTitle = 2131298481;

    public static final int tvMessageType = 2131298482;

    public static final int tvMore1 = 2131298483;

    public static final int tvMore2 = 2131298484;

    public static final int tvMore3 = 2131298485;

    public static final int tvMsgNum = 2131298486;

    public static final int tvMyClassesNum = 2131298487;

    public static final int tvMyConnectionsNum = 2131298488;

    public static final int tvMyEnterpriseNum = 2131298489;

    public static final int tvMyFriendNum = 2131298490;

    public static final int tvMyFriendsNum = 2131298491;

    public static final int tvMyTeacherNum = 2131298492;

    public static final int tvName = 2131298493;

    public static final int tvName2 = 2131298494;

    public static final int tvNation = 2131298495;

    public static final int tvNewFriendNoticeNum = 2131298496;

    public static final int tvNoteContent = 2131298498;

    public static final int tvNoteName = 2131298499;

    public static final int tvNoticeAuthor = 2131298500;

    public static final int tvNoticeIntro = 2131298501;

    public static final int tvNoticeNum = 2131298502;

    public static final int tvNoticeTime = 2131298503;

    public static final int tvNoticeTitle = 2131298504;

    public static final int tvNuAgree = 2131298505;

    public static final int tvNumTip = 2131298506;

    public static final int tvOne = 2131298507;

    public static final int tvOpenTime = 2131298508;

    public static final int tvOrgChildName = 2131298509;

    public static final int tvOrgClassName = 2131298510;

    public static final int tvOrgName = 2131298511;

    public static final int tvPassWord = 2131298514;

    public static final int tvPassWordModify = 2131298515;

    public static final int tvPhone = 2131298516;

    public static final int tvPlatformTenantName = 2131298517;

    public static final int tvPrivacy = 2131298518;

    public static final int tvProblem = 2131298519;

    public static final int tvProgress = 2131298520;

    public static final int tvProjectName = 2131298521;

    public static final int tvRatingTip = 2131298523;

    public static final int tvReLocation = 2131298524;

    public static final int tvReason = 2131298525;

    public static final int tvRecords = 2131298526;

    public static final int tvRedPointAddressNum = 2131298527;

    public static final int tvRedPointMsgNum = 2131298528;

    public static final int tvRedPointTodoNum = 2131298529;

    public static final int tvRefresh = 2131298530;

    public static final int tvRegionContent = 2131298531;

    public static final int tvRegionName = 2131298532;

    public static final int tvRegionPhone = 2131298533;

    public static final int tvRegister = 2131298534;

    public static final int tvRemove = 2131298537;

    public static final int tvReply = 2131298538;

    public static final int tvResultTip = 2131298540;

    public static final int tvSavePicture = 2131298543;

    public static final int tvSchoolInfo = 2131298544;

    public static final int tvSchoolName = 2131298545;

    public static final int tvSearch = 2131298546;

    public static final int tvSectionDoneNum = 2131298547;

    public static final int tvSectionNum = 2131298548;

    public static final int tvSectionProgress = 2131298549;

    public static final int tvSelectName = 2131298550;

    public static final int tvSelectNum = 2131298551;

    public static final int tvSelectSite = 2131298552;

    public static final int tvSendCode = 2131298553;

    public static final int tvSerialNumber = 2131298554;

    public static final int tvServiceContent = 2131298555;

    public static final int tvServiceContentText = 2131298556;

    public static final int tvServiceInfo = 2131298557;

    public static final int tvServiceName = 2131298558;

    public static final int tvServiceTitle = 2131298559;

    public static final int tvServiceTitleText = 2131298560;

    public static final int tvSiteName = 2131298563;

    public static final int tvSkip = 2131298564;

    public static final int tvSortName = 2131298565;

    public static final int tvSpeed = 2131298566;

    public static final int tvState = 2131298567;

    public static final int tvStateTip = 2131298568;

    public static final int tvStatistics = 2131298569;

    public static final int tvStatus = 2131298570;

    public static final int tvStatusCompany = 2131298571;

    public static final int tvStatusTip = 2131298572;

    public static final int tvSure = 2131298573;

    public static final int tvSwitchSchool = 2131298574;

    public static final int tvTab1 = 2131298578;

    public static final int tvTab2 = 2131298579;

    public static final int tvTab3 = 2131298580;

    public static final int tvTab4 = 2131298581;

    public static final int tvTabName = 2131298582;

    public static final int tvTags = 2131298583;

    public static final int tvTakePicture = 2131298585;

    public static final int tvTaskContent = 2131298586;

    public static final int tvTaskName = 2131298587;

    public static final int tvTaskStatus = 2131298588;

    public static final int tvTeacherJob = 2131298589;

    public static final int tvTeacherName = 2131298590;

    public static final int tvTeacherTitleTip = 2131298591;

    public static final int tvTemporaryAccess = 2131298596;

    public static final int tvTencentMap = 2131298597;

    public static final int tvThree = 2131298598;

    public static final int tvTime = 2131298599;

    public static final int tvTitle = 2131298602;

    public static final int tvTitleNum = 2131298603;

    public static final int tvTitleTip = 2131298604;

    public static final int tvTodo = 2131298605;

    public static final int tvTwo = 2131298606;

    public static final int tvUndo = 2131298607;

    public static final int tvUserAccount = 2131298610;

    public static final int tvUserClass = 2131298611;

    public static final int tvUserClause = 2131298612;

    public static final int tvUserJob = 2131298614;

    public static final int tvUserMarks = 2131298615;

    public static final int tvUserName = 2131298616;

    public static final int tvVerifyFace = 2131298617;

    public static final int tvVerifyState = 2131298618;

    public static final int tvVersion = 2131298619;

    public static final int tvVideoSchedule = 2131298620;

    public static final int tvVideoTime = 2131298621;

    public static final int tvWoman = 2131298622;

    public static final int tv_badge_num = 2131298634;

    public static final int tv_prompt = 2131298676;

    public static final int tv_title = 2131298697;

    public static final int userRecycler = 2131298718;

    public static final int userView = 2131298720;

    public static final int verificationView = 2131298729;

    public static final int videoView = 2131298736;

    public static final int videoView2 = 2131298737;

    public static final int videoViewOne = 2131298739;

    public static final int videoViewTwo = 2131298742;

    public static final int viewPager = 2131298752;

    public static final int webView = 2131298826;

    public static final int whiteBoardView = 2131298829;

    private id() {}
  }

  public static final class layout {
    public static final int activity_about_echat = 2131492915;

    public static final int activity_about_us = 2131492916;

    public static final int activity_add_course_note = 2131492917;

    public static final int activity_add_friend = 2131492918;

    public static final int activity_address_book = 2131492919;

    public static final int activity_apply_join_company = 2131492920;

    public static final int activity_audit_records = 2131492921;

    public static final int activity_audit_records2 = 2131492922;

    public static final int activity_bind_company = 2131492923;

    public static final int activity_bind_company_status = 2131492924;

    public static final int activity_bind_phone = 2131492925;

    public static final int activity_cancel_account = 2131492927;

    public static final int activity_ce_college = 2131492929;

    public static final int activity_change_password = 2131492930;

    public static final int activity_change_password_code = 2131492931;

    public static final int activity_chat_list = 2131492932;

    public static final int activity_choose_join_company = 2131492933;

    public static final int activity_cloud_bind_phone = 2131492934;

    public static final int activity_cloud_forget_password = 2131492935;

    public static final int activity_cloud_invite_code = 2131492936;

    public static final int activity_cloud_password_login = 2131492937;

    public static final int activity_cloud_phone_login = 2131492938;

    public static final int activity_cloud_reset_password = 2131492939;

    public static final int activity_cloud_school = 2131492940;

    public static final int activity_cloud_school2 = 2131492941;

    public static final int activity_company_management = 2131492942;

    public static final int activity_company_password = 2131492943;

    public static final int activity_course = 2131492944;

    public static final int activity_course_add_appraise = 2131492945;

    public static final int activity_course_bord = 2131492946;

    public static final int activity_course_player = 2131492947;

    public static final int activity_course_two = 2131492948;

    public static final int activity_create_group_team = 2131492949;

    public static final int activity_custom_web = 2131492950;

    public static final int activity_ee_board = 2131492952;

    public static final int activity_ee_board2 = 2131492953;

    public static final int activity_enterprise_detail = 2131492955;

    public static final int activity_enterprise_secondary = 2131492956;

    public static final int activity_feed_back = 2131492957;

    public static final int activity_forget_password = 2131492958;

    public static final int activity_friend_search = 2131492959;

    public static final int activity_group = 2131492960;

    public static final int activity_group_team_chat = 2131492962;

    public static final int activity_home_system_message = 2131492963;

    public static final int activity_in_cloud_school = 2131492964;

    public static final int activity_join_company_success = 2131492965;

    public static final int activity_join_company_tip = 2131492966;

    public static final int activity_join_school = 2131492967;

    public static final int activity_live_white_board = 2131492968;

    public static final int activity_login = 2131492970;

    public static final int activity_main2 = 2131492971;

    public static final int activity_my_gorup_team_detail = 2131492972;

    public static final int activity_my_group_team = 2131492973;

    public static final int activity_my_school = 2131492974;

    public static final int activity_nation_choice = 2131492975;

    public static final int activity_new_friend = 2131492976;

    public static final int activity_notice_detail = 2131492977;

    public static final int activity_notice_list = 2131492978;

    public static final int activity_only_verify_face = 2131492979;

    public static final int activity_org_address = 2131492980;

    public static final int activity_org_address_detail = 2131492981;

    public static final int activity_org_class_detail = 2131492982;

    public static final int activity_other_course = 2131492983;

    public static final int activity_password_login = 2131492986;

    public static final int activity_personal_chat = 2131492987;

    public static final int activity_phone_login = 2131492988;

    public static final int activity_policy_web = 2131492989;

    public static final int activity_recommend_school = 2131492993;

    public static final int activity_reset_password = 2131492994;

    public static final int activity_school_album = 2131492995;

    public static final int activity_school_album_look = 2131492996;

    public static final int activity_school_map = 2131492997;

    public static final int activity_scrm = 2131492998;

    public static final int activity_search_join_company = 2131492999;

    public static final int activity_select_company = 2131493000;

    public static final int activity_select_site = 2131493001;

    public static final int activity_service_account = 2131493002;

    public static final int activity_service_account_message = 2131493003;

    public static final int activity_set_password = 2131493004;

    public static final int activity_set_user_info = 2131493005;

    public static final int activity_setting = 2131493006;

    public static final int activity_switch_company = 2131493007;

    public static final int activity_temporary = 2131493008;

    public static final int activity_temporary_access = 2131493009;

    public static final int activity_test = 2131493010;

    public static final int activity_transparent_web = 2131493011;

    public static final int activity_user_data = 2131493012;

    public static final int activity_user_head = 2131493013;

    public static final int activity_user_name = 2131493014;

    public static final int activity_video_tiktok = 2131493015;

    public static final int activity_vod_white_board = 2131493016;

    public static final int activity_welcome = 2131493018;

    public static final int brvah_quick_view_load_more = 2131493030;

    public static final int custom_add_view = 2131493084;

    public static final int custom_item_view = 2131493086;

    public static final int dialog_edition_popoup = 2131493105;

    public static final int dialog_education_choice = 2131493106;

    public static final int dialog_eeboard_sign_in = 2131493107;

    public static final int dialog_friend_code = 2131493111;

    public static final int dialog_learn_update = 2131493116;

    public static final int dialog_log_out = 2131493118;

    public static final int dialog_login_agree = 2131493119;

    public static final int dialog_map_choice = 2131493120;

    public static final int dialog_picture_selection = 2131493121;

    public static final int dialog_policy = 2131493122;

    public static final int dialog_policy_confirm = 2131493123;

    public static final int dialog_sex_choice = 2131493124;

    public static final int dialog_todo_choice = 2131493125;

    public static final int dialog_trial_done = 2131493126;

    public static final int dialog_verify_code = 2131493127;

    public static final int dialog_verify_face = 2131493128;

    public static final int dialog_wechat_share = 2131493129;

    public static final int fragment_accept_friend = 2131493141;

    public static final int fragment_add_friend = 2131493142;

    public static final int fragment_bottom_popup = 2131493143;

    public static final int fragment_ce_enterprise = 2131493144;

    public static final int fragment_ce_exam = 2131493145;

    public static final int fragment_ce_home = 2131493146;

    public static final int fragment_ce_learn = 2131493147;

    public static final int fragment_ce_me = 2131493148;

    public static final int fragment_ce_message = 2131493149;

    public static final int fragment_chat_conversation = 2131493150;

    public static final int fragment_chat_to_do = 2131493151;

    public static final int fragment_cloud_search_school = 2131493152;

    public static final int fragment_cloud_select_school = 2131493153;

    public static final int fragment_company_book = 2131493154;

    public static final int fragment_company_home = 2131493155;

    public static final int fragment_company_me = 2131493156;

    public static final int fragment_course_appraise = 2131493157;

    public static final int fragment_course_catalogue = 2131493158;

    public static final int fragment_course_handout = 2131493159;

    public static final int fragment_course_note = 2131493160;

    public static final int fragment_course_qa = 2131493161;

    public static final int fragment_create_group_team_name = 2131493162;

    public static final int fragment_custom_conversation = 2131493163;

    public static final int fragment_do_add_friend = 2131493164;

    public static final int fragment_eeboard_comment = 2131493165;

    public static final int fragment_eeboard_note = 2131493166;

    public static final int fragment_eeboard_qa = 2131493167;

    public static final int fragment_employee_verify = 2131493168;

    public static final int fragment_group_all = 2131493169;

    public static final int fragment_group_me = 2131493170;

    public static final int fragment_home_address_book = 2131493172;

    public static final int fragment_home_all_message = 2131493173;

    public static final int fragment_home_conversation = 2131493174;

    public static final int fragment_home_grow_up = 2131493175;

    public static final int fragment_home_index = 2131493176;

    public static final int fragment_home_index2 = 2131493177;

    public static final int fragment_home_me = 2131493178;

    public static final int fragment_home_message_chat = 2131493179;

    public static final int fragment_home_nologin = 2131493180;

    public static final int fragment_home_square = 2131493181;

    public static final int fragment_home_study = 2131493182;

    public static final int fragment_home_system_message = 2131493183;

    public static final int fragment_my_cloud_recommend_school = 2131493184;

    public static final int fragment_my_cloud_school = 2131493185;

    public static final int fragment_my_school = 2131493186;

    public static final int fragment_my_school_search = 2131493187;

    public static final int fragment_note_detail = 2131493188;

    public static final int fragment_qa_add = 2131493196;

    public static final int fragment_recommend_school = 2131493197;

    public static final int fragment_recommend_school_search = 2131493198;

    public static final int fragment_school_album = 2131493199;

    public static final int fragment_school_album_comment = 2131493200;

    public static final int fragment_school_album_pic = 2131493201;

    public static final int fragment_school_album_video = 2131493202;

    public static final int fragment_school_apply = 2131493203;

    public static final int fragment_school_apply2 = 2131493204;

    public static final int fragment_scrm_home = 2131493205;

    public static final int fragment_scrm_manage = 2131493206;

    public static final int fragment_scrm_me = 2131493207;

    public static final int fragment_scrm_performance = 2131493208;

    public static final int fragment_scrm_project = 2131493209;

    public static final int fragment_select_city = 2131493210;

    public static final int fragment_switch_school = 2131493211;

    public static final int fragment_temporary = 2131493212;

    public static final int fragment_temporary_search = 2131493213;

    public static final int fragment_to_do = 2131493215;

    public static final int fragment_verify_code = 2131493216;

    public static final int fragment_verify_face = 2131493217;

    public static final int grid_item_virtual_keyboard = 2131493281;

    public static final int item_add_friend = 2131493284;

    public static final int item_address_book_class = 2131493285;

    public static final int item_address_book_connections = 2131493286;

    public static final int item_address_book_connections2 = 2131493287;

    public static final int item_address_book_enterprise = 2131493288;

    public static final int item_address_book_friend = 2131493289;

    public static final int item_address_book_friend2 = 2131493290;

    public static final int item_address_book_teacher = 2131493291;

    public static final int item_address_book_teacher_title = 2131493292;

    public static final int item_audit_records = 2131493293;

    public static final int item_audit_records2 = 2131493294;

    public static final int item_bind_company = 2131493295;

    public static final int item_city = 2131493297;

    public static final int item_conversation_sort = 2131493298;

    public static final int item_course_appraise = 2131493299;

    public static final int item_course_catalogue_one = 2131493300;

    public static final int item_course_catalogue_three = 2131493301;

    public static final int item_course_catalogue_two = 2131493302;

    public static final int item_course_note = 2131493303;

    public static final int item_course_qa = 2131493304;

    public static final int item_course_top_tearcher = 2131493305;

    public static final int item_create_group_team_colleague = 2131493306;

    public static final int item_create_group_team_colleague_title = 2131493307;

    public static final int item_create_group_team_friends = 2131493308;

    public static final int item_create_group_team_select = 2131493309;

    public static final int item_custom_conversation = 2131493310;

    public static final int item_education_choice = 2131493312;

    public static final int item_eeboard_comment = 2131493313;

    public static final int item_enterprise_detail = 2131493314;

    public static final int item_enterprise_secondary_department = 2131493315;

    public static final int item_enterprise_secondary_directory = 2131493316;

    public static final int item_enterprise_secondary_user = 2131493317;

    public static final int item_friend_search_friend = 2131493318;

    public static final int item_friend_search_group = 2131493319;

    public static final int item_group = 2131493320;

    public static final int item_home_system_message = 2131493321;

    public static final int item_im_goods = 2131493322;

    public static final int item_im_service = 2131493323;

    public static final int item_join_school = 2131493324;

    public static final int item_label = 2131493325;

    public static final int item_my_cloud_school = 2131493326;

    public static final int item_my_cloud_school2 = 2131493327;

    public static final int item_my_cloud_school_sort = 2131493328;

    public static final int item_my_group_team_class = 2131493329;

    public static final int item_my_group_team_detail_friend = 2131493330;

    public static final int item_my_group_team_detail_teacher = 2131493331;

    public static final int item_my_group_team_friend = 2131493332;

    public static final int item_nation_choice = 2131493333;

    public static final int item_new_friend = 2131493334;

    public static final int item_notice_list = 2131493335;

    public static final int item_org_address_catalogue = 2131493336;

    public static final int item_org_address_detail_org = 2131493337;

    public static final int item_org_address_detail_user = 2131493338;

    public static final int item_org_address_first = 2131493339;

    public static final int item_org_address_second = 2131493340;

    public static final int item_org_class = 2131493341;

    public static final int item_org_class_detail = 2131493342;

    public static final int item_org_user = 2131493343;

    public static final int item_school_album = 2131493350;

    public static final int item_school_album2 = 2131493351;

    public static final int item_school_album_comment = 2131493352;

    public static final int item_school_album_look = 2131493353;

    public static final int item_school_album_tab = 2131493354;

    public static final int item_school_map = 2131493355;

    public static final int item_search_join_company = 2131493356;

    public static final int item_select_city = 2131493357;

    public static final int item_select_company = 2131493358;

    public static final int item_select_site = 2131493359;

    public static final int item_service_account = 2131493360;

    public static final int item_site_city = 2131493361;

    public static final int item_switch_company = 2131493362;

    public static final int item_tag = 2131493363;

    public static final int item_temporary_access = 2131493364;

    public static final int item_temporary_access_title = 2131493365;

    public static final int item_to_do = 2131493367;

    public static final int item_to_do2 = 2131493368;

    public static final int item_video_tiktok = 2131493369;

    public static final int layout_badge = 2131493376;

    public static final int layout_chat_add_popup = 2131493377;

    public static final int layout_course_catalogue_top = 2131493378;

    public static final int layout_course_video_controller = 2131493379;

    public static final int layout_custom_video = 2131493380;

    public static final int layout_eeboard_video_controller = 2131493381;

    public static final int layout_eeboard_vod_control = 2131493382;

    public static final int layout_exin_top_right = 2131493383;

    public static final int layout_fragment_viewpager = 2131493384;

    public static final int layout_initiate_group = 2131493385;

    public static final int layout_learn_top_left = 2131493386;

    public static final int layout_learn_top_right = 2131493387;

    public static final int layout_message_top_right = 2131493388;

    public static final int layout_nim_msg_popup = 2131493389;

    public static final int layout_player_complete = 2131493390;

    public static final int layout_player_title = 2131493391;

    public static final int layout_popup_custom_conversation = 2131493392;

    public static final int layout_prepare_view = 2131493393;

    public static final int layout_select_company_popup = 2131493394;

    public static final int layout_tiktok_controller = 2131493395;

    public static final int layout_top_audit_record = 2131493396;

    public static final int layout_top_location = 2131493397;

    public static final int layout_top_location2 = 2131493398;

    public static final int layout_top_right = 2131493399;

    public static final int layout_top_right_message = 2131493400;

    public static final int layout_top_work_bench_right = 2131493401;

    public static final int layout_trajectory = 2131493402;

    public static final int layout_virtual_keyboard = 2131493403;

    public static final int layout_vod_control_view = 2131493404;

    public static final int layout_web_back = 2131493405;

    public static final int my_classics_header = 2131493465;

    public static final int view_item_fold_down = 2131493635;

    public static final int view_item_fold_up = 2131493636;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_nav_menu2 = 2131623936;

    public static final int ce_nav_menu = 2131623937;

    public static final int company_nav_menu = 2131623938;

    public static final int scrm_nav_menu = 2131623939;

    private menu() {}
  }

  public static final class mipmap {
    public static final int app_bg = 2131689472;

    public static final int app_check_n = 2131689473;

    public static final int app_check_un = 2131689474;

    public static final int app_close = 2131689475;

    public static final int app_cloud_bg = 2131689476;

    public static final int app_cloud_check = 2131689477;

    public static final int app_cloud_check_un = 2131689478;

    public static final int app_cloud_close = 2131689479;

    public static final int app_default_image = 2131689480;

    public static final int app_default_user_image = 2131689481;

    public static final int app_icon_arrow_down = 2131689482;

    public static final int app_icon_arrow_up = 2131689483;

    public static final int app_icon_back = 2131689484;

    public static final int app_icon_drop = 2131689485;

    public static final int app_icon_more = 2131689486;

    public static final int app_icon_not_verified = 2131689487;

    public static final int app_icon_password = 2131689488;

    public static final int app_icon_password2 = 2131689489;

    public static final int app_icon_pw_hide = 2131689490;

    public static final int app_icon_pw_show = 2131689491;

    public static final int app_icon_sms = 2131689492;

    public static final int app_icon_study_group = 2131689493;

    public static final int app_icon_title_back = 2131689494;

    public static final int app_icon_tobe_verified = 2131689495;

    public static final int app_icon_trial_done = 2131689496;

    public static final int app_icon_verified = 2131689497;

    public static final int app_icon_wechat = 2131689498;

    public static final int bg_calendar = 2131689499;

    public static final int bg_ce_me = 2131689500;

    public static final int bg_home_index_location = 2131689501;

    public static final int bg_home_index_location2 = 2131689502;

    public static final int bg_home_index_location_arrow = 2131689503;

    public static final int bg_home_index_location_arrow2 = 2131689504;

    public static final int bg_home_index_right = 2131689505;

    public static final int bg_home_index_right2 = 2131689506;

    public static final int bg_home_index_top = 2131689507;

    public static final int bg_school_album = 2131689508;

    public static final int bg_seize = 2131689509;

    public static final int bg_sign_in = 2131689510;

    public static final int close_circle = 2131689511;

    public static final int display_splash = 2131689513;

    public static final int empty = 2131689514;

    public static final int exin = 2131689515;

    public static final int ic_action_fullscreen = 2131689525;

    public static final int ic_action_fullscreen_exit = 2131689526;

    public static final int ic_action_lock_close = 2131689527;

    public static final int ic_action_lock_open = 2131689528;

    public static final int ic_action_pause = 2131689529;

    public static final int ic_action_play_arrow = 2131689530;

    public static final int ic_add = 2131689531;

    public static final int ic_bjq = 2131689534;

    public static final int ic_catalogue_down = 2131689535;

    public static final int ic_catalogue_up = 2131689536;

    public static final int ic_cjql = 2131689537;

    public static final int ic_close = 2131689538;

    public static final int ic_code_g = 2131689539;

    public static final int ic_cy = 2131689545;

    public static final int ic_date_arrow = 2131689546;

    public static final int ic_down_g = 2131689548;

    public static final int ic_empty = 2131689550;

    public static final int ic_ezb = 2131689551;

    public static final int ic_fwh = 2131689552;

    public static final int ic_group_1 = 2131689553;

    public static final int ic_groupchat = 2131689554;

    public static final int ic_hyq = 2131689555;

    public static final int ic_jaigou = 2131689556;

    public static final int ic_launcher = 2131689557;

    public static final int ic_member = 2131689558;

    public static final int ic_newfriend = 2131689560;

    public static final int ic_refresh = 2131689561;

    public static final int ic_rig_g = 2131689563;

    public static final int ic_saoyisao = 2131689565;

    public static final int ic_scan_b = 2131689566;

    public static final int ic_search = 2131689567;

    public static final int ic_selceted = 2131689568;

    public static final int ic_serach_home = 2131689569;

    public static final int ic_service = 2131689570;

    public static final int ic_sp = 2131689571;

    public static final int ic_tjhy = 2131689573;

    public static final int ic_tongxunlu = 2131689574;

    public static final int ic_tp = 2131689575;

    public static final int ic_wd = 2131689576;

    public static final int ic_wz = 2131689577;

    public static final int ic_xxms = 2131689578;

    public static final int ic_yp = 2131689579;

    public static final int ic_zb = 2131689580;

    public static final int ic_zy = 2131689581;

    public static final int icon_achievement_n = 2131689582;

    public static final int icon_achievement_p = 2131689583;

    public static final int icon_add1 = 2131689584;

    public static final int icon_add2 = 2131689585;

    public static final int icon_add_company = 2131689586;

    public static final int icon_add_school = 2131689587;

    public static final int icon_address_normal = 2131689588;

    public static final int icon_address_selected = 2131689589;

    public static final int icon_album_tab = 2131689590;

    public static final int icon_app_arrow = 2131689591;

    public static final int icon_app_more = 2131689592;

    public static final int icon_arrow = 2131689593;

    public static final int icon_arrow2 = 2131689594;

    public static final int icon_arrow_down = 2131689595;

    public static final int icon_arrow_right = 2131689596;

    public static final int icon_arrow_small_left = 2131689597;

    public static final int icon_arrow_small_right = 2131689598;

    public static final int icon_arrow_up = 2131689599;

    public static final int icon_arrow_white = 2131689600;

    public static final int icon_bind_company = 2131689601;

    public static final int icon_blue_arrow = 2131689602;

    public static final int icon_calendar = 2131689603;

    public static final int icon_car = 2131689604;

    public static final int icon_catalogue_finish = 2131689605;

    public static final int icon_ce_home = 2131689606;

    public static final int icon_ce_kaoshi = 2131689607;

    public static final int icon_ce_learning = 2131689608;

    public static final int icon_ce_me = 2131689609;

    public static final int icon_ce_message = 2131689610;

    public static final int icon_ce_rending = 2131689611;

    public static final int icon_ce_share = 2131689612;

    public static final int icon_changing = 2131689613;

    public static final int icon_checkin = 2131689614;

    public static final int icon_choose_join = 2131689615;

    public static final int icon_close_eye = 2131689616;

    public static final int icon_cloud_arrow = 2131689617;

    public static final int icon_cloud_back = 2131689618;

    public static final int icon_cloud_delete = 2131689619;

    public static final int icon_cloud_search = 2131689620;

    public static final int icon_cognizance_n = 2131689621;

    public static final int icon_cognizance_p = 2131689622;

    public static final int icon_collect_normal = 2131689623;

    public static final int icon_collect_selected = 2131689624;

    public static final int icon_college_search = 2131689625;

    public static final int icon_comment = 2131689626;

    public static final int icon_communication = 2131689627;

    public static final int icon_company_book_n = 2131689628;

    public static final int icon_company_book_p = 2131689629;

    public static final int icon_company_home_n = 2131689630;

    public static final int icon_company_home_p = 2131689631;

    public static final int icon_company_logo = 2131689632;

    public static final int icon_company_me_n = 2131689633;

    public static final int icon_company_me_p = 2131689634;

    public static final int icon_company_msg = 2131689635;

    public static final int icon_company_status1 = 2131689636;

    public static final int icon_company_status2 = 2131689637;

    public static final int icon_company_status3 = 2131689638;

    public static final int icon_company_switch = 2131689639;

    public static final int icon_copy = 2131689640;

    public static final int icon_customer = 2131689641;

    public static final int icon_default = 2131689642;

    public static final int icon_delete = 2131689643;

    public static final int icon_delete2 = 2131689644;

    public static final int icon_dialog_close = 2131689645;

    public static final int icon_dialog_delete = 2131689646;

    public static final int icon_down_load = 2131689647;

    public static final int icon_drag1 = 2131689648;

    public static final int icon_drag2 = 2131689649;

    public static final int icon_editnew = 2131689650;

    public static final int icon_eeboard_msg = 2131689651;

    public static final int icon_file = 2131689652;

    public static final int icon_finish = 2131689653;

    public static final int icon_flow_arrow_down = 2131689654;

    public static final int icon_flow_arrow_up = 2131689655;

    public static final int icon_group = 2131689656;

    public static final int icon_group2 = 2131689657;

    public static final int icon_group_head = 2131689658;

    public static final int icon_heart_normal = 2131689659;

    public static final int icon_heart_selected = 2131689660;

    public static final int icon_hide = 2131689661;

    public static final int icon_home_index_scan = 2131689662;

    public static final int icon_home_index_search = 2131689663;

    public static final int icon_home_normal = 2131689664;

    public static final int icon_home_selected = 2131689665;

    public static final int icon_into_arrow = 2131689666;

    public static final int icon_into_code = 2131689667;

    public static final int icon_into_scan = 2131689668;

    public static final int icon_into_school = 2131689669;

    public static final int icon_invite = 2131689670;

    public static final int icon_jiantou = 2131689671;

    public static final int icon_join_qrcode = 2131689672;

    public static final int icon_join_search = 2131689673;

    public static final int icon_join_security = 2131689674;

    public static final int icon_join_success = 2131689675;

    public static final int icon_learning_normal = 2131689676;

    public static final int icon_learning_selected = 2131689677;

    public static final int icon_line = 2131689678;

    public static final int icon_list = 2131689679;

    public static final int icon_location_jiantou = 2131689680;

    public static final int icon_location_jiantou_up = 2131689681;

    public static final int icon_lock = 2131689682;

    public static final int icon_logout_school = 2131689683;

    public static final int icon_manager = 2131689684;

    public static final int icon_me_normal = 2131689685;

    public static final int icon_me_selected = 2131689686;

    public static final int icon_message_chat = 2131689687;

    public static final int icon_message_colleges = 2131689688;

    public static final int icon_message_colleges2 = 2131689689;

    public static final int icon_message_notice = 2131689690;

    public static final int icon_message_play = 2131689691;

    public static final int icon_message_school = 2131689692;

    public static final int icon_message_service = 2131689693;

    public static final int icon_message_system = 2131689694;

    public static final int icon_message_todo = 2131689695;

    public static final int icon_minus = 2131689696;

    public static final int icon_more = 2131689697;

    public static final int icon_more_blue = 2131689698;

    public static final int icon_msg_add = 2131689699;

    public static final int icon_msg_address = 2131689700;

    public static final int icon_msg_search = 2131689701;

    public static final int icon_next = 2131689702;

    public static final int icon_nice_selected = 2131689703;

    public static final int icon_nice_selected2 = 2131689704;

    public static final int icon_no_train = 2131689705;

    public static final int icon_normal = 2131689706;

    public static final int icon_note = 2131689707;

    public static final int icon_note_2 = 2131689708;

    public static final int icon_note_delete = 2131689709;

    public static final int icon_note_edit = 2131689710;

    public static final int icon_open_eye = 2131689711;

    public static final int icon_org_search = 2131689712;

    public static final int icon_phone = 2131689713;

    public static final int icon_play = 2131689714;

    public static final int icon_played = 2131689715;

    public static final int icon_player_arrow = 2131689716;

    public static final int icon_point = 2131689717;

    public static final int icon_qa = 2131689718;

    public static final int icon_refresh = 2131689719;

    public static final int icon_replay = 2131689720;

    public static final int icon_scan = 2131689721;

    public static final int icon_school_check_arrow = 2131689722;

    public static final int icon_scrm_home_n = 2131689723;

    public static final int icon_scrm_home_p = 2131689724;

    public static final int icon_scrm_manage_n = 2131689725;

    public static final int icon_scrm_manage_p = 2131689726;

    public static final int icon_scrm_me_n = 2131689727;

    public static final int icon_scrm_me_p = 2131689728;

    public static final int icon_scrm_performance_n = 2131689729;

    public static final int icon_scrm_performance_p = 2131689730;

    public static final int icon_scrm_project_n = 2131689731;

    public static final int icon_scrm_project_p = 2131689732;

    public static final int icon_search = 2131689733;

    public static final int icon_search2 = 2131689734;

    public static final int icon_search_apply = 2131689735;

    public static final int icon_search_write = 2131689736;

    public static final int icon_seek = 2131689737;

    public static final int icon_selected = 2131689738;

    public static final int icon_send_normal = 2131689739;

    public static final int icon_send_selected = 2131689740;

    public static final int icon_sent_selected = 2131689741;

    public static final int icon_service_msg = 2131689742;

    public static final int icon_set = 2131689743;

    public static final int icon_setting_black = 2131689744;

    public static final int icon_setup = 2131689745;

    public static final int icon_share_wechat = 2131689746;

    public static final int icon_share_white = 2131689747;

    public static final int icon_show = 2131689748;

    public static final int icon_site_location = 2131689749;

    public static final int icon_star_normal = 2131689750;

    public static final int icon_star_selcted = 2131689751;

    public static final int icon_switch = 2131689752;

    public static final int icon_switch_y = 2131689753;

    public static final int icon_system_msg = 2131689754;

    public static final int icon_tab_switch = 2131689755;

    public static final int icon_text_normal = 2131689756;

    public static final int icon_text_selected = 2131689757;

    public static final int icon_timeloop_normal = 2131689758;

    public static final int icon_timeloop_selected = 2131689759;

    public static final int icon_train_normal = 2131689760;

    public static final int icon_train_select = 2131689761;

    public static final int icon_trajectory = 2131689762;

    public static final int icon_video = 2131689763;

    public static final int icon_warn = 2131689764;

    public static final int icon_wechat_friend_share = 2131689765;

    public static final int icon_wechat_share = 2131689766;

    public static final int icon_white_jiantou = 2131689767;

    public static final int icon_workspace_normal = 2131689768;

    public static final int icon_workspace_selected = 2131689769;

    public static final int icon_x = 2131689770;

    public static final int icon_yellow_line = 2131689771;

    public static final int keyboard_back_img = 2131689772;

    public static final int keyboard_delete_img = 2131689773;

    public static final int location_pic1 = 2131689777;

    public static final int logo_about_us = 2131689778;

    public static final int logo_echat = 2131689779;

    public static final int logo_echat_home = 2131689780;

    public static final int logo_logo = 2131689781;

    public static final int logo_splash = 2131689782;

    public static final int logo_splash_tab = 2131689783;

    public static final int main_tab_normal_1 = 2131689784;

    public static final int main_tab_normal_2 = 2131689785;

    public static final int main_tab_normal_3 = 2131689786;

    public static final int main_tab_normal_4 = 2131689787;

    public static final int main_tab_normal_5 = 2131689788;

    public static final int main_tab_pre_1 = 2131689789;

    public static final int main_tab_pre_2 = 2131689790;

    public static final int main_tab_pre_3 = 2131689791;

    public static final int main_tab_pre_4 = 2131689792;

    public static final int main_tab_pre_5 = 2131689793;

    public static final int no_data_blue = 2131689794;

    public static final int no_data_comment = 2131689795;

    public static final int no_data_location_blue = 2131689796;

    public static final int pic_apply = 2131689797;

    public static final int pic_complete = 2131689798;

    public static final int pic_lock = 2131689799;

    public static final int pic_logo = 2131689800;

    public static final int pic_reject = 2131689801;

    public static final int pic_scan = 2131689802;

    public static final int pic_submit = 2131689803;

    public static final int question_add = 2131689804;

    public static final int question_close = 2131689805;

    public static final int switch_edition_bg = 2131689806;

    public static final int tab_future_click = 2131689807;

    public static final int tab_future_nor = 2131689808;

    public static final int tab_growup_click = 2131689809;

    public static final int tab_growup_nor = 2131689810;

    public static final int tab_learn_click = 2131689811;

    public static final int tab_learn_nor = 2131689812;

    public static final int tab_me_click = 2131689813;

    public static final int tab_me_nor = 2131689814;

    public static final int tab_message_nor = 2131689815;

    public static final int tab_school_click = 2131689816;

    public static final int tab_school_nor = 2131689817;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int navigation_ce = 2131755008;

    public static final int navigation_company = 2131755009;

    public static final int navigation_main2 = 2131755010;

    public static final int navigation_scrm = 2131755011;

    private navigation() {}
  }

  public static final class raw {
    public static final int msg = 2131886087;

    private raw() {}
  }

  public static final class string {
    public static final int about_echat_content = 2131951690;

    public static final int about_echat_name = 2131951691;

    public static final int about_us_tip = 2131951692;

    public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131951704;

    public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131951705;

    public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131951706;

    public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131951707;

    public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131951708;

    public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131951709;

    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131951710;

    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131951711;

    public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131951712;

    public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131951713;

    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131951714;

    public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131951715;

    public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131951716;

    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131951717;

    public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131951718;

    public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131951719;

    public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131951720;

    public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131951721;

    public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131951722;

    public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131951723;

    public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131951724;

    public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131951725;

    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131951726;

    public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131951727;

    public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131951728;

    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131951729;

    public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131951730;

    public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131951731;

    public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131951732;

    public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131951733;

    public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131951734;

    public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131951735;

    public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131951736;

    public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131951737;

    public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131951738;

    public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131951739;

    public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131951740;

    public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131951741;

    public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131951742;

    public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131951743;

    public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131951744;

    public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131951745;

    public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131951746;

    public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131951747;

    public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131951748;

    public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131951749;

    public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131951750;

    public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131951751;

    public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131951752;

    public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131951753;

    public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131951754;

    public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131951755;

    public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131951756;

    public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131951757;

    public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131951758;

    public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131951759;

    public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131951760;

    public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131951761;

    public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131951762;

    public static final int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131951763;

    public static final int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131951764;

    public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131951765;

    public static final int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131951766;

    public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131951767;

    public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131951768;

    public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131951769;

    public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131951770;

    public static final int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131951771;

    public static final int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131951772;

    public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131951773;

    public static final int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131951774;

    public static final int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131951775;

    public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131951776;

    public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131951777;

    public static final int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131951778;

    public static final int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131951779;

    public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131951780;

    public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131951781;

    public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131951782;

    public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131951783;

    public static final int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131951784;

    public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131951785;

    public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131951786;

    public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131951787;

    public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131951788;

    public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131951789;

    public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131951790;

    public static final int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131951791;

    public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131951792;

    public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131951793;

    public static final int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131951794;

    public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131951795;

    public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131951796;

    public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131951797;

    public static final int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131951798;

    public static final int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131951799;

    public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131951800;

    public static final int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131951801;

    public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131951802;

    public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131951803;

    public static final int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131951804;

    public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131951805;

    public static final int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131951806;

    public static final int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131951807;

    public static final int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131951808;

    public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131951809;

    public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131951810;

    public static final int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131951811;

    public static final int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131951812;

    public static final int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131951813;

    public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131951814;

    public static final int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131951815;

    public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131951816;

    public static final int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131951817;

    public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131951818;

    public static final int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131951819;

    public static final int app_chat_width = 2131951826;

    public static final int app_policy_tip = 2131951828;

    public static final int app_policy_tip2 = 2131951829;

    public static final int app_policy_tip3 = 2131951830;

    public static final int app_policy_tip4 = 2131951831;

    public static final int app_policy_tip5 = 2131951832;

    public static final int app_policy_tip6 = 2131951833;

    public static final int app_policy_tip7 = 2131951834;

    public static final int app_policy_tip8 = 2131951835;

    public static final int app_policy_tip9 = 2131951836;

    public static final int face_api_version = 2131952119;

    public static final int face_id = 2131952120;

    public static final int face_license = 2131952121;

    public static final int my_header_failed = 2131952310;

    public static final int my_header_finish = 2131952311;

    public static final int my_header_loading = 2131952312;

    public static final int my_header_pulling = 2131952313;

    public static final int my_header_refreshing = 2131952314;

    public static final int my_header_release = 2131952315;

    public static final int my_header_secondary = 2131952316;

    public static final int my_header_update = 2131952317;

    public static final int str_agree = 2131953168;

    public static final int str_login_tip = 2131953169;

    public static final int str_login_tip2 = 2131953170;

    public static final int url_privacy = 2131953287;

    public static final int url_use = 2131953288;

    public static final int video_lock_tip = 2131953304;

    public static final int video_locked = 2131953305;

    public static final int video_unlocked = 2131953307;

    private string() {}
  }

  public static final class style {
    public static final int ActivityInOutAnimation = 2132017152;

    public static final int AppTheme = 2132017163;

    public static final int CheckBoxTheme = 2132017445;

    public static final int CheckBoxTheme2 = 2132017446;

    public static final int CheckBoxTheme3 = 2132017447;

    public static final int CommonDialogStyle = 2132017448;

    public static final int LoadingLayoutStyle = 2132017464;

    public static final int badgeTextViewStyle = 2132018302;

    public static final int bottom_tab_title_active = 2132018304;

    public static final int bottom_tab_title_inactive = 2132018305;

    private style() {}
  }

  public static final class styleable {
    public static final int BadgeView_badge_bgColor = 0x00000000;

    public static final int BadgeView_badge_borderColor = 0x00000001;

    public static final int BadgeView_badge_borderWidth = 0x00000002;

    public static final int BadgeView_badge_dragExtra = 0x00000003;

    public static final int BadgeView_badge_dragable = 0x00000004;

    public static final int BadgeView_badge_gravity = 0x00000005;

    public static final int BadgeView_badge_horizontalMargin = 0x00000006;

    public static final int BadgeView_badge_isResumeTravel = 0x00000007;

    public static final int BadgeView_badge_padding = 0x00000008;

    public static final int BadgeView_badge_textColor = 0x00000009;

    public static final int BadgeView_badge_textSize = 0x0000000a;

    public static final int BadgeView_badge_verticalMargin = 0x0000000b;

    public static final int BubbleLayout_background_color = 0x00000000;

    public static final int BubbleLayout_direction = 0x00000001;

    public static final int BubbleLayout_offset = 0x00000002;

    public static final int BubbleLayout_radius = 0x00000003;

    public static final int BubbleLayout_shadow_color = 0x00000004;

    public static final int BubbleLayout_shadow_size = 0x00000005;

    public static final int CircleHead_back_color = 0x00000000;

    public static final int CircleHead_random = 0x00000001;

    public static final int DashView_dashOrientation = 0x00000000;

    public static final int DashView_dashWidth = 0x00000001;

    public static final int DashView_lineColor = 0x00000002;

    public static final int DashView_lineHeight = 0x00000003;

    public static final int DashView_lineWidth = 0x00000004;

    public static final int FlowLayout_flow_equally = 0x00000000;

    public static final int FlowLayout_flow_equally_count = 0x00000001;

    public static final int FlowLayout_flow_fold = 0x00000002;

    public static final int FlowLayout_flow_foldLines = 0x00000003;

    public static final int FlowLayout_flow_gravity = 0x00000004;

    public static final int FlowLayout_flow_horizontalSpacing = 0x00000005;

    public static final int FlowLayout_flow_verticalSpacing = 0x00000006;

    public static final int FlowLayout_itemSpacing = 0x00000007;

    public static final int FlowLayout_lineSpacing = 0x00000008;

    public static final int LottieBottomNavbar_activeButtonColor = 0x00000000;

    public static final int LottieBottomNavbar_buttonColor = 0x00000001;

    public static final int LottieBottomNavbar_buttonContainerBackgroundColor = 0x00000002;

    public static final int LottieBottomNavbar_buttonsHeight = 0x00000003;

    public static final int LottieBottomNavbar_itemCount = 0x00000004;

    public static final int LottieBottomNavbar_navbarElevation = 0x00000005;

    public static final int LottieBottomNavbar_offscreenPageLimit = 0x00000006;

    public static final int LottieBottomNavbar_setViewPagerSwipeable = 0x00000007;

    public static final int LottieBottomNavbar_viewPagerBackground = 0x00000008;

    public static final int MyClassicsHeader_srlAccentColor = 0x00000000;

    public static final int MyClassicsHeader_srlClassicsSpinnerStyle = 0x00000001;

    public static final int MyClassicsHeader_srlDrawableArrow = 0x00000002;

    public static final int MyClassicsHeader_srlDrawableArrowSize = 0x00000003;

    public static final int MyClassicsHeader_srlDrawableMarginRight = 0x00000004;

    public static final int MyClassicsHeader_srlDrawableProgress = 0x00000005;

    public static final int MyClassicsHeader_srlDrawableProgressSize = 0x00000006;

    public static final int MyClassicsHeader_srlDrawableSize = 0x00000007;

    public static final int MyClassicsHeader_srlEnableLastTime = 0x00000008;

    public static final int MyClassicsHeader_srlFinishDuration = 0x00000009;

    public static final int MyClassicsHeader_srlPrimaryColor = 0x0000000a;

    public static final int MyClassicsHeader_srlTextFailed = 0x0000000b;

    public static final int MyClassicsHeader_srlTextFinish = 0x0000000c;

    public static final int MyClassicsHeader_srlTextLoading = 0x0000000d;

    public static final int MyClassicsHeader_srlTextPulling = 0x0000000e;

    public static final int MyClassicsHeader_srlTextRefreshing = 0x0000000f;

    public static final int MyClassicsHeader_srlTextRelease = 0x00000010;

    public static final int MyClassicsHeader_srlTextSecondary = 0x00000011;

    public static final int MyClassicsHeader_srlTextSizeTime = 0x00000012;

    public static final int MyClassicsHeader_srlTextSizeTitle = 0x00000013;

    public static final int MyClassicsHeader_srlTextTimeMarginTop = 0x00000014;

    public static final int MyClassicsHeader_srlTextUpdate = 0x00000015;

    public static final int PasswordInputView_pwv_asterisk = 0x00000000;

    public static final int PasswordInputView_pwv_borderColor = 0x00000001;

    public static final int PasswordInputView_pwv_borderStyle = 0x00000002;

    public static final int PasswordInputView_pwv_haveInputBorderColor = 0x00000003;

    public static final int PasswordInputView_pwv_maxLength = 0x00000004;

    public static final int PasswordInputView_pwv_pwdColor = 0x00000005;

    public static final int PasswordInputView_pwv_pwdStyle = 0x00000006;

    public static final int PasswordInputView_pwv_radius = 0x00000007;

    public static final int PasswordInputView_pwv_spacing = 0x00000008;

    public static final int PasswordInputView_pwv_strokeWidth = 0x00000009;

    public static final int SideSlideLayout_Layout_layout_side = 0x00000000;

    public static final int[] BadgeView = {
      2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711
    };

    public static final int[] BubbleLayout = {
      2130968684, 2130969159, 2130969836, 2130969964, 2130970255, 2130970256
    };

    public static final int[] CircleHead = {
      2130968672, 2130969966
    };

    public static final int[] DashView = {
      2130969119, 2130969120, 2130969601, 2130969602, 2130969604
    };

    public static final int[] FlowLayout = {
      2130969298, 2130969299, 2130969304, 2130969305, 2130969306, 2130969310, 2130969321, 2130969478, 2130969603
    };

    public static final int[] LottieBottomNavbar = {
      2130968615, 2130968762, 2130968764, 2130968779, 2130969458, 2130969817, 2130969835, 2130970242, 2130970834
    };

    public static final int[] MyClassicsHeader = {
      2130970394, 2130970395, 2130970399, 2130970400, 2130970401, 2130970402, 2130970403, 2130970404, 2130970413, 2130970424, 2130970437, 2130970440, 2130970441, 2130970442, 2130970444, 2130970445, 2130970446, 2130970447, 2130970448, 2130970449, 2130970450, 2130970451
    };

    public static final int[] PasswordInputView = {
      2130969945, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954
    };

    public static final int[] SideSlideLayout_Layout = {
      2130969577
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int file_paths = 2132148225;

    public static final int network_security_config = 2132148227;

    private xml() {}
  }
}
