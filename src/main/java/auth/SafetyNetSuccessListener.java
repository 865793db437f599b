/*
 * Handles a SafetyNet attestation response: it parses the JWS result's claims through JwsParser
 * and accepts the response only when basicIntegrity is true and advice is empty. On acceptance it
 * completes the task with a RecaptchaResult carrying the JWS string as token. Any other outcome,
 * including a null response, an empty JWS, a missing basicIntegrity claim or a wrongly typed
 * claim, passes the same task to RecaptchaVerifier.verifyWithRecaptcha with the stored auth,
 * helper and activity.
 */
package auth;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

public final class SafetyNetSuccessListener implements OnSuccessListener {
    public final RecaptchaVerifier verifier;
    public final TaskCompletionSource taskSource;
    public final FirebaseAuth auth;
    public final ProcessDeathHelper callback;
    public final Activity activity;


    public SafetyNetSuccessListener(RecaptchaVerifier verifier, TaskCompletionSource taskCompletionSource, FirebaseAuth firebaseAuth, ProcessDeathHelper callback, Activity activity) {
        this.verifier = verifier;
        taskSource = taskCompletionSource;
        this.auth = firebaseAuth;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        SafetyNetApi.AttestationResponse attestationResponse = (SafetyNetApi.AttestationResponse)object;
        RecaptchaVerifier recaptchaVerifier = this.verifier;
        TaskCompletionSource taskCompletionSource = this.taskSource;
        FirebaseAuth firebaseAuth = this.auth;
        ProcessDeathHelper callback = this.callback;
        Activity activity = this.activity;
        int status = Constants2.SUCCESS;
        // Passes only with basic integrity and no advice in the attestation payload.
        boolean passedAttestation = true;
        if (attestationResponse != null && !TextUtils.isEmpty(attestationResponse.getJwsResult())) {
            String jwsResult = attestationResponse.getJwsResult();
            AttestationResult result;
            if (!TextUtils.isEmpty(jwsResult)) {
                Map claims = JwsParser.parseClaims(jwsResult);
                try {
                    result = new AttestationResult();
                    Object basicIntegrity = claims.get("basicIntegrity");
                    // A missing key counts as false; a non-Boolean value throws
                    // ClassCastException, caught below, which sends the flow to reCAPTCHA.
                    result.basicIntegrity = basicIntegrity != null && (Boolean) basicIntegrity;
                    String advice = (String) claims.get("advice");
                    // Missing advice becomes the empty string, which passes the advice check;
                    // claims holding only basicIntegrity true complete the task directly.
                    result.advice = advice == null ? "" : advice;
                } catch (ClassCastException e) {
                    result = null;
                }
            } else {
                result = null;
            }
            // basicIntegrity true with any non-empty advice still fails, as does a null result
            // from a cast error.
            if (result != null && result.basicIntegrity) {
                if (!TextUtils.isEmpty(result.advice)) {
                    "SafetyNet Attestation has advice: \n".concat(String.valueOf(result.advice));
                    passedAttestation = false;
                }
            } else {
                passedAttestation = false;
            }
        } else {
            passedAttestation = false;
        }
        if (passedAttestation) {
            // The response is non-null here, since passedAttestation stays true only inside the
            // non-null branch above.
            taskCompletionSource.setResult(new RecaptchaResult(attestationResponse.getJwsResult(), null));
        } else {
            // The fallback receives the same TaskCompletionSource, which this listener leaves
            // uncompleted on this path.
            recaptchaVerifier.verifyWithRecaptcha(firebaseAuth, callback, activity, taskCompletionSource);
        }
    }
}
