/*
 * Opens a fresh editor on the private rate preferences file; changes persist only after the caller
 * invokes apply or commit.
 */
package app.rate;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsEditorProvider {

    public static SharedPreferences.Editor getEditor(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", 0).edit();
    }

}
