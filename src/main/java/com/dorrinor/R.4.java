package com.dorrinor;

public final class R {

    public static final class drawable {

        public static final int flag_latvia = 2131231101;

        public static final int flag_lebanon = 2131231102;

        public static final int flag_lesotho = 2131231103;

        public static final int flag_liberia = 2131231104;

        public static final int flag_libya = 2131231105;

        public static final int flag_liechtenstein = 2131231106;

        public static final int flag_lithuania = 2131231107;

        public static final int flag_luxembourg = 2131231108;

        public static final int flag_macao = 2131231109;

        public static final int flag_macedonia = 2131231110;

        public static final int flag_madagascar = 2131231111;

        public static final int flag_malawi = 2131231112;

        public static final int flag_malaysia = 2131231113;

        public static final int flag_maldives = 2131231114;

        public static final int flag_mali = 2131231115;

        public static final int flag_malta = 2131231116;

        public static final int flag_marshall_islands = 2131231117;

        public static final int flag_martinique = 2131231118;

        public static final int flag_mauritania = 2131231119;

        public static final int flag_mauritius = 2131231120;

        public static final int flag_mexico = 2131231121;

        public static final int flag_micronesia = 2131231122;

        public static final int flag_moldova = 2131231123;

        public static final int flag_monaco = 2131231124;

        public static final int flag_mongolia = 2131231125;

        public static final int flag_montserrat = 2131231126;

        public static final int flag_morocco = 2131231127;

        public static final int flag_mozambique = 2131231128;

        public static final int flag_myanmar = 2131231129;

        public static final int flag_namibia = 2131231130;

        public static final int flag_nauru = 2131231131;

        public static final int flag_nepal = 2131231132;

        public static final int flag_netherlands = 2131231133;

        public static final int flag_netherlands_antilles = 2131231134;

        public static final int flag_new_caledonia = 2131231135;

        public static final int flag_new_zealand = 2131231136;

        public static final int flag_nicaragua = 2131231137;

        public static final int flag_niger = 2131231138;

        public static final int flag_nigeria = 2131231139;

        public static final int flag_niue = 2131231140;

        public static final int flag_norfolk_island = 2131231141;

        public static final int flag_north_korea = 2131231142;

        public static final int flag_northern_mariana_islands = 2131231143;

        public static final int flag_norway = 2131231144;

        public static final int flag_of_montenegro = 2131231145;

        public static final int flag_oman = 2131231146;

        public static final int flag_pakistan = 2131231147;

        public static final int flag_palau = 2131231148;

        public static final int flag_palestine = 2131231149;

        public static final int flag_panama = 2131231150;

        public static final int flag_papua_new_guinea = 2131231151;

        public static final int flag_paraguay = 2131231152;

        public static final int flag_peru = 2131231153;

        public static final int flag_philippines = 2131231154;

        public static final int flag_pitcairn_islands = 2131231155;

        public static final int flag_poland = 2131231156;

        public static final int flag_portugal = 2131231157;

        public static final int flag_puerto_rico = 2131231158;

        public static final int flag_qatar = 2131231159;

        public static final int flag_republic_of_the_congo = 2131231160;

        public static final int flag_romania = 2131231161;

        public static final int flag_russian_federation = 2131231162;

        public static final int flag_rwanda = 2131231163;

        public static final int flag_saint_barthelemy = 2131231164;

        public static final int flag_saint_helena = 2131231165;

        public static final int flag_saint_kitts_and_nevis = 2131231166;

        public static final int flag_saint_lucia = 2131231167;

        public static final int flag_saint_martin = 2131231168;

        public static final int flag_saint_pierre = 2131231169;

        public static final int flag_saint_vicent_and_the_grenadines = 2131231170;

        public static final int flag_samoa = 2131231171;

        public static final int flag_san_marino = 2131231172;

        public static final int flag_sao_tome_and_principe = 2131231173;

        public static final int flag_saudi_arabia = 2131231174;

        public static final int flag_senegal = 2131231175;

        public static final int flag_serbia = 2131231176;

        public static final int flag_serbia_and_montenegro = 2131231177;

        public static final int flag_seychelles = 2131231178;

        public static final int flag_sierra_leone = 2131231179;

        public static final int flag_singapore = 2131231180;

        public static final int flag_sint_maarten = 2131231181;

        public static final int flag_slovakia = 2131231182;

        public static final int flag_slovenia = 2131231183;

        public static final int flag_soloman_islands = 2131231184;

        public static final int flag_somalia = 2131231185;

        public static final int flag_south_africa = 2131231186;

        public static final int flag_south_georgia = 2131231187;

        public static final int flag_south_korea = 2131231188;

        public static final int flag_south_sudan = 2131231189;

        public static final int flag_soviet_union = 2131231190;

        public static final int flag_spain = 2131231191;

        public static final int flag_sri_lanka = 2131231192;

        public static final int flag_sudan = 2131231193;

        public static final int flag_suriname = 2131231194;

        public static final int flag_swaziland = 2131231195;

        public static final int flag_sweden = 2131231196;

        public static final int flag_switzerland = 2131231197;

        public static final int flag_syria = 2131231198;

        public static final int flag_taiwan = 2131231199;

        public static final int flag_tajikistan = 2131231200;

        public static final int flag_tanzania = 2131231201;

        public static final int flag_thailand = 2131231202;

        public static final int flag_tibet = 2131231203;

        public static final int flag_timor_leste = 2131231204;

        public static final int flag_togo = 2131231205;

        public static final int flag_tokelau = 2131231206;

        public static final int flag_tonga = 2131231207;

        public static final int flag_transparent = 2131231208;

        public static final int flag_trinidad_and_tobago = 2131231209;

        public static final int flag_tunisia = 2131231210;

        public static final int flag_turkey = 2131231211;

        public static final int flag_turkmenistan = 2131231212;

        public static final int flag_turks_and_caicos_islands = 2131231213;

        public static final int flag_tuvalu = 2131231214;

        public static final int flag_uae = 2131231215;

        public static final int flag_uganda = 2131231216;

        public static final int flag_ukraine = 2131231217;

        public static final int flag_united_kingdom = 2131231218;

        public static final int flag_united_states_of_america = 2131231219;

        public static final int flag_uruguay = 2131231220;

        public static final int flag_us_virgin_islands = 2131231221;

        public static final int flag_uzbekistan = 2131231222;

        public static final int flag_vanuatu = 2131231223;

        public static final int flag_vatican_city = 2131231224;

        public static final int flag_venezuela = 2131231225;

        public static final int flag_vietnam = 2131231226;

        public static final int flag_wallis_and_futuna = 2131231227;

        public static final int flag_yemen = 2131231228;

        public static final int flag_zambia = 2131231229;

        public static final int flag_zimbabwe = 2131231230;

        public static final int gnt_outline_shape = 2131231231;

        public static final int gnt_rounded_corners_shape = 2131231232;

        public static final int gradient = 2131231235;

        public static final int gradient_circle = 2131231236;

        public static final int gradient_silver = 2131231237;

        public static final int home2 = 2131231238;

        public static final int home_selected = 2131231239;

        public static final int home_selector = 2131231240;

        public static final int home_unselected = 2131231241;

        public static final int ic_account = 2131231242;

        public static final int ic_add = 2131231243;

        public static final int ic_add_image = 2131231244;

        public static final int ic_add_profile = 2131231245;

        public static final int ic_add_text = 2131231246;

        public static final int ic_add_text_sticker = 2131231247;

        public static final int ic_ads = 2131231248;

        public static final int ic_airplane = 2131231249;

        public static final int ic_airplanemode_inactive = 2131231250;

        public static final int ic_arrow_back = 2131231251;

        public static final int ic_arrow_back_white = 2131231253;

        public static final int ic_arrow_down = 2131231254;

        public static final int ic_backspace_black_24dp = 2131231255;

        public static final int ic_business = 2131231256;

        public static final int ic_button_bg = 2131231257;

        public static final int ic_call = 2131231258;

        public static final int ic_checked = 2131231259;

        public static final int ic_clear_black_24dp = 2131231261;

        public static final int ic_clock_black_24dp = 2131231262;

        public static final int ic_close = 2131231263;

        public static final int ic_close_filled = 2131231264;

        public static final int ic_close_white = 2131231265;

        public static final int ic_cloud_1 = 2131231266;

        public static final int ic_cloud_1_dark = 2131231267;

        public static final int ic_cloud_2 = 2131231268;

        public static final int ic_cloud_2_dark = 2131231269;

        public static final int ic_cloud_3 = 2131231270;

        public static final int ic_cloud_3_dark = 2131231271;

        public static final int ic_color_palette = 2131231272;

        public static final int ic_color_plaette = 2131231273;

        public static final int ic_contact_us = 2131231274;

        public static final int ic_cross_line_orange = 2131231275;

        public static final int ic_crown = 2131231276;

        public static final int ic_custom = 2131231277;

        public static final int ic_custom2 = 2131231278;

        public static final int ic_custom_image = 2131231279;

        public static final int ic_deals = 2131231280;

        public static final int ic_delete = 2131231281;

        public static final int ic_delete_dialog = 2131231282;

        public static final int ic_disconnected = 2131231283;

        public static final int ic_discover = 2131231284;

        public static final int ic_done = 2131231285;

        public static final int ic_download = 2131231286;

        public static final int ic_download_menu = 2131231287;

        public static final int ic_ecard = 2131231288;

        public static final int ic_edit = 2131231289;

        public static final int ic_email = 2131231290;

        public static final int ic_error = 2131231291;

        public static final int ic_facebook = 2131231292;

        public static final int ic_fb = 2131231293;

        public static final int ic_font_decrease = 2131231294;

        public static final int ic_font_size = 2131231295;

        public static final int ic_frametype_bg = 2131231296;

        public static final int ic_free = 2131231297;

        public static final int ic_free_tag = 2131231298;

        public static final int ic_gallery_add = 2131231299;

        public static final int ic_half_round_green = 2131231300;

        public static final int ic_half_round_yellow = 2131231301;

        public static final int ic_home = 2131231302;

        public static final int ic_home_pin = 2131231303;

        public static final int ic_image_edit = 2131231304;

        public static final int ic_image_text = 2131231305;

        public static final int ic_info = 2131231306;

        public static final int ic_insta = 2131231307;

        public static final int ic_instagram = 2131231308;

        public static final int ic_keyboard_black_24dp = 2131231309;

        public static final int ic_launcher_background = 2131231310;

        public static final int ic_launcher_foreground = 2131231311;

        public static final int ic_location = 2131231312;

        public static final int ic_location_orange = 2131231313;

        public static final int ic_logout = 2131231314;

        public static final int ic_m3_chip_check = 2131231315;

        public static final int ic_m3_chip_checked_circle = 2131231316;

        public static final int ic_m3_chip_close = 2131231317;

        public static final int ic_mail = 2131231318;

        public static final int ic_mail_yellow = 2131231319;

        public static final int ic_more = 2131231320;

        public static final int ic_new_app_install = 2131231325;

        public static final int ic_no_internet_img = 2131231326;

        public static final int ic_no_wifi_1 = 2131231328;

        public static final int ic_no_wifi_2 = 2131231329;

        public static final int ic_notification = 2131231330;

        public static final int ic_offers = 2131231331;

        public static final int ic_pencil = 2131231333;

        public static final int ic_person = 2131231334;

        public static final int ic_phone_green = 2131231335;

        public static final int ic_phone_orange = 2131231336;

        public static final int ic_pinterest = 2131231337;

        public static final int ic_privacy_policy = 2131231338;

        public static final int ic_profile = 2131231339;

        public static final int ic_profile_gradient = 2131231340;

        public static final int ic_quality_select = 2131231341;

        public static final int ic_quality_unselect = 2131231342;

        public static final int ic_rate_us = 2131231343;

        public static final int ic_rectangle_black = 2131231344;

        public static final int ic_rectangle_orange = 2131231345;

        public static final int ic_rectangle_red = 2131231346;

        public static final int ic_register_business_man = 2131231347;

        public static final int ic_remove_image = 2131231348;

        public static final int ic_reward = 2131231349;

        public static final int ic_search = 2131231351;

        public static final int ic_shape_down_triangle = 2131231354;

        public static final int ic_shape_triangle_black = 2131231355;

        public static final int ic_share = 2131231356;

        public static final int ic_share_image = 2131231357;

        public static final int ic_share_menu = 2131231358;

        public static final int ic_stamp = 2131231359;

        public static final int ic_subscribe = 2131231360;

        public static final int ic_subscription = 2131231361;

        public static final int ic_swap_vert = 2131231362;

        public static final int ic_terms = 2131231363;

        public static final int ic_text_color = 2131231364;

        public static final int ic_text_style = 2131231365;

        public static final int ic_triangle_right_black = 2131231366;

        public static final int ic_triangle_right_black_mirror = 2131231367;

        public static final int ic_twitter = 2131231368;

        public static final int ic_wa = 2131231369;

        public static final int ic_website = 2131231370;

        public static final int ic_whatsapp = 2131231371;

        public static final int ic_wifi = 2131231372;

        public static final int ic_youtube = 2131231373;

        public static final int icon_edit = 2131231374;

        public static final int icon_remove = 2131231375;

        public static final int icon_resize = 2131231376;

        public static final int icon_rotate = 2131231377;

        public static final int image_call_us = 2131231378;

        public static final int image_contact_us = 2131231379;

        public static final int image_mail_us = 2131231380;

        public static final int image_subscription = 2131231381;

        public static final int image_wp_us = 2131231382;

        public static final int img_add = 2131231383;

        public static final int img_add_text = 2131231384;

        public static final int img_bg_profile = 2131231385;

        public static final int img_border = 2131231386;

        public static final int img_bottom = 2131231387;

        public static final int img_bottom_13 = 2131231388;

        public static final int img_call_profile = 2131231389;

        public static final int img_continue = 2131231390;

        public static final int img_custom_add_text = 2131231391;

        public static final int img_frame_10 = 2131231392;

        public static final int img_frame_10_1 = 2131231393;

        public static final int img_frame_10_2 = 2131231394;

        public static final int img_frame_12 = 2131231395;

        public static final int img_frame_13_1 = 2131231396;

        public static final int img_frame_13_2 = 2131231397;

        public static final int img_frame_elevan = 2131231398;

        public static final int img_frame_elevan_one = 2131231399;

        public static final int img_frame_elevan_two = 2131231400;

        public static final int img_next = 2131231401;

        public static final int img_otp = 2131231402;

        public static final int img_remove_ads = 2131231403;

        public static final int img_resize = 2131231404;

        public static final int img_restore_purchase = 2131231405;

        public static final int img_right = 2131231406;

        public static final int img_save = 2131231407;

        public static final int img_submit = 2131231408;

        public static final int img_subscription = 2131231409;

        public static final int img_tap_and_choose = 2131231410;

        public static final int img_tap_choose = 2131231411;

        public static final int img_text1 = 2131231412;

        public static final int img_text2 = 2131231413;

        public static final int img_text3 = 2131231414;

        public static final int img_text_detail1 = 2131231415;

        public static final int img_text_detail2 = 2131231416;

        public static final int img_text_detail3 = 2131231417;

        public static final int img_text_details1 = 2131231418;

        public static final int img_top_13 = 2131231419;

        public static final int img_top_bar = 2131231420;

        public static final int img_update_bussiness = 2131231421;

        public static final int img_upgrade = 2131231422;

        public static final int img_verify = 2131231423;

        public static final int img_view_all = 2131231424;

        public static final int img_welcome = 2131231425;

        public static final int img_welcome_middle = 2131231426;

        public static final int imgskip = 2131231427;

        public static final int info_1 = 2131231428;

        public static final int info_2 = 2131231429;

        public static final int info_3 = 2131231430;

        public static final int info_4 = 2131231431;

        public static final int install_btn = 2131231432;

        public static final int install_btn2 = 2131231433;

        public static final int login_bg = 2131231435;

        public static final int login_bg_first = 2131231436;

        public static final int login_bg_second = 2131231437;

        public static final int login_bg_text = 2131231438;

        public static final int navigation_empty_icon = 2131231509;

        public static final int notification_action_background = 2131231511;

        public static final int notification_bg = 2131231512;

        public static final int notification_bg_low = 2131231513;

        public static final int notification_icon_background = 2131231518;

        public static final int notification_tile_bg = 2131231521;

        public static final int placeholder = 2131231533;

        public static final int progress = 2131231534;

        public static final int rectangle_bg_blue = 2131231542;

        public static final int rectangle_bg_gray = 2131231543;

        public static final int rectangle_bg_yellow = 2131231544;

        // Inline drawables extracted from ic_font_decrease and ic_image_text.
        public static final int ic_font_decrease_inline = 2131231545;

        public static final int ic_image_text_inline = 2131231546;

        public static final int ring = 2131231547;

        public static final int round = 2131231548;

        public static final int round_dark = 2131231549;

        public static final int rounded_rect1 = 2131231550;

        public static final int rzp_border = 2131231551;

        public static final int rzp_border_bottom = 2131231552;

        public static final int rzp_green_button = 2131231553;

        public static final int rzp_loader_circle = 2131231554;

        public static final int rzp_poweredby = 2131231555;

        public static final int rzp_secured_by_bg = 2131231556;

        public static final int rzp_white_border_black_bg = 2131231557;

        public static final int sapll = 2131231558;

        public static final int select_server = 2131231560;

        public static final int shape_price = 2131231561;

        public static final int shape_rounded_bottom = 2131231562;

        public static final int shape_spinner = 2131231563;

        public static final int shape_triangle_top_left = 2131231564;

        public static final int slider_dot_selector = 2131231565;

        public static final int slider_selected_dot = 2131231566;

        public static final int slider_unselected_dot = 2131231567;

        public static final int snackbar_bg_1 = 2131231568;

        public static final int sp_logo = 2131231569;

        public static final int splash = 2131231570;

        public static final int splash_logo = 2131231571;

        public static final int splesh = 2131231572;

        public static final int sub1 = 2131231585;

        public static final int sub2 = 2131231586;

        public static final int sub3 = 2131231587;

        public static final int sub4 = 2131231588;

        public static final int sub5 = 2131231589;

        public static final int sub6 = 2131231590;

        public static final int subb1 = 2131231591;

        public static final int tag_new = 2131231592;

        public static final int test_custom_background = 2131231593;

        public static final int test_level_drawable = 2131231594;

        public static final int theme_12 = 2131231595;

        public static final int theme_13 = 2131231596;

        public static final int theme_eight = 2131231597;

        public static final int theme_elevan = 2131231598;

        public static final int theme_fifth = 2131231599;

        public static final int theme_first = 2131231600;

        public static final int theme_fourth = 2131231601;

        public static final int theme_nine = 2131231602;

        public static final int theme_second = 2131231603;

        public static final int theme_seventh = 2131231604;

        public static final int theme_sixth = 2131231605;

        public static final int theme_ten = 2131231606;

        public static final int theme_three = 2131231607;

        public static final int update_img = 2131231631;

        public static final int watermark = 2131231632;

        public static final int wp_us_on = 2131231633;

        private drawable() {
        }
    }

    public static final class font {

        public static final int blackside_bold = 2131296256;

        public static final int calibri_bold = 2131296257;

        public static final int font1 = 2131296258;

        public static final int font10 = 2131296259;

        public static final int font11 = 2131296260;

        public static final int font12 = 2131296261;

        public static final int font13 = 2131296262;

        public static final int font14 = 2131296263;

        public static final int font15 = 2131296264;

        public static final int font16 = 2131296265;

        public static final int font17 = 2131296266;

        public static final int font18 = 2131296267;

        public static final int font19 = 2131296268;

        public static final int font2 = 2131296269;

        public static final int font20 = 2131296270;

        public static final int font21 = 2131296271;

        public static final int font22 = 2131296272;

        public static final int font23 = 2131296273;

        public static final int font24 = 2131296274;

        public static final int font25 = 2131296275;

        public static final int font26 = 2131296276;

        public static final int font27 = 2131296277;

        public static final int font3 = 2131296278;

        public static final int font4 = 2131296279;

        public static final int font5 = 2131296280;

        public static final int font6 = 2131296281;

        public static final int font7 = 2131296282;

        public static final int font8 = 2131296283;

        public static final int font9 = 2131296284;

        public static final int font_extra_bold = 2131296285;

        public static final int hkgrotesk_bold = 2131296286;

        public static final int hkgrotesk_medium = 2131296287;

        public static final int hkgrotesk_semibold = 2131296288;

        public static final int roboto_medium = 2131296293;

        private font() {
        }
    }

}
