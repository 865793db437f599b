package auth;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.Objects;

/** Cancels the monitor's pending callback when the app moves to the background. */
public final class BackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {

    /** The monitor that owns this listener. */
    public final BackgroundMonitor monitor;

    public BackgroundListener(BackgroundMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        // Only moving to the background acts. Returning to the foreground only checks monitor and
        // schedules nothing.
        if (inBackground) {
            Objects.requireNonNull(monitor);
            BackgroundStateHandler handler = monitor.delayedRunner;
            // Nothing here re-posts the removed runnable.
            handler.handler.removeCallbacks(handler.runnable);
        } else {
            Objects.requireNonNull(monitor);
            Objects.requireNonNull(monitor);
        }
    }
}
