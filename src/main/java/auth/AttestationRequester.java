/*
 * Contract for requesting attestation with a zzzy request for an AuthUser.
 */
package auth;

import com.google.android.gms.internal.firebase_auth_api.zzzy;

import auth.credential.AuthUser;

public interface AttestationRequester {
    void requestAttestation(zzzy request, AuthUser authUser);
}
