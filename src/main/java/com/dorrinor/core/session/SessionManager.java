/*
 * Stores the app's login flag, user and business profile, package dates, cached category JSON,
 * language and remembered-login fields in one SharedPreferences file, and reads them back with
 * fixed defaults such as an empty string, false, "Yes" or "en". getInstance hands out a shared
 * instance, and initSessionManager must run with a Context before any getter or setter, because
 * pref and editor stay null until then. Every setter writes through the one shared editor and ends
 * with a synchronous commit. Category lists are saved as Gson JSON strings and returned raw for
 * callers to parse. Several methods write the same key, such as KEY_PHONE, so the latest write
 * wins.
 */
package com.dorrinor.core.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.dorrinor.core.pojo.CategoryList;
import com.dorrinor.core.pojo.CustomFrameList;
import com.dorrinor.core.pojo.SubCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import com.google.gson.Gson;

/**
 * Holds one preferences handle and one editor that all methods share; because the constructor is
 * public, extra instances can exist, and each needs its own initSessionManager call before use.
 */
public class SessionManager {


    /**
     * These key names are public so other code can address the same preference entries; renaming a
     * value leaves data already saved under the old name unreachable.
     */
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_PROFILE_IMG = "profile_img";
    public static final String KEY_CUSTOMER = "customer";
    public static final String KEY_CUSTOM_CATEGORY = "custom_category";
    public static final String KEY_CUSTOM_FRAME_CATEGORY = "custom_frame_category";
    public static final String KEY_SUB_CATEGORY_ID = "sub_category_id";
    public static final String KEY_SUBSCRIPTION = "subscription";
    public static final String KEY_CONTACT_NUMBER = "contact_number";
    public static final String KEY_PACKAGE_ID = "package_id";
    public static final String KEY_PACKAGE_START_DATE = "package_start_date";
    public static final String KEY_PACKAGE_END_DATE = "package_end_date";
    public static final String KEY_COMPANY_ID = "company_id";
    public static final String KEY_COMPANY_NAME = "company_name";
    public static final String KEY_COMPANY_EMAIL = "company_email";
    public static final String KEY_COMPANY_WEBSITE = "company_website";
    public static final String KEY_COMPANY_ADDRESS = "company_address";
    public static final String KEY_COMPANY_DESCRIPTION = "company_description";
    public static final String KEY_COMPANY_IMAGE = "company_image";
    public static final String KEY_COMPANY_SOCIAL_MEDIA = "company_social_media";
    public static final String KEY_ALL_CATEGORY_DATA = "all_category_data";
    public static final String KEY_BUSINESS_CATEGORY = "business_category";
    public static final String KEY_FESTIVAL_CATEGORY = "festival_category";
    public static final String KEY_ROLE_ID = "role_id";
    public static final String KEY_EMAIL_ID = "email_id";
    public static final String KEY_SECOND_PHONE = "second_mobile_no";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_DEVICE_TOKEN = "device_token";
    public static final String KEY_NAME = "name";
    public static final String KEY_FIRST_NAME = "first_name";
    public static final String KEY_LAST_NAME = "last_name";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_PHOTO = "userimage";
    public static final String KEY_PROVIDER = "provider";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_BIRTHDAY = "birthdate";
    public static final String KEY_PHONE = "mobile_no";
    /**
     * Kept apart from KEY_PHONE; only setUserProfile writes it, so setPhone, setBussinessProfile
     * and createLoginSession leave it unchanged.
     */
    public static final String KEY_PHONE_USER = "mobile_no_user";
    public static final String KEY_ADDRSES = "address";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_WATERMARK = "watermark";
    /**
     * Together with KEY_REMEMBER_PWD, this is the only login data that logoutUser writes back
     * after clearing the file.
     */
    public static final String KEY_REMEMBER_PHONE = "remember_mobile_no";
    public static final String KEY_REMEMBER_PWD = "remember_pwd";
    public static final String KEY_ACTIVE_SS_ID = "active_ss_id";
    public static final String KEY_DEFAULT_SS_ID = "default_ss_id";
    public static final String KEY_SS_LIST = "ss_list";
    public static final String KEY_NO_OF_RECENT_DOWNLOADS = "no_of_recent_downloads";
    public static final String KEY_PAYMENT = "payment";
    public static final String KEY_PRODUCT = "product";
    public static final String KEY_REPORT = "report";
    public static final String KEY_ORDER = "order";
    public static final String IS_DOWNLOADABLE = "is_downloadable";
    /**
     * In this class only logoutUser touches this flag, reading it with a default of true and
     * restoring it after the clear.
     */
    public static final String KEY_IS_SHOW_INTRO = "is_show_intro";
    public static final String KEY_TALUKO = "taluko";
    public static final String KEY_DISTRICT = "district";
    private static final String TAG = "SessionManager";
    /**
     * Set only by createLoginSession and removed by logoutUser's clear, so isLoggedIn is true only
     * between those two calls.
     */
    private static final String IS_LOGIN = "is_login";
    private static final String KEY_MOBILE = "mobile";
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static SessionManager sessionManager;

    // Shared Preferences
    private SharedPreferences pref = null;
    /**
     * Obtained once and reused by every setter; puts stay buffered in it until the next commit,
     * which is why each setter ends with commit.
     */
    private SharedPreferences.Editor editor = null;

    // Context
    private Context _context;

    // Shared pref mode
    private int PRIVATE_MODE = 0;

    public SessionManager() {

    }

    /**
     * Creates the instance on first call but does not initialise it; until initSessionManager
     * runs, every getter or setter hits a null pref or editor and throws NullPointerException.
     */
    public static SessionManager getInstance() {
        if (sessionManager == null) {
            sessionManager = new SessionManager();
        }
        return sessionManager;
    }

    /**
     * Returns the key string itself, not a stored name; nothing is read from pref here.
     */
    public static String getName() {
        return KEY_NAME;
    }

    /**
     * Like getName, this returns the key under which setPhoto stores the file path, not the path.
     */
    public static String getPhoto() {
        return KEY_PHOTO;
    }


    public void initSessionManager(Context context) {
        this._context = context;

        // The file is named after the application's package, and mode 0 equals
        // Context.MODE_PRIVATE, so only this app can read the file.
        this.pref = context.getSharedPreferences(context.getApplicationInfo().packageName,
                PRIVATE_MODE);
        editor = this.pref.edit();

    }

    public void setToken(final String Token) {

        editor.putString(KEY_TOKEN, Token);

        editor.commit();
    }

    public String getToken() {

        // Returns an empty string if no token was ever saved or if logoutUser has cleared the
        // file.
        return pref.getString(KEY_TOKEN, "");
    }

    public void setDeviceToken(final String token) {

        editor.putString(KEY_DEVICE_TOKEN, token);

        editor.commit();

    }

    public String getDeviceToken() {
        return pref.getString(KEY_DEVICE_TOKEN, "");
    }

    /**
     * All fifteen values go into one commit, so readers see either the whole new profile or the
     * old one. Under SharedPreferences rules, a null argument removes its key, and a later read
     * then returns the empty default.
     */
    public void setUserProfile(final String user_id, final String user_name,
                               final String mobile_no, final String mobile_no_user,
                               final String second_mobile_no, final String email_id,
                               final String profile_img, final String company_name,
                               final String company_email, final String company_website,
                               final String company_address, final String company_description,
                               final String company_image, final String company_social_media,
                               final String sub_category_id) {
        editor.putString(KEY_USER_ID, user_id);
        editor.putString(KEY_USER_NAME, user_name);
        editor.putString(KEY_PHONE, mobile_no);
        editor.putString(KEY_PHONE_USER, mobile_no_user);
        editor.putString(KEY_SECOND_PHONE, second_mobile_no);
        editor.putString(KEY_EMAIL_ID, email_id);
        editor.putString(KEY_PROFILE_IMG, profile_img);
        editor.putString(KEY_COMPANY_NAME, company_name);
        editor.putString(KEY_COMPANY_EMAIL, company_email);
        editor.putString(KEY_COMPANY_WEBSITE, company_website);
        editor.putString(KEY_COMPANY_ADDRESS, company_address);
        editor.putString(KEY_COMPANY_DESCRIPTION, company_description);
        editor.putString(KEY_COMPANY_IMAGE, company_image);
        editor.putString(KEY_COMPANY_SOCIAL_MEDIA, company_social_media);
        editor.putString(KEY_SUB_CATEGORY_ID, sub_category_id);
        editor.commit();
    }

    /**
     * Builds a fresh map on each call, keyed by the same constants used for storage. Absent keys
     * map to "" rather than null; role and company id are not included.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();

        user.put(KEY_USER_ID, pref.getString(KEY_USER_ID, ""));
        user.put(KEY_USER_NAME, pref.getString(KEY_USER_NAME, ""));
        user.put(KEY_PHONE, pref.getString(KEY_PHONE, ""));
        user.put(KEY_PHONE_USER, pref.getString(KEY_PHONE_USER, ""));
        user.put(KEY_SECOND_PHONE, pref.getString(KEY_SECOND_PHONE, ""));
        user.put(KEY_EMAIL_ID, pref.getString(KEY_EMAIL_ID, ""));
        user.put(KEY_PROFILE_IMG, pref.getString(KEY_PROFILE_IMG, ""));
        user.put(KEY_COMPANY_NAME, pref.getString(KEY_COMPANY_NAME, ""));
        user.put(KEY_COMPANY_EMAIL, pref.getString(KEY_COMPANY_EMAIL, ""));
        user.put(KEY_COMPANY_WEBSITE, pref.getString(KEY_COMPANY_WEBSITE, ""));
        user.put(KEY_COMPANY_ADDRESS, pref.getString(KEY_COMPANY_ADDRESS, ""));
        user.put(KEY_COMPANY_DESCRIPTION, pref.getString(KEY_COMPANY_DESCRIPTION, ""));
        user.put(KEY_COMPANY_IMAGE, pref.getString(KEY_COMPANY_IMAGE, ""));
        user.put(KEY_COMPANY_SOCIAL_MEDIA, pref.getString(KEY_COMPANY_SOCIAL_MEDIA, ""));
        user.put(KEY_SUB_CATEGORY_ID, pref.getString(KEY_SUB_CATEGORY_ID, ""));
        return user;
    }

    public String getUserId() {
        return pref.getString(KEY_USER_ID, "");
    }

    public String getUserRole() {
        return pref.getString(KEY_ROLE_ID, "");
    }

    /**
     * A new Gson serialises the list to a JSON array, for example an empty list becomes "[]";
     * getCustomCategory returns that text unparsed.
     */
    public void setCustomCategory(final ArrayList<SubCategory> list) {
        editor.putString(KEY_CUSTOM_CATEGORY, (new Gson()).toJson(list));
        editor.commit();
    }

    /**
     * Same pattern as setCustomCategory, but under KEY_CUSTOM_FRAME_CATEGORY; read back through
     * getKeyCustomFrameCategory.
     */
    public void setCutsomFrameCategory(final ArrayList<CustomFrameList> list) {
        editor.putString(KEY_CUSTOM_FRAME_CATEGORY, (new Gson()).toJson(list));
        editor.commit();
    }


    public void setSubCategoryId(final String category) {
        editor.putString(KEY_SUB_CATEGORY_ID, category);
        editor.commit();
    }

    /**
     * Callers get "" when nothing was saved and must check for it before handing the text to a
     * JSON parser.
     */
    public String getCustomCategory() {
        return pref.getString(KEY_CUSTOM_CATEGORY, "");
    }

    public String getKeyCustomFrameCategory() {
        return pref.getString(KEY_CUSTOM_FRAME_CATEGORY, "");
    }

    public String getSubCategoryId() {
        return pref.getString(KEY_SUB_CATEGORY_ID, "");
    }

    /**
     * The Boolean is unboxed for putBoolean, so a null argument throws NullPointerException before
     * anything is written.
     */
    public void setSubscription(final Boolean subscription) {
        editor.putBoolean(KEY_SUBSCRIPTION, subscription);
        editor.commit();
    }

    public Boolean getSubscription() {
        return pref.getBoolean(KEY_SUBSCRIPTION, false);
    }

    public void setContactNumber(final String phone) {
        editor.putString(KEY_CONTACT_NUMBER, phone);
        editor.commit();
    }

    public String getContactNumber() {
        return pref.getString(KEY_CONTACT_NUMBER, "");
    }

    /**
     * The dates are stored exactly as given; nothing here parses or checks their order.
     */
    public void setPackageData(final String package_id, final String package_start_date,
                               final String package_end_date) {
        editor.putString(KEY_PACKAGE_ID, package_id);
        editor.putString(KEY_PACKAGE_START_DATE, package_start_date);
        editor.putString(KEY_PACKAGE_END_DATE, package_end_date);
        editor.commit();
    }

    public HashMap<String, String> getPackageData() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_PACKAGE_ID, pref.getString(KEY_PACKAGE_ID, ""));
        user.put(KEY_PACKAGE_START_DATE, pref.getString(KEY_PACKAGE_START_DATE, ""));
        user.put(KEY_PACKAGE_END_DATE, pref.getString(KEY_PACKAGE_END_DATE, ""));
        return user;
    }

    public void setCompanyId(final String company_id) {
        editor.putString(KEY_COMPANY_ID, company_id);
        editor.commit();
    }

    public String getCompanyId() {
        return pref.getString(KEY_COMPANY_ID, "");
    }

    /**
     * Writes a subset of the setUserProfile keys and overwrites KEY_PHONE, so a later
     * getUserDetails shows these values. It leaves user id, name, email, profile image and
     * KEY_PHONE_USER untouched.
     */
    public void setBussinessProfile(final String phone, final String second_mobile_no,
                                    final String company_name, final String company_email,
                                    final String company_website, final String company_address,
                                    final String company_description, final String company_image,
                                    final String company_social_media, final String sub_category_id) {
        editor.putString(KEY_PHONE, phone);
        editor.putString(KEY_SECOND_PHONE, second_mobile_no);
        editor.putString(KEY_COMPANY_NAME, company_name);
        editor.putString(KEY_COMPANY_EMAIL, company_email);
        editor.putString(KEY_COMPANY_WEBSITE, company_website);
        editor.putString(KEY_COMPANY_ADDRESS, company_address);
        editor.putString(KEY_COMPANY_DESCRIPTION, company_description);
        editor.putString(KEY_COMPANY_IMAGE, company_image);
        editor.putString(KEY_COMPANY_SOCIAL_MEDIA, company_social_media);
        editor.putString(KEY_SUB_CATEGORY_ID, sub_category_id);

        editor.commit();
    }

    /**
     * Returns the company fields and sub-category id but neither phone number, although
     * setBussinessProfile writes both; use getPhone and getKeySecondPhone for those.
     */
    public HashMap<String, String> getBussinessDetails() {
        HashMap<String, String> user = new HashMap<String, String>();

        user.put(KEY_COMPANY_NAME, pref.getString(KEY_COMPANY_NAME, ""));
        user.put(KEY_COMPANY_EMAIL, pref.getString(KEY_COMPANY_EMAIL, ""));
        user.put(KEY_COMPANY_WEBSITE, pref.getString(KEY_COMPANY_WEBSITE, ""));
        user.put(KEY_COMPANY_ADDRESS, pref.getString(KEY_COMPANY_ADDRESS, ""));
        user.put(KEY_COMPANY_DESCRIPTION, pref.getString(KEY_COMPANY_DESCRIPTION, ""));
        user.put(KEY_COMPANY_IMAGE, pref.getString(KEY_COMPANY_IMAGE, ""));
        user.put(KEY_COMPANY_SOCIAL_MEDIA, pref.getString(KEY_COMPANY_SOCIAL_MEDIA, ""));
        user.put(KEY_SUB_CATEGORY_ID, pref.getString(KEY_SUB_CATEGORY_ID, ""));

        return user;
    }

    public void setIsDownloadable(boolean forDownload) {
        editor.putBoolean(IS_DOWNLOADABLE, forDownload);
        editor.commit();
    }

    public boolean IsDownloadable() {
        return pref.getBoolean(IS_DOWNLOADABLE, false);
    }

    /**
     * Gson writes the map as a JSON object whose keys follow the LinkedHashMap's insertion order,
     * for example {"A":[...],"B":[...]} when A was put before B.
     */
    public void setAllCategoryData(LinkedHashMap<String, ArrayList<CategoryList>> map) {
        editor.putString(KEY_ALL_CATEGORY_DATA,
                (new Gson()).toJson(map));

        editor.commit();
    }

    public String getAllCategoryData() {
        return pref.getString(KEY_ALL_CATEGORY_DATA, "");

    }

    public void setBusinessCategory(final ArrayList<SubCategory> list) {
        editor.putString(KEY_BUSINESS_CATEGORY, (new Gson()).toJson(list));
        editor.commit();
    }

    public String getBusinessCategory() {
        return pref.getString(KEY_BUSINESS_CATEGORY, "");
    }

    public void setFestivalCategory(final ArrayList<SubCategory> list) {
        editor.putString(KEY_FESTIVAL_CATEGORY, (new Gson()).toJson(list));
        editor.commit();
    }

    public String getFestivalCategory() {
        return pref.getString(KEY_FESTIVAL_CATEGORY, "");
    }

    /**
     * Called only from changeLang, after the resources have been updated.
     */
    private void saveLocale(String lang) {
        editor.putString(KEY_LANGUAGE, lang);
        editor.commit();
    }

    /**
     * Needs _context from initSessionManager. It updates the default Locale for the process and
     * the configuration of that context's resources, then records the code so loadLocale returns
     * it later.
     */
    public void changeLang(String lang) {
        // The old value is removed and committed first, so if the resource update below throws, no
        // language is stored and loadLocale falls back to "en".
        editor.remove(KEY_LANGUAGE);
        editor.commit();
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = _context.getResources().getConfiguration();
        config.locale = myLocale;
        _context.getResources().updateConfiguration(config, _context.getResources().getDisplayMetrics());

        saveLocale(lang);
        Objects.toString(Locale.getDefault());


    }

    public void setPhoto(String filePath) {
        editor.putString(KEY_PHOTO, filePath);
        editor.commit();
    }

    public void setWatermark(String watermark) {
        editor.putString(KEY_WATERMARK, watermark);
        editor.commit();
    }

    public String getWatermark() {
        // Returns "Yes" when the value was never set, and again after logoutUser clears the file.
        return pref.getString(KEY_WATERMARK, "Yes");
    }

    public void setPhone(String phone) {
        editor.putString(KEY_PHONE, phone);
        editor.commit();
    }

    public String getPhone() {
        return pref.getString(KEY_PHONE, "");
    }

    public void setSecondPhone(String phone) {
        editor.putString(KEY_SECOND_PHONE, phone);
        editor.commit();
    }

    public String getKeySecondPhone() {
        return pref.getString(KEY_SECOND_PHONE, "");
    }


    /**
     * Returns "en" until changeLang has saved a code, and again after logoutUser clears the file.
     */
    public String loadLocale() {
        return pref.getString(KEY_LANGUAGE, "en");

    }

    /**
     * Store sign-in credentials
     */
    public void createSignIn(String phone, String password) {
        // Stores the number under KEY_MOBILE, which is separate from KEY_PHONE, so getPhone does
        // not see it.
        editor.putString(KEY_MOBILE, phone);

        // Drops any password saved earlier under KEY_PASSWORD in the same commit.
        editor.remove(KEY_PASSWORD);

        editor.commit();
    }

    /**
     * Create login session
     */
    public void createLoginSession(String phone) {
        // Storing login value as TRUE
        editor.putBoolean(SessionManager.IS_LOGIN, true);

        // Storing phone in pref
        editor.putString(KEY_PHONE, phone);

        editor.commit();
    }

    /**
     * The two values are read before the clear because clear wipes every key in the file,
     * including token, profile, language and login flag.
     */
    public void logoutUser() {

        String rememberMobile = pref.getString(KEY_REMEMBER_PHONE, "");
        boolean isShowIntro = pref.getBoolean(KEY_IS_SHOW_INTRO, true);

        // On commit, SharedPreferences applies clear before any puts pending in the same editor,
        // so the restores below are committed separately to be sure they land.
        editor.clear();
        editor.commit();

        // An empty remembered number, as written by clearRememberedUser, counts as not remembered,
        // so nothing is restored. Otherwise rememberUser writes the number back with an empty
        // password.
        if (rememberMobile != null && (!rememberMobile.isEmpty())) {
            // The number stays remembered; the password is not kept past a logout.
            rememberUser(rememberMobile, "");
        }

        // Restores the intro flag; if it was never stored, the default of true is read, so after
        // logout the file holds true.
        editor.putBoolean(KEY_IS_SHOW_INTRO, isShowIntro);
        editor.commit();

    }
    /**
     * Get stored session data
     */


    public String getRememberedEmail() {
        // Returns the mobile number saved by rememberUser under KEY_REMEMBER_PHONE.
        return pref.getString(KEY_REMEMBER_PHONE, "");
    }

    public String getRememberedPwd() {
        return pref.getString(KEY_REMEMBER_PWD, "");
    }

    public void rememberUser(String mobile, String password) {

        editor.putString(KEY_REMEMBER_PHONE, mobile);
        editor.putString(KEY_REMEMBER_PWD, password);
        editor.commit();

    }

    /**
     * Writes empty strings instead of removing the keys; logoutUser's isEmpty check then skips
     * restoring them.
     */
    public void clearRememberedUser() {
        editor.putString(KEY_REMEMBER_PHONE, "");
        editor.putString(KEY_REMEMBER_PWD, "");
        editor.commit();
    }

    /**
     * The argument is used directly as the preference key. The stored set is copied into a new
     * list because the set returned by getStringSet should not be modified. The list's order
     * follows the set's iteration order, and an empty list comes back when the key is absent.
     */
    public ArrayList<String> getModulePermission(String permission) {
        ArrayList<String> permissionList = new ArrayList<>();
        Set<String> set = pref.getStringSet(permission, null);
        if (set != null) {
            permissionList = new ArrayList<String>(set);
        }
        return permissionList;
    }

    /**
     * Get Login State
     */
    public boolean isLoggedIn() {
        // Defaults to false, so a new install and a logged-out state look the same.
        return pref.getBoolean(IS_LOGIN, false);
    }
}
