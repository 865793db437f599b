// Stand-in for Play services' BackgroundDetector: follows the app's activities and tells listeners when the
// app goes to the background (its last activity stopped) or comes back (an activity started).
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class BackgroundDetector implements Application.ActivityLifecycleCallbacks {

    public interface BackgroundStateChangeListener {
        void onBackgroundStateChanged(boolean isInBackground);
    }

    private static final BackgroundDetector INSTANCE = new BackgroundDetector();

    private final ArrayList<BackgroundStateChangeListener> listeners = new ArrayList<>();
    private boolean initialized;
    private boolean inBackground;
    private int started;

    public static BackgroundDetector getInstance() {
        return INSTANCE;
    }

    public static void initialize(Application application) {
        synchronized (INSTANCE) {
            if (!INSTANCE.initialized) {
                application.registerActivityLifecycleCallbacks(INSTANCE);
                INSTANCE.initialized = true;
            }
        }
    }

    public void addListener(BackgroundStateChangeListener listener) {
        synchronized (INSTANCE) {
            listeners.add(listener);
        }
    }

    private void notifyListeners(boolean background) {
        ArrayList<BackgroundStateChangeListener> copy;
        synchronized (INSTANCE) {
            if (inBackground == background) {
                return;
            }
            inBackground = background;
            copy = new ArrayList<>(listeners);
        }
        for (BackgroundStateChangeListener listener : copy) {
            listener.onBackgroundStateChanged(background);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        notifyListeners(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Background here means the last started activity stopped; Play services' detector waits
        // for onTrimMemory with TRIM_MEMORY_UI_HIDDEN and returns to foreground when an activity
        // is created or resumed.
        if (started > 0 && --started == 0) {
            notifyListeners(true);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
