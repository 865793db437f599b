package auth;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.firebase_auth_api.zzg;

import app.FirebaseApp;
import app.billing.ActionRunnable;

/**
 * Token refresher of one app: a handler on its own thread and the runnable (ActionRunnable, mode 2) that refreshes
 * the current user's token; BackgroundListener removes the runnable from the handler when the app goes to the
 * background.
 */
public final class BackgroundStateHandler {
    public static final Logger logger = new Logger("TokenRefresher", "FirebaseAuth:");

    public final Handler handler;
    public final Runnable runnable;

    public BackgroundStateHandler(FirebaseApp firebaseApp) {
        Preconditions.checkNotNull(firebaseApp);
        HandlerThread thread = new HandlerThread("TokenRefresher", 10);
        thread.start();
        this.handler = new zzg(thread.getLooper());
        this.runnable = new ActionRunnable(this, firebaseApp.name);
    }
}
