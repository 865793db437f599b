// Stand-in for Firebase Authentication's phone sign-in (sign-in is a service): sending a code
// issues a random six-digit code for the number, kept in this object's outbox where a test can read
// it (getSmsCodeSentTo), and signing in accepts only the code last issued under that verification
// id. No key, no test number and no bypass.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.internal.firebase_auth_api.AuthApiClient;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final SecureRandom random = new SecureRandom();
    /** verification id -> {phone number, code} */
    private final Map<String, String[]> pending = new HashMap<>();
    /** phone number -> last code sent to it */
    private final Map<String, String> outbox = new HashMap<>();
    /** The app this instance belongs to. */
    public app.FirebaseApp OooO00o;
    /** Backend client the sign-in internals send their requests through. */
    public final AuthApiClient OooO0o0 = new AuthApiClient(this);
    /** Lock of the sign-in internals. */
    public final Object OooO0oO = new Object();
    /** Tenant id (none). */
    public String tenantId;
    /** The user the sign-in internals signed in, or null. */
    public auth.credential.AuthUser OooO0o;

    public FirebaseAuth() {
    }

    public FirebaseAuth(app.FirebaseApp app, components.ComponentProvider provider) {
        this();
        this.OooO00o = app;
    }

    public static FirebaseAuth getInstance(app.FirebaseApp app) {
        // Every app gets the one default instance, which is re-pointed at the given app, unlike
        // Firebase, which keeps a separate instance per FirebaseApp.
        FirebaseAuth auth = getInstance();
        auth.OooO00o = app;
        return auth;
    }

    /** Language code sent with verification requests: the device's. */
    public String getLanguageCode() {
        return java.util.Locale.getDefault().getLanguage();
    }

    /** Keeps the user the sign-in internals just received a token response for, with that token. */
    public static void OooO0Oo(FirebaseAuth auth, auth.credential.AuthUser user,
            com.google.android.gms.internal.firebase_auth_api.zzzy tokenResponse, boolean notifyIdToken, boolean notifyAuthState) {
        synchronized (auth.OooO0oO) {
            if (tokenResponse != null) {
                user.setTokenResponse(tokenResponse);
            }
            // notifyIdToken and notifyAuthState are ignored in this stub, so no listener hears of
            // the change, unlike Firebase, which notifies its listeners when these are set.
            auth.OooO0o = user;
        }
    }

    /** Signs the current user out. */
    public void signOut() {
        synchronized (OooO0oO) {
            // Only clears the user here; Firebase also tells its auth-state listeners.
            OooO0o = null;
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Sends a new code to the number; the task gives the verification id the code belongs to. */
    public synchronized Task<String> sendVerificationCode(String phoneNumber) {
        if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]{6,15}")) {
            return Tasks.forException(new IllegalArgumentException("The format of the phone number provided is incorrect."));
        }
        // The code is made on the device and only kept in outbox; no SMS is sent, unlike Firebase,
        // whose backend texts the code.
        String code = String.format("%06d", random.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        pending.put(verificationId, new String[]{phoneNumber, code});
        outbox.put(phoneNumber, code);
        return Tasks.forResult(verificationId);
    }

    /** Succeeds with the signed-in phone number only for the code issued under verificationId. */
    public synchronized Task<String> signInWithSmsCode(String verificationId, String code) {
        String[] sent = pending.get(verificationId);
        if (sent == null || code == null || !sent[1].equals(code)) {
            return Tasks.forException(new IllegalArgumentException("The sms verification code used to create the phone auth credential is invalid."));
        }
        pending.remove(verificationId);
        return Tasks.forResult(sent[0]);
    }

    /** The last code sent to the number (what the user's phone received), or null. */
    public synchronized String getSmsCodeSentTo(String phoneNumber) {
        return outbox.get(phoneNumber);
    }

}
