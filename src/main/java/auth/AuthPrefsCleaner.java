/*
 * Deletes every key in the static sessionKeys list from a caller-supplied SharedPreferences and
 * writes the change synchronously; clearPreferences reads only that list, not the INSTANCE, task
 * or delayMillis fields.
 */
package auth;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Removes the stored sign-in operation keys listed in {@code sessionKeys}
 * from the given shared preferences.
 */

public final class AuthPrefsCleaner {

    public static final ArrayList<String> sessionKeys = new ArrayList<>(Arrays.asList(
        "firebaseAppName",
        "firebaseUserUid",
        "operation",
        "tenantId",
        "verifyAssertionRequest",
        "statusCode",
        "statusMessage",
        "timestamp"
    ));
    
    public static final AuthPrefsCleaner INSTANCE = new AuthPrefsCleaner();
    public Task task;
    public long delayMillis = 0;
    
    public static final void clearPreferences(SharedPreferences authSharedPrefsName) {
        
        SharedPreferences.Editor editor = authSharedPrefsName.edit();
       
        for (String key : sessionKeys) {
            editor.remove(key);
        }

        // commit blocks until the removals are written, so the keys are gone by the time the
        // method returns; keys that were never stored have nothing to remove.
        editor.commit();
    }
}
