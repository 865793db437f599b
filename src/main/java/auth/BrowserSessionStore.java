/*
 * Maps a session id to its own private preferences file, and empties such a file key by key.
 */
package auth;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

/**
 * Opens and clears the preferences file that holds a browser sign-in session.
 */

public final class BrowserSessionStore {

    public static final BrowserSessionStore INSTANCE = new BrowserSessionStore();

    public static final SharedPreferences getSessionStore(Context context, String sessionId) {
        
        // For session id abc the file is
        // com.google.firebase.auth.internal.browserSignInSessionStore.abc; mode 0 is
        // Context.MODE_PRIVATE.
        String sharedPrefsName = String.format("com.google.firebase.auth.internal.browserSignInSessionStore.%s", sessionId);
        
        return context.getSharedPreferences(sharedPrefsName, 0);
    }

    public static void clearAll(SharedPreferences sharedPrefs) {
        
        SharedPreferences.Editor editor = sharedPrefs.edit();
        Iterator<String> iterator = sharedPrefs.getAll().keySet().iterator();

        while (iterator.hasNext()) {
            editor.remove(iterator.next());
        }

        // apply writes in the background, unlike the commit used by AuthPrefsCleaner.
        editor.apply();
    }
}
