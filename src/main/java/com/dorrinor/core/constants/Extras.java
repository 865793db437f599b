/*
 * Holds the string keys used to put and read values in bundles and intents, plus integer action
 * codes and lowercase file-extension names. A sender and a receiver must use the same key constant
 * for a value to arrive. Keeping the codes distinct lets one switch or request-code check tell
 * every action apart.
 */
package com.dorrinor.core.constants;

/**
 * Class holding constants related to keys used for storing data in bundle
 */

public class Extras {

    public static final String EXTRA_SS_ID = "ss_id";

    public static final String EXTRA_FRAGMENT_BUNDLE = "bundle";
    public static final String EXTRA_FRAGMENT_SIGNUP = "EXTRA_FRAGMENT_SIGNUP";

    /**
     * Codes 1 to 4 cover edit, share, clone and delete, and 5 to 7 cover the share targets.
     * Together with the upload, download and activity codes further down, they fill 1 to 13 with
     * no repeats.
     */
    public static final int EXTRA_SS_EDIT = 1;
    public static final int EXTRA_SS_SHARE = 2;
    public static final int EXTRA_SS_CLONE = 3;
    public static final int EXTRA_SS_DEL = 4;
    public static final int EXTRA_SHARE_COPY = 5;
    public static final int EXTRA_SHARE_FB = 6;
    public static final int EXTRA_SHARE_GMAIL = 7;

    /**
     * Keys are short lowercase strings and all differ, so two extras put in the same bundle never
     * overwrite each other.
     */
    public static final String EXTRA_CATEGORY_ID = "category_id";
    public static final String EXTRA_CHECK_COLLABORATOR = "check_collaborator";
    public static final String EXTRA_IS_COLLABORATOR = "is_collaborator";
    public static final String EXTRA_IS_JUMP_TO_COMMENT = "jump_to_comment";
    public static final String EXTRA_PUSH_PAYLOAD = "push_payload";
    public static final String EXTRA_MERCHANT_DETAIL = "merchant_detail";
    public static final String EXTRA_COMMENT_DETAIL = "comment_detail";
    public static final String EXTRA_DESIGN_DETAIL = "design_detail";
    public static final String EXTRA_TRIP_DETAIL = "trip_detail";
    public static final String EXTRA_CATEGORY_NAME = "category_name";
    public static final String EXTRA_USER_EMAIL = "user_email";
    public static final String EXTRA_USER_NAME = "user_name";
    public static final String EXTRA_COUNTRY_CODE = "country_code";
    public static final String EXTRA_USER_PHONE = "user_phone";
    public static final String EXTRA_SUB_CATEGORY_ID = "subcategory_id";
    public static final String EXTRA_IS_JOIN = "is_join";
    public static final String EXTRA_IS_EDIT = "is_edit";
    public static final String EXTRA_IS_DEL = "is_del";
    public static final String EXTRA_ATTACHMENT = "attachment";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_USER_PROFILE = "user_profile";
    public static final String EXTRA_IS_ATTACHMENT = "is_attachment";
    public static final String EXTRA_ACTIVITY_DETAIL = "activity_detail";
    public static final int EXTRA_ACTIVITY_EDIT = 12;
    public static final int EXTRA_ACTIVITY_DELETE = 13;

    // Download all
    public static final int EXTRA_DOWNLOAD_ALL = 11;

    /**
     * Extension names are lowercase and have no leading dot, so they match only an extension
     * already stripped of its dot and in lowercase.
     */
    public static final String TXT = "txt";
    public static final String PDF = "pdf";
    public static final String DOCX = "docx";
    public static final String PPT = "ppt";
    public static final String PPTX = "pptx";
    public static final String XLS = "xls";
    public static final String XLSX = "xlsx";
    public static final String RTF = "rtf";
    public static final String DOC = "doc";

    /**
     * Upload and download codes 8 to 10 continue the sequence after the share codes and come just
     * before EXTRA_DOWNLOAD_ALL at 11.
     */
    public static final int EXTRA_UPLOAD_DOC = 8;
    public static final int EXTRA_UPLOAD_PICTURE = 9;
    public static final int EXTRA_DOWNLOAD_FILE = 10;
}
