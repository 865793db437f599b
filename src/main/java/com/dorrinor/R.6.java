package com.dorrinor;

public final class R {

    public static final class layout {
        public static final int action_bar_home = 0x7f0d001c;
        public static final int activity_base_fragment = 0x7f0d001e;
        public static final int activity_brande_post = 0x7f0d001f;
        public static final int activity_exit_app = 0x7f0d0020;
        public static final int activity_how_to_use = 0x7f0d0023;
        public static final int activity_main = 0x7f0d0024;
        public static final int activity_splash = 0x7f0d0026;
        public static final int activity_subscription = 0x7f0d0027;
        public static final int adapter_how_to_use = 0x7f0d0029;
        public static final int dailog_rating = 0x7f0d0035;
        public static final int dialog_custom_image = 0x7f0d0045;
        public static final int dialog_cutomize_font = 0x7f0d0046;
        public static final int dialog_delete_media = 0x7f0d0047;
        public static final int dialog_failure = 0x7f0d0048;
        public static final int dialog_input_text = 0x7f0d0049;
        public static final int dialog_setting = 0x7f0d004e;
        public static final int dialouge_bottom_choose_ads = 0x7f0d004f;
        public static final int dialouge_bottom_choose_business = 0x7f0d0050;
        public static final int dialouge_bottom_exit_app = 0x7f0d0051;
        public static final int fragment_account = 0x7f0d0057;
        public static final int fragment_add_business = 0x7f0d0058;
        public static final int fragment_add_text = 0x7f0d0059;
        public static final int fragment_base = 0x7f0d005a;
        public static final int fragment_business = 0x7f0d005b;
        public static final int fragment_contact_us = 0x7f0d005c;
        public static final int fragment_custom = 0x7f0d005d;
        public static final int fragment_demo_digital_card = 0x7f0d005e;
        public static final int fragment_digital_business_detail = 0x7f0d005f;
        public static final int fragment_digital_card = 0x7f0d0060;
        public static final int fragment_digital_gallery = 0x7f0d0061;
        public static final int fragment_digital_social_media = 0x7f0d0062;
        public static final int fragment_download = 0x7f0d0063;
        public static final int fragment_edit_photo = 0x7f0d0064;
        public static final int fragment_edit_profile = 0x7f0d0065;
        public static final int fragment_home = 0x7f0d0066;
        public static final int fragment_intro = 0x7f0d0067;
        public static final int fragment_login = 0x7f0d0068;
        public static final int fragment_product = 0x7f0d0069;
        public static final int fragment_register_business = 0x7f0d006a;
        public static final int fragment_register_profile = 0x7f0d006b;
        public static final int fragment_search = 0x7f0d006c;
        public static final int fragment_slider_item = 0x7f0d006d;
        public static final int fragment_sub_category = 0x7f0d006e;
        public static final int fragment_subscription = 0x7f0d006f;
        public static final int fragment_verification = 0x7f0d0070;
        public static final int include_empty_view = 0x7f0d0072;
        public static final int include_error_view = 0x7f0d0073;
        public static final int item_business_list = 0x7f0d0074;
        public static final int item_choose_business = 0x7f0d0075;
        public static final int item_custom_frame_image = 0x7f0d0076;
        public static final int item_digital_card_image = 0x7f0d0077;
        public static final int item_download = 0x7f0d0078;
        public static final int item_font_style = 0x7f0d0079;
        public static final int item_main_category = 0x7f0d007a;
        public static final int item_product = 0x7f0d007b;
        public static final int item_product_grid = 0x7f0d007c;
        public static final int item_search = 0x7f0d007d;
        public static final int item_shimmer = 0x7f0d007e;
        public static final int item_shimmer_business = 0x7f0d007f;
        public static final int item_sub_category = 0x7f0d0080;
        public static final int item_sub_category_grid = 0x7f0d0081;
        public static final int item_sub_festival = 0x7f0d0082;
        public static final int item_sub_festival_grid = 0x7f0d0083;
        public static final int item_subscribe = 0x7f0d0084;
        public static final int item_subscribe_layout = 0x7f0d0085;
        public static final int layout_choose_state = 0x7f0d0087;
        public static final int layout_font_seekbar = 0x7f0d0089;
        public static final int layout_font_style = 0x7f0d008a;
        public static final int layout_frame_12 = 0x7f0d008b;
        public static final int layout_frame_13 = 0x7f0d008c;
        public static final int layout_frame_eight = 0x7f0d008d;
        public static final int layout_frame_eleven = 0x7f0d008e;
        public static final int layout_frame_fifth = 0x7f0d008f;
        public static final int layout_frame_first = 0x7f0d0090;
        public static final int layout_frame_fourth = 0x7f0d0091;
        public static final int layout_frame_nine = 0x7f0d0092;
        public static final int layout_frame_second = 0x7f0d0093;
        public static final int layout_frame_seventh = 0x7f0d0094;
        public static final int layout_frame_sixth = 0x7f0d0095;
        public static final int layout_frame_ten = 0x7f0d0096;
        public static final int layout_frame_third = 0x7f0d0097;
        public static final int layout_full_image = 0x7f0d0098;
        public static final int layout_premium = 0x7f0d009b;
        public static final int layout_theme_dialog = 0x7f0d009d;
        public static final int recyclerview_progress_bar = 0x7f0d00e8;
        public static final int spinner_item = 0x7f0d00ef;

        private layout() {}
    }

    public static final class menu {
        public static final int bottom_nav_menu = 0x7f0f0000;
        public static final int menu_base = 0x7f0f0001;
        public static final int menu_save = 0x7f0f0002;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_foreground = 0x7f100001;
        public static final int ic_launcher_round = 0x7f100002;
        public static final int text_delete = 0x7f100003;
        public static final int text_edit = 0x7f100004;

        private mipmap() {}
    }

    public static final class plurals {
        public static final int day = 0x7f110000;
        public static final int hour = 0x7f110001;
        public static final int minute = 0x7f110015;
        public static final int month = 0x7f110016;
        public static final int mtrl_badge_content_description = 0x7f110017;
        public static final int seconds = 0x7f110018;
        public static final int year = 0x7f110019;

        private plurals() {}
    }

    public static final class raw {
        public static final int ads_loader = 0x7f120001;
        public static final int loading = 0x7f120217;
        public static final int new_arrival = 0x7f120218;
        public static final int no_internet = 0x7f120219;
        public static final int otp_verification = 0x7f12021a;
        public static final int s_loader = 0x7f12021b;

        private raw() {}
    }

    public static final class string {
        public static final int active = 0x7f13001b;
        public static final int add_image = 0x7f13001c;
        public static final int add_text = 0x7f13001d;
        public static final int app_name = 0x7f130020;
        public static final int app_name_short = 0x7f130021;
        public static final int btn_share = 0x7f130029;
        public static final int btn_sign_up = 0x7f13002a;
        public static final int btn_update = 0x7f13002b;
        public static final int choose_state = 0x7f13002f;
        public static final int close = 0x7f130032;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130034;
        public static final int company_follow_us = 0x7f130047;
        public static final int company_logo = 0x7f130048;
        public static final int confirm_delete = 0x7f130049;
        public static final int confirm_logout = 0x7f13004a;
        public static final int contact_us_for_any_query = 0x7f13004b;
        public static final int continues = 0x7f13004c;
        public static final int country_code = 0x7f13004e;
        public static final int delete_image = 0x7f130055;
        public static final int dialog_business_count = 0x7f130056;
        public static final int dialog_cancel = 0x7f130057;
        public static final int dialog_capture_img = 0x7f130058;
        public static final int dialog_choose_img = 0x7f130059;
        public static final int dialog_delete = 0x7f13005a;
        public static final int dialog_select_img_title = 0x7f13005b;
        public static final int dialog_subscription = 0x7f13005c;
        public static final int dialog_watch_ad = 0x7f13005d;
        public static final int didn_t_receive_an_otp = 0x7f13005e;
        public static final int discover = 0x7f13005f;
        public static final int discover_text = 0x7f130060;
        public static final int done = 0x7f130062;
        public static final int download_fail = 0x7f130063;
        public static final int download_success = 0x7f130064;
        public static final int edit_profile = 0x7f130065;
        public static final int edit_your_profile = 0x7f130066;
        public static final int end_date_format = 0x7f130067;
        public static final int enter_otp_code = 0x7f130068;
        public static final int err_add_businessess = 0x7f130069;
        public static final int err_company_address = 0x7f13006a;
        public static final int err_company_name = 0x7f13006b;
        public static final int err_companyname = 0x7f13006c;
        public static final int err_email = 0x7f13006d;
        public static final int err_errorview = 0x7f13006e;
        public static final int err_first_name = 0x7f13006f;
        public static final int err_fname = 0x7f130070;
        public static final int err_image_size = 0x7f130071;
        public static final int err_list_empty = 0x7f130072;
        public static final int err_mobile = 0x7f130073;
        public static final int err_no_app_found = 0x7f130074;
        public static final int err_no_business = 0x7f130075;
        public static final int err_no_company_image = 0x7f130076;
        public static final int err_no_festival = 0x7f130077;
        public static final int err_no_frame = 0x7f130078;
        public static final int err_no_search = 0x7f130079;
        public static final int err_not_valid_email = 0x7f13007a;
        public static final int err_not_valid_phone = 0x7f13007b;
        public static final int err_otp = 0x7f13007c;
        public static final int err_phone = 0x7f13007d;
        public static final int error_message_payment = 0x7f130080;
        public static final int fmobile = 0x7f130088;
        public static final int free = 0x7f13008a;
        public static final int gcm_defaultSenderId = 0x7f13008b;
        public static final int google_api_key = 0x7f13008c;
        public static final int google_app_id = 0x7f13008d;
        public static final int google_crash_reporting_api_key = 0x7f13008e;
        public static final int google_storage_bucket = 0x7f13008f;
        public static final int hello_blank_fragment = 0x7f130090;
        public static final int hint_spinner_business = 0x7f130092;
        public static final int ip_about_us = 0x7f130095;
        public static final int ip_company_address = 0x7f130096;
        public static final int ip_company_description = 0x7f130097;
        public static final int ip_company_email_address = 0x7f130098;
        public static final int ip_company_name = 0x7f130099;
        public static final int ip_company_tagline = 0x7f13009a;
        public static final int ip_company_website = 0x7f13009b;
        public static final int ip_description = 0x7f13009c;
        public static final int ip_email_address = 0x7f13009d;
        public static final int ip_facebook_url = 0x7f13009e;
        public static final int ip_first_name = 0x7f13009f;
        public static final int ip_insta_url = 0x7f1300a0;
        public static final int ip_linkiedin_url = 0x7f1300a1;
        public static final int ip_phone = 0x7f1300a2;
        public static final int ip_phone2 = 0x7f1300a3;
        public static final int ip_second_phone = 0x7f1300a4;
        public static final int ip_select_business_category = 0x7f1300a5;
        public static final int ip_service = 0x7f1300a6;
        public static final int ip_twitter_url = 0x7f1300a7;
        public static final int ip_type_here = 0x7f1300a8;
        public static final int ip_type_message = 0x7f1300a9;
        public static final int ip_whatsapp_phone = 0x7f1300aa;
        public static final int is_tablet = 0x7f1300ab;
        public static final int label_price = 0x7f1300b1;
        public static final int link_tc_privacy = 0x7f1300bd;
        public static final int login_title = 0x7f1300c2;
        public static final int message_for_app = 0x7f1300e8;
        public static final int no = 0x7f13012b;
        public static final int no_with_country_code = 0x7f13012d;
        public static final int offers = 0x7f130133;
        public static final int offers_text = 0x7f130134;
        public static final int optional = 0x7f13013d;
        public static final int otp_sent = 0x7f13013e;
        public static final int otp_verification = 0x7f13013f;
        public static final int payment_fail = 0x7f130145;
        public static final int per_setting_updated = 0x7f130146;
        public static final int permission_call = 0x7f130147;
        public static final int permission_storage = 0x7f13014b;
        public static final int please_provide_your_name_and_email_to_continue = 0x7f13014c;
        public static final int please_provide_your_phone_number_to_continue = 0x7f13014d;
        public static final int please_try_again = 0x7f13014e;
        public static final int please_wait = 0x7f130151;
        public static final int project_id = 0x7f130152;
        public static final int rating_dialog_maybe_later = 0x7f130158;
        public static final int rating_exist = 0x7f130159;
        public static final int rating_promote = 0x7f13015a;
        public static final int razorPay_live_key = 0x7f13015d;
        public static final int razorPay_test_key = 0x7f13015e;
        public static final int register_your_business = 0x7f13015f;
        public static final int resend_otp = 0x7f130160;
        public static final int rewards = 0x7f130161;
        public static final int rewards_text = 0x7f130162;
        public static final int save = 0x7f13016a;
        public static final int search = 0x7f13016b;
        public static final int settings = 0x7f130172;
        public static final int share_app_message = 0x7f130173;
        public static final int share_email_body = 0x7f130174;
        public static final int share_fail = 0x7f130175;
        public static final int share_success = 0x7f130176;
        public static final int shop = 0x7f130177;
        public static final int shop_text = 0x7f130178;
        public static final int subject_for_mail = 0x7f130181;
        public static final int submit = 0x7f130182;
        public static final int success_remove = 0x7f130183;
        public static final int swipe_next_image = 0x7f130184;
        public static final int tag_business_details = 0x7f130185;
        public static final int tag_days = 0x7f130186;
        public static final int tag_gallery_details = 0x7f130187;
        public static final int tag_month = 0x7f130188;
        public static final int tag_personal_details = 0x7f130189;
        public static final int tag_social_media_details = 0x7f13018a;
        public static final int tag_trial = 0x7f13018b;
        public static final int tap_again_to_exit = 0x7f13018c;
        public static final int test_address = 0x7f13018e;
        public static final int test_mail_id = 0x7f13018f;
        public static final int test_mobile_no = 0x7f130190;
        public static final int text_20 = 0x7f130192;
        public static final int there_s_no_image_downloaded = 0x7f130193;
        public static final int title_account = 0x7f130194;
        public static final int title_add_business = 0x7f130195;
        public static final int title_add_your_business = 0x7f130196;
        public static final int title_address = 0x7f130197;
        public static final int title_business = 0x7f130198;
        public static final int title_change_text_size = 0x7f130199;
        public static final int title_change_theme = 0x7f13019a;
        public static final int title_choose_business = 0x7f13019b;
        public static final int title_choose_font_style = 0x7f13019c;
        public static final int title_company_name = 0x7f13019d;
        public static final int title_contact_us = 0x7f13019e;
        public static final int title_custom_image = 0x7f13019f;
        public static final int title_customize_font = 0x7f1301a0;
        public static final int title_designed_by = 0x7f1301a1;
        public static final int title_digital_card = 0x7f1301a2;
        public static final int title_download = 0x7f1301a3;
        public static final int title_edit = 0x7f1301a4;
        public static final int title_edit_business = 0x7f1301a5;
        public static final int title_edit_frame = 0x7f1301a6;
        public static final int title_email = 0x7f1301a7;
        public static final int title_festival = 0x7f1301a8;
        public static final int title_font_color = 0x7f1301a9;
        public static final int title_greeting = 0x7f1301aa;
        public static final int title_home = 0x7f1301ab;
        public static final int title_image_and_text = 0x7f1301ac;
        public static final int title_logout = 0x7f1301ad;
        public static final int title_look_like_this = 0x7f1301ae;
        public static final int title_my_business = 0x7f1301af;
        public static final int title_my_posts = 0x7f1301b0;
        public static final int title_next = 0x7f1301b1;
        public static final int title_phone = 0x7f1301b2;
        public static final int title_privacy = 0x7f1301b3;
        public static final int title_rate_app = 0x7f1301b4;
        public static final int title_remove_ad = 0x7f1301b5;
        public static final int title_search = 0x7f1301b6;
        public static final int title_share_app = 0x7f1301b8;
        public static final int title_subscription = 0x7f1301b9;
        public static final int title_terms = 0x7f1301ba;
        public static final int title_text = 0x7f1301bb;
        public static final int title_theme_color = 0x7f1301bc;
        public static final int title_upgrade = 0x7f1301bd;
        public static final int title_watch_ad = 0x7f1301be;
        public static final int title_watch_ads = 0x7f1301bf;
        public static final int title_website = 0x7f1301c0;
        public static final int update_your_business = 0x7f1301c9;
        public static final int user_name = 0x7f1301ca;
        public static final int verify = 0x7f1301cb;
        public static final int view_all = 0x7f1301cc;
        public static final int watermark_logo_on_post = 0x7f1301ce;
        public static final int we_are_sending_you_otp_to_verify_your_phont_number = 0x7f1301cf;
        public static final int yes = 0x7f1301d1;
        public static final int your_business = 0x7f1301d2;
        public static final int your_current_plan_is = 0x7f1301d3;
        public static final int your_designation = 0x7f1301d4;
        public static final int your_downloaded_post = 0x7f1301d5;
        public static final int your_name = 0x7f1301d6;

        private string() {}
    }

    public static final class style {
        public static final int AppCompatAlertDialogStyle = 0x7f14000c;
        public static final int AppTheme = 0x7f14000d;
        public static final int AppTheme_ToolbarStyle = 0x7f14000e;
        public static final int BottomSheet = 0x7f14011f;
        public static final int DarkBottomSheetDialog = 0x7f140126;
        public static final int InputeditTextWithBg = 0x7f14012e;
        public static final int MaterialAlertDialogStyle = 0x7f140143;
        public static final int OtpWidget_OtpView = 0x7f140144;
        public static final int Theme_BrandPost = 0x7f140234;
        public static final int Theme_jnsoftech_DrawerArrowStyle = 0x7f140287;
        public static final int actionOverflowButtonStyle = 0x7f14046d;
        public static final int btn_filled = 0x7f14046e;
        public static final int btn_filled_login = 0x7f14046f;
        public static final int custom_menu_text_appearance = 0x7f140470;
        public static final int dialog_animation = 0x7f140471;
        public static final int dialog_bottom = 0x7f140472;
        public static final int editTextWithBg = 0x7f140473;
        public static final int editTextWithBgMaterial = 0x7f140474;
        public static final int editTextWithNoBg = 0x7f140475;
        public static final int mySpinnerItemStyle = 0x7f140476;
        public static final int roundedButton = 0x7f140477;
        public static final int text_label = 0x7f140478;
        public static final int text_label_account = 0x7f140479;
        public static final int text_label_light = 0x7f14047a;
        public static final int text_label_title_dark = 0x7f14047b;
        public static final int text_label_title_nav = 0x7f14047c;
        public static final int text_label_title_toolbar = 0x7f14047d;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;
        public static final int file_provider_paths = 0x7f160002;

        private xml() {}
    }
}
