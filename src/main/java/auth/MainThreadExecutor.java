/*
 * Executor that hands each command to a zzg built on the main thread's Looper through post, shared
 * through one static instance.
 */
package auth;

import android.os.Looper;

import com.google.android.gms.internal.firebase_auth_api.zzg;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public static final auth.MainThreadExecutor instance = new auth.MainThreadExecutor();

    public final zzg handler = new zzg(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
