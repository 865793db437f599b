// Stand-in for Firebase Auth's backend client (sign-in is a service). zzO sends a verification code through the
// FirebaseAuth stand-in (which keeps the code a test can read); zzi refreshes a user's token: a known refresh token
// gets a new ID token handed to the callback, an empty one is answered with status 17021 (token expired).
package com.google.android.gms.internal.firebase_auth_api;

import android.app.Activity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.UUID;
import java.util.concurrent.Executor;

import app.FirebaseApp;
import auth.AttestationCallback;
import auth.credential.AuthUser;

public final class AuthApiClient {
    private final FirebaseAuth auth;

    public AuthApiClient(FirebaseAuth auth) {
        this.auth = auth;
    }

    public Task<String> zzO(FirebaseApp app, zzaal request, Object forceResendingToken, Activity activity, Executor executor) {
        return auth.sendVerificationCode(request.phoneNumber);
    }

    public Task<zzzy> zzi(FirebaseApp app, AuthUser user, String refreshToken, AttestationCallback callback) {
        if (refreshToken == null || refreshToken.isEmpty()) {
            Status status = new Status(17021, "USER_TOKEN_EXPIRED");
            callback.onStatus(status);
            return Tasks.forException(new IllegalStateException(status.getStatusMessage()));
        }
        // The new token is a random UUID made locally; Firebase's token service returns a signed
        // JWT.
        zzzy token = new zzzy(refreshToken, UUID.randomUUID().toString(), 3600L, "Bearer", System.currentTimeMillis());
        callback.requestAttestation(token, user);
        return Tasks.forResult(token);
    }
}
