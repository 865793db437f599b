/*
 * Callback base for phone verification: subclasses must handle completion and failure, while
 * code-sent and auto-retrieval timeout have defaults.
 */
package auth.credential;

import com.google.android.gms.common.logging.Logger;

public abstract class PhoneAuthCallbacks {
    private static final Logger logger = new Logger("PhoneAuthProvider");

    public PhoneAuthCallbacks() {
    }

    public abstract void onVerificationCompleted(PhoneAuthCredential credential);

    public abstract void onVerificationFailed(errors.AuthException exception);

    public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
    }

    public void onCodeAutoRetrievalTimeOut(String verificationId) {
        // An override that skips super loses this info line on the shared logger tagged
        // "PhoneAuthProvider".
        logger.i("Sms auto retrieval timed-out.");
    }
}
