package iptv.online.tv.all.channels.ru.ip.all.channels.tv;

public final class R {

  private R() {}

  public static final class array {

    private array() {}

    public static final int notification_descriptions = 0x7f030002;

    public static final int notification_titles = 0x7f030003;
  }

  public static final class color {

    private color() {}

    public static final int bg = 0x7f060021;

    public static final int bg_item = 0x7f060022;

    public static final int black = 0x7f060023;

    public static final int color_bg_dialog = 0x7f06004b;

    public static final int dark_bg = 0x7f060057;

    public static final int gray = 0x7f060088;

    public static final int gray_btn = 0x7f060089;

    public static final int ic_launcher_background = 0x7f06008c;

    public static final int trans_black = 0x7f060326;

    public static final int transparent_black = 0x7f060327;

    public static final int white = 0x7f060328;
  }

  public static final class dimen {

    private dimen() {}

    public static final int activity_horizontal_margin = 0x7f070051;

    public static final int activity_vertical_margin = 0x7f070052;

    public static final int fab_margin = 0x7f0700ba;

    public static final int nav_header_height = 0x7f07032e;

    public static final int nav_header_vertical_spacing = 0x7f07032f;
  }

  public static final class drawable {

    private drawable() {}

    public static final int art_1 = 0x7f08057b;

    public static final int art_2 = 0x7f08057c;

    public static final int art_3 = 0x7f08057d;

    public static final int art_4 = 0x7f08057e;

    public static final int background = 0x7f080588;

    public static final int bg_bottom = 0x7f08058e;

    public static final int bg_dialog = 0x7f08058f;

    public static final int bg_discount = 0x7f080590;

    public static final int bg_edit = 0x7f080591;

    public static final int bg_found = 0x7f080592;

    public static final int bg_item_channel = 0x7f080593;

    public static final int btn = 0x7f08059e;

    public static final int btn_premium = 0x7f0805a3;

    public static final int btn_purchase = 0x7f0805a4;

    public static final int channel_bg = 0x7f0805eb;

    public static final int disable_btn = 0x7f080612;

    public static final int ic_add = 0x7f08066c;

    public static final int ic_add_bottom = 0x7f08066d;

    public static final int ic_arrow = 0x7f08066e;

    public static final int ic_back = 0x7f080672;

    public static final int ic_browser = 0x7f080673;

    public static final int ic_browser_back = 0x7f080674;

    public static final int ic_browser_forward = 0x7f080675;

    public static final int ic_cast_fake = 0x7f08067c;

    public static final int ic_cb = 0x7f08067d;

    public static final int ic_cb_checked = 0x7f08067e;

    public static final int ic_close = 0x7f080682;

    public static final int ic_contact_us = 0x7f080683;

    public static final int ic_delete = 0x7f080684;

    public static final int ic_double_next = 0x7f080687;

    public static final int ic_fav = 0x7f080688;

    public static final int ic_fav_ = 0x7f080689;

    public static final int ic_fav_filled = 0x7f08068a;

    public static final int ic_fav_filled_ = 0x7f08068b;

    public static final int ic_feedback = 0x7f08068c;

    public static final int ic_home = 0x7f0806ad;

    public static final int ic_info = 0x7f0806ae;

    public static final int ic_launcher_foreground = 0x7f0806b0;

    public static final int ic_list = 0x7f0806b1;

    public static final int ic_menu = 0x7f0806bb;

    public static final int ic_menu_camera = 0x7f0806bc;

    public static final int ic_menu_gallery = 0x7f0806bd;

    public static final int ic_menu_slideshow = 0x7f0806be;

    public static final int ic_more_apps = 0x7f0806bf;

    public static final int ic_next = 0x7f080745;

    public static final int ic_no_ads = 0x7f080746;

    public static final int ic_open = 0x7f080747;

    public static final int ic_phone = 0x7f080748;

    public static final int ic_play = 0x7f080749;

    public static final int ic_prem = 0x7f08074a;

    public static final int ic_rate = 0x7f08074b;

    public static final int ic_reload = 0x7f08074c;

    public static final int ic_restore = 0x7f08074d;

    public static final int ic_search = 0x7f08074e;

    public static final int ic_settings = 0x7f080750;

    public static final int ic_share = 0x7f080751;

    public static final int ic_support = 0x7f080752;

    public static final int ic_tv = 0x7f080753;

    public static final int overlay_prem = 0x7f080808;

    public static final int planet = 0x7f080810;

    public static final int player_btn_arrow = 0x7f080811;

    public static final int player_btn_bg = 0x7f080812;

    public static final int prem_btn = 0x7f080816;

    public static final int prem_couple = 0x7f080817;

    public static final int prem_fam_1 = 0x7f080818;

    public static final int prem_fam_2 = 0x7f080819;

    public static final int search_bg = 0x7f080852;

    public static final int settings_item_bg = 0x7f080853;

    public static final int side_nav_bar = 0x7f080857;

    public static final int user_type_bg = 0x7f08087d;

    public static final int video_play_icon = 0x7f080885;
  }

  public static final class font {

    private font() {}

    public static final int bold = 0x7f090000;

    public static final int medium = 0x7f090001;

    public static final int regular = 0x7f090002;
  }

  public static final class id {

    private id() {}

    public static final int about_text = 0x7f0a000e;

    public static final int action_browserFragment_to_addPlaylistFragment = 0x7f0a003c;

    public static final int action_onBoardingFragment_to_homeFragment = 0x7f0a0046;

    public static final int action_onBoardingFragment_to_onBoardingPremiumFragment = 0x7f0a0047;

    public static final int action_onBoardingPremiumFragment_to_homeFragment = 0x7f0a0048;

    public static final int action_splashFragment_to_homeFragment = 0x7f0a0049;

    public static final int action_splashFragment_to_onBoardingFragment = 0x7f0a004a;

    public static final int addPlaylistFragment = 0x7f0a005b;

    public static final int banner = 0x7f0a0073;

    public static final int both_btn = 0x7f0a007b;

    public static final int both_radio = 0x7f0a007c;

    public static final int bottom_navigation_view = 0x7f0a007e;

    public static final int browserFragment = 0x7f0a0083;

    public static final int btnBack = 0x7f0a0089;

    public static final int btnForward = 0x7f0a008a;

    public static final int btnReload = 0x7f0a008b;

    public static final int btn_add = 0x7f0a008c;

    public static final int btn_add_preview = 0x7f0a008d;

    public static final int btn_close = 0x7f0a008e;

    public static final int btn_delete = 0x7f0a008f;

    public static final int btn_fav = 0x7f0a0090;

    public static final int btn_found_playlists = 0x7f0a0091;

    public static final int btn_pick_file = 0x7f0a0092;

    public static final int btn_prem = 0x7f0a0093;

    public static final int btn_share = 0x7f0a0094;

    public static final int button = 0x7f0a0095;

    public static final int buy_btn = 0x7f0a009c;

    public static final int cancel = 0x7f0a009f;

    public static final int cardView = 0x7f0a00a2;

    public static final int cardView2 = 0x7f0a00a3;

    public static final int castMiniController = 0x7f0a00a5;

    public static final int cast_btn = 0x7f0a00a6;

    public static final int cast_button = 0x7f0a00a7;

    public static final int channel_name = 0x7f0a00c8;

    public static final int channel_text = 0x7f0a00c9;

    public static final int channels_recycler = 0x7f0a00ca;

    public static final int clickView = 0x7f0a00d0;

    public static final int close = 0x7f0a00d4;

    public static final int code_input = 0x7f0a00d6;

    public static final int code_status = 0x7f0a00d7;

    public static final int contact_us = 0x7f0a00dc;

    public static final int control_tv_btn = 0x7f0a00e4;

    public static final int controller_radio = 0x7f0a00e5;

    public static final int countries = 0x7f0a00ea;

    public static final int country_name = 0x7f0a00eb;

    public static final int country_select_btn = 0x7f0a00ec;

    public static final int current_radio = 0x7f0a00ef;

    public static final int deviceType = 0x7f0a0100;

    public static final int device_email = 0x7f0a0101;

    public static final int device_name = 0x7f0a0102;

    public static final int device_type = 0x7f0a0103;

    public static final int device_type_btn = 0x7f0a0104;

    public static final int device_type_img = 0x7f0a0105;

    public static final int devices_list = 0x7f0a0106;

    public static final int discount_text = 0x7f0a010e;

    public static final int drawer = 0x7f0a0119;

    public static final int drawer_layout = 0x7f0a011a;

    public static final int email_input = 0x7f0a0123;

    public static final int etUrl = 0x7f0a012c;

    public static final int existing = 0x7f0a012d;

    public static final int exo_fullscreen_icon = 0x7f0a0138;

    public static final int fake_cast_btn = 0x7f0a014c;

    public static final int fav = 0x7f0a014d;

    public static final int flag = 0x7f0a015b;

    public static final int found_links = 0x7f0a0160;

    public static final int hint = 0x7f0a0170;

    public static final int holder = 0x7f0a0171;

    public static final int holder_input = 0x7f0a0172;

    public static final int homeFragment = 0x7f0a0175;

    public static final int ic_add = 0x7f0a0178;

    public static final int ic_play = 0x7f0a0179;

    public static final int imageView = 0x7f0a0182;

    public static final int imageView2 = 0x7f0a0183;

    public static final int image_type = 0x7f0a0184;

    public static final int img = 0x7f0a0185;

    public static final int info = 0x7f0a0189;

    public static final int info2 = 0x7f0a018a;

    public static final int info3 = 0x7f0a018b;

    public static final int input_playlist = 0x7f0a018c;

    public static final int input_search = 0x7f0a018d;

    public static final int input_title = 0x7f0a018e;

    public static final int linearLayout = 0x7f0a019e;

    public static final int linearLayout2 = 0x7f0a019f;

    public static final int linearLayout3 = 0x7f0a01a0;

    public static final int loader_channels = 0x7f0a01a6;

    public static final int loader_playlist = 0x7f0a01a7;

    public static final int local_player_view = 0x7f0a01a9;

    public static final int login_via_qr = 0x7f0a01ab;

    public static final int login_with_qr = 0x7f0a01ac;

    public static final int logout = 0x7f0a01ad;

    public static final int media_route_menu_item = 0x7f0a01cc;

    public static final int menu = 0x7f0a01cd;

    public static final int msg = 0x7f0a020d;

    public static final int nativeAd = 0x7f0a0226;

    public static final int nativeAdHolder = 0x7f0a0227;

    public static final int nav_contact_us = 0x7f0a0228;

    public static final int nav_feedback = 0x7f0a022a;

    public static final int nav_graph_xml = 0x7f0a022b;

    public static final int nav_host_fragment = 0x7f0a022c;

    public static final int nav_more_apps = 0x7f0a022e;

    public static final int nav_prem = 0x7f0a022f;

    public static final int nav_rate = 0x7f0a0230;

    public static final int nav_restore = 0x7f0a0231;

    public static final int nav_view = 0x7f0a0232;

    public static final int navigationBar = 0x7f0a0233;

    public static final int nested = 0x7f0a023b;

    public static final int new_device = 0x7f0a023f;

    public static final int new_user = 0x7f0a0240;

    public static final int next = 0x7f0a0241;

    public static final int onBoardingFragment = 0x7f0a024c;

    public static final int onBoardingPremiumFragment = 0x7f0a024d;

    public static final int overlay = 0x7f0a0252;

    public static final int plan1 = 0x7f0a0260;

    public static final int plan1_text = 0x7f0a0261;

    public static final int plan2 = 0x7f0a0262;

    public static final int plan2_text = 0x7f0a0263;

    public static final int plan3 = 0x7f0a0264;

    public static final int plan3_text = 0x7f0a0265;

    public static final int plan_1_cb = 0x7f0a0266;

    public static final int plan_2_cb = 0x7f0a0267;

    public static final int plan_3_cb = 0x7f0a0268;

    public static final int player = 0x7f0a0269;

    public static final int playlist_from_web = 0x7f0a026a;

    public static final int premiumFragment = 0x7f0a026d;

    public static final int preview = 0x7f0a026f;

    public static final int preview_img = 0x7f0a0270;

    public static final int prgress = 0x7f0a0271;

    public static final int progress = 0x7f0a0272;

    public static final int progressBar = 0x7f0a0273;

    public static final int qr = 0x7f0a0276;

    public static final int radio = 0x7f0a0277;

    public static final int recycler = 0x7f0a027a;

    public static final int recycler_playlists = 0x7f0a027b;

    public static final int recycler_urls = 0x7f0a027c;

    public static final int search = 0x7f0a0291;

    public static final int select_txt = 0x7f0a02ad;

    public static final int splashFragment = 0x7f0a02c5;

    public static final int sub_text = 0x7f0a02dc;

    public static final int submit_btn = 0x7f0a02df;

    public static final int textView = 0x7f0a02fa;

    public static final int textView10 = 0x7f0a02fb;

    public static final int textView11 = 0x7f0a02fc;

    public static final int textView12 = 0x7f0a02fd;

    public static final int textView13 = 0x7f0a02fe;

    public static final int textView14 = 0x7f0a02ff;

    public static final int textView15 = 0x7f0a0300;

    public static final int textView16 = 0x7f0a0301;

    public static final int textView17 = 0x7f0a0302;

    public static final int textView2 = 0x7f0a0303;

    public static final int textView3 = 0x7f0a0304;

    public static final int textView4 = 0x7f0a0305;

    public static final int textView5 = 0x7f0a0306;

    public static final int textView6 = 0x7f0a0307;

    public static final int textView7 = 0x7f0a0308;

    public static final int textView8 = 0x7f0a0309;

    public static final int textView9 = 0x7f0a030a;

    public static final int texts = 0x7f0a0315;

    public static final int timer = 0x7f0a0318;

    public static final int title = 0x7f0a0319;

    public static final int view = 0x7f0a0334;

    public static final int viewPager2 = 0x7f0a0335;

    public static final int watch_channels_btn = 0x7f0a033f;

    public static final int webView = 0x7f0a0340;

    public static final int website_name = 0x7f0a0341;

    public static final int website_url = 0x7f0a0342;
  }

  public static final class layout {

    private layout() {}

    public static final int activity_device_config_step1 = 0x7f0d001c;

    public static final int activity_device_config_step2 = 0x7f0d001d;

    public static final int activity_devices = 0x7f0d001e;

    public static final int activity_foundation = 0x7f0d001f;

    public static final int activity_login = 0x7f0d0020;

    public static final int activity_login_via_qr = 0x7f0d0021;

    public static final int activity_main = 0x7f0d0022;

    public static final int activity_main_drawer = 0x7f0d0023;

    public static final int activity_new_player = 0x7f0d0024;

    public static final int activity_player = 0x7f0d0025;

    public static final int activity_premium = 0x7f0d0026;

    public static final int activity_settings = 0x7f0d0027;

    public static final int activity_splash = 0x7f0d0028;

    public static final int activity_user_type = 0x7f0d0029;

    public static final int device_info_dialog = 0x7f0d0046;

    public static final int dialog_found = 0x7f0d0047;

    public static final int dialog_qr_login = 0x7f0d0048;

    public static final int fragment_add_playlist = 0x7f0d004f;

    public static final int fragment_browser = 0x7f0d0050;

    public static final int fragment_home = 0x7f0d0051;

    public static final int fragment_on_boarding = 0x7f0d0052;

    public static final int fragment_onboarding_premium = 0x7f0d0053;

    public static final int fragment_premiun = 0x7f0d0054;

    public static final int fragment_splash = 0x7f0d0055;

    public static final int item_add_playlist = 0x7f0d0056;

    public static final int item_channel = 0x7f0d0057;

    public static final int item_channel_new = 0x7f0d0058;

    public static final int item_country = 0x7f0d0059;

    public static final int item_country_pick = 0x7f0d005a;

    public static final int item_device = 0x7f0d005b;

    public static final int item_device_list = 0x7f0d005c;

    public static final int item_native_da = 0x7f0d005d;

    public static final int item_onboarding = 0x7f0d005e;

    public static final int item_playlist = 0x7f0d005f;

    public static final int nav_header_test2 = 0x7f0d00a2;

    public static final int player_playback_control = 0x7f0d00b2;

    public static final int popup_playlists_select = 0x7f0d00b3;

    public static final int select_device_dialog = 0x7f0d00b4;
  }

  public static final class menu {

    private menu() {}

    public static final int activity_main_drawer = 0x7f0f0000;

    public static final int bottom_nav = 0x7f0f0001;

    public static final int bottom_nav_premless = 0x7f0f0002;

    public static final int cast_menu = 0x7f0f0003;

    public static final int expanded_controller = 0x7f0f0004;
  }

  public static final class mipmap {

    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_foreground = 0x7f100001;

    public static final int ic_launcher_round = 0x7f100002;
  }

  public static final class navigation {

    private navigation() {}

    public static final int nav_graph = 0x7f110000;
  }

  public static final class raw {

    private raw() {}

    public static final int prem = 0x7f130001;
  }

  public static final class string {

    private string() {}

    public static final int _10_6_months = 0x7f140000;

    public static final int _15_year = 0x7f140001;

    public static final int _2_month = 0x7f140002;

    public static final int _3_days_free_trial = 0x7f140003;

    public static final int about_phone = 0x7f14001f;

    public static final int about_tv = 0x7f140020;

    public static final int action_settings = 0x7f140021;

    public static final int add = 0x7f140022;

    public static final int adding_it_can_take_some_time = 0x7f140023;

    public static final int all_features_available = 0x7f140024;

    public static final int app_name = 0x7f140026;

    public static final int best_offer = 0x7f140028;

    public static final int browser = 0x7f14002f;

    public static final int cast = 0x7f140037;

    public static final int com_crashlytics_android_build_id = 0x7f140070;

    public static final int contact_us = 0x7f140083;

    public static final int continue_ = 0x7f140084;

    public static final int default_web_client_id = 0x7f140086;

    public static final int descr_1 = 0x7f140087;

    public static final int descr_2 = 0x7f140088;

    public static final int descr_3 = 0x7f140089;

    public static final int descr_4 = 0x7f14008a;

    public static final int feedback = 0x7f1400bc;

    public static final int file = 0x7f1400bd;

    public static final int firebase_database_url = 0x7f1400be;

    public static final int found_playlists = 0x7f1400bf;

    public static final int gcm_defaultSenderId = 0x7f1400c0;

    public static final int google_api_key = 0x7f1400c1;

    public static final int google_app_id = 0x7f1400c2;

    public static final int google_crash_reporting_api_key = 0x7f1400c3;

    public static final int google_storage_bucket = 0x7f1400c4;

    public static final int home = 0x7f1400c6;

    public static final int image = 0x7f1400c8;

    public static final int menu_gallery = 0x7f1400f0;

    public static final int menu_home = 0x7f1400f1;

    public static final int menu_slideshow = 0x7f1400f2;

    public static final int month = 0x7f1400f3;

    public static final int monthly_payment = 0x7f1400f4;

    public static final int months = 0x7f1400f5;

    public static final int more_apps = 0x7f1400f6;

    public static final int name = 0x7f14014e;

    public static final int nav_header_desc = 0x7f140151;

    public static final int nav_header_subtitle = 0x7f140152;

    public static final int nav_header_title = 0x7f140153;

    public static final int navigation_drawer_close = 0x7f140154;

    public static final int navigation_drawer_open = 0x7f140155;

    public static final int new_ = 0x7f140156;

    public static final int new_playlist = 0x7f140157;

    public static final int no_ads = 0x7f140158;

    public static final int no_purchase_found = 0x7f140159;

    public static final int optional = 0x7f140161;

    public static final int phone_type = 0x7f140167;

    public static final int playlist = 0x7f140168;

    public static final int playlist_from_web = 0x7f140169;

    public static final int playlist_is_empty = 0x7f14016a;

    public static final int playlist_url = 0x7f14016b;

    public static final int playlists = 0x7f14016c;

    public static final int playlists_found = 0x7f14016d;

    public static final int please_enter_playlist_m3u8_file_url = 0x7f14016e;

    public static final int please_enter_url = 0x7f14016f;

    public static final int prem_conditions = 0x7f140170;

    public static final int prem_descr = 0x7f140171;

    public static final int prem_title = 0x7f140172;

    public static final int premium = 0x7f140173;

    public static final int preview = 0x7f140174;

    public static final int price_week = 0x7f140175;

    public static final int project_id = 0x7f140176;

    public static final int rate_app = 0x7f140177;

    public static final int restore_purchases = 0x7f140178;

    public static final int screencast = 0x7f140180;

    public static final int search = 0x7f140181;

    public static final int select_file = 0x7f140186;

    public static final int title = 0x7f14018a;

    public static final int title_2 = 0x7f14018b;

    public static final int title_3 = 0x7f14018c;

    public static final int title_4 = 0x7f14018d;

    public static final int title_activity_test2 = 0x7f14018e;

    public static final int total_support = 0x7f14018f;

    public static final int tv_type = 0x7f140190;

    public static final int unlock_unlimited_naccess = 0x7f140191;

    public static final int url = 0x7f140192;

    public static final int url_file = 0x7f140193;

    public static final int weekly_payment = 0x7f140194;

    public static final int welcome = 0x7f140195;

    public static final int year = 0x7f140196;

    public static final int you_buy_the_premium_version_for_a_period_of_time_the_money_will_not_be_deducted_monthly_but_only_once_but_after_the_premium_period_expires_you_will_need_to_buy_again_if_you_want = 0x7f140197;
  }

  public static final class style {

    private style() {}

    public static final int AdAttribution = 0x7f150000;

    public static final int AppTheme_PopupOverlay = 0x7f15000a;

    public static final int ExoMediaButton_FS_Enter = 0x7f150124;

    public static final int Theme_CastVideos = 0x7f15023e;

    public static final int Theme_IPTVWorldwide = 0x7f150246;

    public static final int Theme_IPTVWorldwide_AppBarOverlay = 0x7f150247;

    public static final int Theme_IPTVWorldwide_NoActionBar = 0x7f150248;

    public static final int Theme_IPTVWorldwide_PopupOverlay = 0x7f150249;

    public static final int menuText = 0x7f150481;
  }

  public static final class xml {

    private xml() {}

    public static final int network_security_config = 0x7f170001;
  }
}
