package auth;

import com.google.android.gms.common.api.Status;

/**
 * Callback that receives a status.
 */
public interface StatusCallback {
    /**
     * Receives the status that describes the outcome.
     */
    void onStatus(Status status);

}
