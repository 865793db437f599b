package auth;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import app.FirebaseApp;

/** Watches the app's background state through {@link BackgroundDetector}. */
public final class BackgroundMonitor {

    /** Handler whose pending callback is cancelled when the app moves to the background. */
    public final BackgroundStateHandler delayedRunner;

    public BackgroundMonitor(FirebaseApp firebaseApp) {
        firebaseApp.checkNotDeleted();
        Context applicationContext = firebaseApp.context;
        // Created before the listener is added, because the listener reads delayedRunner.
        this.delayedRunner = new BackgroundStateHandler(firebaseApp);

        // The cast requires the application context to be an Application. The detector is
        // initialized before getInstance is used.
        BackgroundDetector.initialize((Application) applicationContext.getApplicationContext());
        BackgroundDetector.getInstance().addListener(new BackgroundListener(this));
    }
}
