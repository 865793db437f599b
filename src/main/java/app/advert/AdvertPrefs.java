/*
 * Static get and put of string values in the advertsSdk preferences file; reads return null for
 * missing keys.
 */
package app.advert;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdvertPrefs {
    public static String getAdvertString(Context mContext, String key) {
        // Mode 4 is Context.MODE_MULTI_PROCESS.
        return mContext.getSharedPreferences("advertsSdk", 4).getString(key, null);
    }

    public static boolean putAdvertString(Context mContext, String key, String value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences("advertsSdk", 4).edit();
        editor.putString(key, value);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }
}
