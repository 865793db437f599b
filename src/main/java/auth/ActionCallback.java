package auth;

/**
 * Callback that reports completion or a failure status.
 */
public interface ActionCallback extends StatusCallback {
    /**
     * Called on success; failures are reported through onStatus instead.
     */
    void onDone();
}
