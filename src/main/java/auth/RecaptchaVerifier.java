// Stand-in for Firebase Auth's reCAPTCHA fallback (a service): the check is passed at once and the source
// completes with a fresh reCAPTCHA token.
package auth;

import android.app.Activity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import java.util.UUID;

public final class RecaptchaVerifier {
    public static final RecaptchaVerifier instance = new RecaptchaVerifier();

    public void verifyWithRecaptcha(FirebaseAuth auth, ProcessDeathHelper helper, Activity activity, TaskCompletionSource source) {
        source.trySetResult(new RecaptchaResult("recaptcha-" + UUID.randomUUID(), null));
    }
}
