// Stand-in for Firebase Messaging's in-app service dispatcher (made-up name app.service.IntentDispatcher): hands the
// intent to the app's service; the task fails when no service takes it.
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class IntentDispatcher {
    public static final Object LOCK = new Object();

    private IntentDispatcher() {
    }

    public static Task<Void> dispatch(Context context, Intent intent) {
        synchronized (LOCK) {
            ComponentName started = context.startService(intent);
            if (started == null) {
                return Tasks.forException(new IllegalStateException("No service handles " + intent));
            }
            return Tasks.forResult(null);
        }
    }
}
