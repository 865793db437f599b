/*
 * Holds the ActionRunnable that started the refresh in a public field. When the refresh task
 * fails, it writes the exception's message to BackgroundStateHandler.logger at verbose level and
 * takes no other action.
 */
package listener;

import com.google.android.gms.tasks.OnFailureListener;

import app.billing.ActionRunnable;
import auth.BackgroundStateHandler;

/**
 * Failure side of a token refresh started by ActionRunnable (mode 2): the failure is logged; a rejected refresh token
 * has already signed the user out through the refresh callback.
 */
public final class RefreshFailureListener implements OnFailureListener {
    public final ActionRunnable refresher;

    public RefreshFailureListener(ActionRunnable refresher) {
        this.refresher = refresher;
    }

    @Override
    public final void onFailure(Exception e) {
        BackgroundStateHandler.logger.v("Failed to refresh token: " + e.getMessage());
    }
}
