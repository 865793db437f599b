/*
 * Holds app-wide values in one place: fixed limits, display and date patterns, server endpoint
 * strings, role permission names, and a set of non-final static fields that any code can read or
 * reassign at run time. The endpoint strings are built by joining the root address with section
 * and action segments. The final String ones are compile-time constants that Java copies into each
 * class using them, so changing them means recompiling those classes. The non-final fields are
 * shared mutable state seen by every reader.
 */
package com.dorrinor.core.constants;

import java.io.File;

/**
 * Class containing static constants used in the project
 */

public class Constants {

    /**
     * 52,428,800 bytes, that is 50 × 1024 × 1024, which is still well inside int range.
     */
    public static final int CONST_ATTACHMENT_SIZE_MAX = 50 * 1024 * 1024;
    /**
     * Non-final, so it can be reassigned, but DOWNLOAD_PATH below reads it only once, during class
     * initialisation.
     */
    public static String APP_NAME = "Brand Maker";
    public static String APP_VERSION = "1.3";
    public static final int SCREEN_CLOSE_TIME = 1000;
    public static final String CONST_ID_ZERO = "0";


    public static final String FOLDER_NAME = "DorriNor";
    public static final String DOWNLOAD_FOLDER = "Downloads";
    /**
     * Not a compile-time constant because APP_NAME is not final; it is evaluated once at class
     * load to "Brand Maker" + separator + "Downloads", for example "Brand Maker/Downloads" where
     * the separator is a slash.
     */
    public static final String DOWNLOAD_PATH = APP_NAME + File.separator + DOWNLOAD_FOLDER;

    public static final String USER_NAME = "user@mail.example";
    public static final String PASSWORD = "PASSWORD_PLACEHOLDER";

    /**
     * HH gives a 24-hour clock, and the quoted 'at' is copied as literal text between the time and
     * the day.month.year part.
     */
    public static final String DATE_FORMAT = "HH:mm:ss 'at' dd.MM.yyyy";


    public static final String MAIL_ID = "";

    /**
     * String codes for each social network, compared as text; the six values are all different,
     * and CHECK_FREE is a word rather than a digit.
     */
    public static String CHECK_FACEBOOK = "1";
    public static String CHECK_TWITTER = "4";
    public static String CHECK_PINTREST = "5";
    public static String CHECK_YOUTUBE = "6";
    public static String CHECK_INSTA = "2";
    public static String CHECK_WHATSAPP = "3";
    public static String CHECK_FREE = "Free";
    /**
     * IS_NEW, IS_STATE_ADDED and IS_TRANSACTION_SUCCESS all hold "1", so a value alone cannot tell
     * which flag it came from; IS_TRANSACTION_FAILED is "0".
     */
    public static String IS_NEW = "1";
    public static String IS_STATE_ADDED = "1";
    public static String IS_TRANSACTION_SUCCESS = "1";
    public static String IS_TRANSACTION_FAILED = "0";
    /**
     * Mutable shared flags and counters: every class reads the same static field, so a write in
     * one place changes what all later readers see.
     */
    public static boolean CHECK_DOWNLOAD = true;
    public static Integer BUSINESS_COUNT = 0;
    public static boolean IS_SEND = false;
    /**
     * Page size and threshold both start at 10 and are non-final, so callers may change them
     * independently.
     */
    public static int CONST_PAGINATION_LIMIT = 10;
    public static int CONST_PAGINATION_THRESHOLD = 10;
    public static Boolean IS_GREETINGS=false;
    public static Boolean IS_ONLY_TEXT=true;

    public static final String APP_PLAYSTORE_LINK = "http://play.google.com/store/apps/details?id=";

    // API Urls
    public static final String ROOT_URL = "https://203.0.113.10:7000/brand/api/v1/";

    public static final int API_CALL_TIMEOUT = 60;
    public static final String BASE_SECURITY_URL = "security/";
    /**
     * ROOT_URL ends in a slash and each BASE_*_URL segment ends in one too, so plain concatenation
     * yields well-formed paths.
     */
    public static final String BASE_URL = ROOT_URL;
    public static final String BASE_BUSINESS_URL = "business/";
    public static final String BASE_SUBSCRIPTION_URL = "subscription/";
    public static final String BASE_CATEGORY_URL = "category/";
    public static final String BASE_NOTIFICATION_URL = "notification/";

    /**
     * The users endpoints write the users/ segment inline instead of through a BASE_ constant.
     */
    public static final String API_SIGNUP = BASE_URL + "users/addUser";
    public static final String API_SETTING = BASE_URL + "subscription/login_image";
    public static final String API_SIGNOUT = BASE_URL + "users/signout ";
    public static final String API_NOTIFICATION_LIST = BASE_URL + BASE_NOTIFICATION_URL + "notification_list ";
    public static final String API_CHANGE_NUMBER = BASE_URL + "users/mobile_number";
    public static final String API_CHECK_NUMBER = BASE_URL + "users/check_mobile_number";
    public static final String API_UPDATE_STATE = BASE_URL + "users/update_state_id";
    public static final String API_CHECK_STATE_ADDED = BASE_URL + "users/is_state_added";
    public static final String API_DIGITAL_PROFILE = BASE_URL + "users/addDigitalUser";
    public static final String API_UPDATE_PROFILE = BASE_URL + "users/update_profile";
    public static final String API_CUSTOM_FRAME_LIST = BASE_URL + "users/user_image_list";
    public static final String API_LOAD_PROFILE = BASE_URL + "users/load_profile";
    public static final String API_STATE_LIST = BASE_URL + "users/state_list";
    public static final String API_TRANSACTION_STATUS = BASE_URL + "users/transaction_status";
    public static final String API_SEARCH = BASE_URL + "search";

    /**
     * BASE_URL + "subscription/" + "check_subscription" gives the root followed by
     * subscription/check_subscription.
     */
    public static final String API_CHECK_SUBSCRIPTION = BASE_URL + BASE_SUBSCRIPTION_URL + "check_subscription";
    public static final String API_BUSINESS_LIST = BASE_URL + BASE_BUSINESS_URL + "get_business_list";
    public static final String API_BUSINESS_COUNT = BASE_URL + BASE_SUBSCRIPTION_URL + "check_business_count";
    public static final String API_ADD_BUSINESS = BASE_URL + BASE_BUSINESS_URL + "add_business";
    public static final String API_ADD_SUBSCRIPTION = BASE_URL + BASE_SUBSCRIPTION_URL + "add_subscription";
    public static final String API_UPDATE_BUSINESS = BASE_URL + BASE_BUSINESS_URL + "edit_business";
    public static final String API_DELETE_BUSINESS = BASE_URL + BASE_BUSINESS_URL + "delete_business ";
    public static final String API_SUBSCRIPTION_LIST = BASE_URL + BASE_SUBSCRIPTION_URL + "list_subscription";

    public static final String API_FORGOT_PWD = BASE_URL + BASE_SECURITY_URL + "forgot_password";
    public static final String API_LOGOUT = BASE_URL + BASE_SECURITY_URL + "logout";

    public static final String API_CATEGORY_LIST = BASE_URL + BASE_CATEGORY_URL + "list_category";
    public static final String API_BUSINESS_SUB_CATEGORY_LIST = BASE_URL + BASE_CATEGORY_URL + "get_business_sub_category_list";
    public static final String API_BUSINESS_CATEGORY_LIST = BASE_URL + BASE_CATEGORY_URL + "get_business_category_list";
    public static final String API_PRODUCT_LIST = BASE_URL + BASE_CATEGORY_URL + "product_list";



    /**
     * Permission action names, matched as exact lowercase strings.
     */
    public static final String ROLE_PERMISSION_ADD = "add";
    public static final String ROLE_PERMISSION_DELETE = "delete";
    public static final String ROLE_PERMISSION_EDIT = "edit";
    public static final String ROLE_PERMISSION_SHOW = "show";

    public static final int DELAY_PAGINATION = 1000;
    public static final int SPLASH_SCREEN_TIME = 4500;

}
