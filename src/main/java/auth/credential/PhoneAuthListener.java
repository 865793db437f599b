/*
 * Runs when an app-verification Task finishes, then starts the phone-number request. On success it
 * takes the token and reason from the auth.RecaptchaResult. On failure both are null, but the
 * request still goes ahead. It checks the timeout, builds a zzaal from the number, timeout,
 * tenantId, reason, language code and token, and passes it with the resend token, activity and
 * executor to firebaseAuth.OooO0o0.zzO.
 */
package auth.credential;

import android.app.Activity;

import com.google.android.gms.internal.firebase_auth_api.zzaal;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class PhoneAuthListener implements OnCompleteListener {
   public final FirebaseAuth auth;
   public final String phoneNumber;
   /**
    * Read as seconds in onComplete.
    */
   public final long timeout;
   public final ForceResendingToken forceResendingToken;
   public final Activity activity;
   public final Executor executor;

   public PhoneAuthListener(FirebaseAuth auth, String phoneNumber, long timeout, ForceResendingToken forceResendingToken, Activity activity, Executor executor) {
      this.auth = auth;
      this.phoneNumber = phoneNumber;
      this.timeout = timeout;
      this.forceResendingToken = forceResendingToken;
      this.activity = activity;
      this.executor = executor;
   }

   @Override
   public final void onComplete(Task task) {
      String reason;
      String token;
      // A failed task does not stop the flow; it only leaves the token and reason null.
      if (!task.isSuccessful()) {
         // The error message is built but not used.
         "Error while validating application identity: ".concat(String.valueOf(task.getException() != null ? task.getException().getMessage() : ""));
         reason = null;
         token = null;
      } else {
         // The cast assumes the task result is an auth.RecaptchaResult; any other type throws
         // ClassCastException.
         token = ((auth.RecaptchaResult)task.getResult()).token;
         reason = ((auth.RecaptchaResult)task.getResult()).reason;
      }

      FirebaseAuth firebaseAuth = this.auth;
      String number = this.phoneNumber;
      long seconds = this.timeout;
      TimeUnit unit = TimeUnit.SECONDS;
      ForceResendingToken resendToken = this.forceResendingToken;
      Activity hostActivity = this.activity;
      Executor callbackExecutor = this.executor;
      Objects.requireNonNull(firebaseAuth);
      // Converting from seconds to seconds leaves the value unchanged, so the timeout field is
      // used as a count of seconds.
      seconds = unit.convert(seconds, unit);
      // The bounds are inclusive. For example, 0 and 120 pass, while -1 or 121 throws, and the
      // throw happens inside onComplete.
      if (seconds >= 0L && seconds <= 120L) {
         zzaal request = new zzaal(number, seconds, false, null, firebaseAuth.tenantId, reason, firebaseAuth.getLanguageCode(), token);
         // Throws if firebaseAuth.OooO0oO is null, before the request is sent.
         Objects.requireNonNull(firebaseAuth.OooO0oO);
         firebaseAuth.OooO0o0.zzO(firebaseAuth.OooO00o, request, resendToken, hostActivity, callbackExecutor);
      } else {
         throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
      }
   }
}
