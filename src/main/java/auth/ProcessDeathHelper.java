/*
 * Persists an auth Status with a timestamp in a private SharedPreferences file and clears that
 * file on request. One static instance is built eagerly; its constructor also creates the shared
 * ProcessDeathReceiver instance when none exists and keeps AuthPrefsCleaner.INSTANCE as its store.
 * saveStatus writes the code, message and current time, and clear empties the same file through
 * the cleaner.
 */
package auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Objects;

/** Stores and clears an auth status in shared preferences. */
public final class ProcessDeathHelper {
    public static final ProcessDeathHelper instance = new ProcessDeathHelper();

    public final AuthPrefsCleaner store;

    public ProcessDeathHelper() {
        AuthPrefsCleaner store = AuthPrefsCleaner.INSTANCE;
        // ProcessDeathReceiver.unregisterReceiver reads this static slot without a null check, so
        // it relies on this constructor having run first.
        if (ProcessDeathReceiver.instance == null) {
            ProcessDeathReceiver.instance = new ProcessDeathReceiver();
        }
        this.store = store;
    }

    public final void clear(Context context) {
        AuthPrefsCleaner cleaner = this.store;
        Objects.requireNonNull(cleaner);
        Preconditions.checkNotNull(context);
        // Mode 0 is Context.MODE_PRIVATE; the name must match the one in saveStatus so both
        // methods touch the same file.
        AuthPrefsCleaner.clearPreferences(context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0));
        // Resets the cleaner's delay after the file is emptied.
        cleaner.delayMillis = 0L;
    }

    public final void saveStatus(Context context, Status status) {
        SharedPreferences.Editor editor = context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0).edit();
        editor.putInt("statusCode", status.getStatusCode());
        editor.putString("statusMessage", status.getStatusMessage());
        editor.putLong("timestamp", DefaultClock.getInstance().currentTimeMillis());
        // commit writes synchronously, so the values are stored before this method returns.
        editor.commit();
    }
}
