/*
 * Helpers for building multipart request pieces and reading error objects. prepareFilePart and
 * createBodyFromFile wrap a File as a form-data part, and createPartFromString wraps text as a
 * form part. The string constants are form keys that callers pass as the key of a file part.
 * convertClassToMap flattens an object's own fields into a map by reflection, and fetchTheErrorMsg
 * takes such a map and returns one non-null value as the message.
 */
package com.dorrinor.core.remote;

import android.content.Context;

import com.dorrinor.ui.utils.FileUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestUtils {

    public static final String CONST_KEY_PROFILE_IMAGE = "profile_image";
    public static final String CONST_KEY_COMPANY_FILE = "company_logo";

    public static final String CONST_KEY_ORDER_FILE_TYPE = "order_file";
    public static final String CONST_KEY_ACTIVITY_FILE = "doc_file";
    public static final String CONST_KEY_FILE_TYPE = "doc_file";
    public static final String CONST_KEY_CHEQUE = "cheque_photo";

    public static final String CONST_KEY_ERRORS = "error";
    public static final String CONST_KEY_WARNING = "warning";
    private static final String TAG = RequestUtils.class.getSimpleName();

    /**
     * Reads only the fields declared on the runtime class itself, not inherited ones, and includes
     * static fields such as serialVersionUID. Null values are kept; fetchTheErrorMsg removes them
     * later.
     */
    public static HashMap<String, Object> convertClassToMap(Object object) {
        HashMap<String, Object> map = new HashMap<>();

        Class<?> aClass = object.getClass();
        Field[] fields = aClass.getDeclaredFields();
        for (Field field : fields) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            try {
                map.put(field.getName(), field.get(object));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    public static MultipartBody.Part createBodyFromFile(File file) {
        if (file != null) {
            if (file.exists()) {
                // The form key is fixed as userfile and the content type as multipart/form-data,
                // whatever the file is. A null or missing file gives null, which Retrofit leaves
                // out of the request.
                return MultipartBody.Part.createFormData("userfile", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }
        return null;
    }

    /**
     * Never returns null, so a multipart call always carries the key, with an empty filename and
     * body when the file is null, missing or unreadable.
     */
    public static MultipartBody.Part prepareFilePart(Context context, String key, File file) {
        MultipartBody.Part part = null;
        if (file != null) {
            if (file.exists()) {
                try {
                    String mimeType = FileUtils.getMimeType(file.getAbsolutePath());

                    // Any failure here, including one from getMimeType, is caught so that the
                    // fallback below still yields a part.
                    part = MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(MediaType.parse(mimeType), file));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // Fall back to an empty part under the same key.
        if (part == null) {
            part = MultipartBody.Part.createFormData(key, "", RequestBody.create(MultipartBody.FORM, ""));
        }
        return part;
    }

    public static RequestBody createPartFromString(String descriptionString) {
        // Sent as a form part whose name comes from the @Part annotation on the service method
        // parameter.
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    public static String fetchTheErrorMsg(HashMap<String, Object> errorTemp) {
        String errorMsg;
        try {
            // Drop empty entries and the serialization id before picking a message.
            Iterator<Map.Entry<String, Object>> iterator = errorTemp.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();

                // Removes entries from the caller's map itself, not from a copy.
                if (entry.getValue() == null || entry.getKey().equalsIgnoreCase("serialVersionUID")) {
                    iterator.remove();
                }
            }
            if (errorTemp.size() > 0) {
                // The map is a HashMap, so when several messages remain, the one returned follows
                // hash order, not field order. A non-String value fails the cast and yields the
                // fallback text, as an empty map does.
                Map.Entry<String, Object> entry = errorTemp.entrySet().iterator().next();
                errorMsg = (String) entry.getValue();
            } else {
                errorMsg = "Error occurred while executing request";
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            errorMsg = "Error occurred while executing request";
        }
        return errorMsg;
    }

}
