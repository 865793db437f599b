/*
 * Mutable bundle of the inputs for one phone verification request. Nothing is validated, only auth
 * is final, and the constructor's argument order differs from the field order.
 */
package auth.credential;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;

public final class PhoneAuthOptions {
    public Activity activity;
    public String phoneNumber;
    public PhoneAuthCallbacks callbacks;
    public Long timeout;
    public final FirebaseAuth auth;
    public Executor executor;

    public PhoneAuthOptions(FirebaseAuth auth, Long timeout, PhoneAuthCallbacks callbacks, Executor executor, String phoneNumber, Activity activity) {
        this.auth = auth;
        this.phoneNumber = phoneNumber;
        this.timeout = timeout;
        this.callbacks = callbacks;
        this.activity = activity;
        this.executor = executor;
    }
}
