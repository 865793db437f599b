/*
 * Single-method callback that a caller invokes to signal success.
 */
package ads;

public interface SuccessCallback {
    void onSuccess();
}
