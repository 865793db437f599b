/*
 * Implements auth.AttestationCallback with two behaviours chosen by variant. For
 * requestAttestation, variant 0 null-checks both inputs and stores the token response on the user
 * before calling FirebaseAuth.OooO0Oo with true and true. Other variants make the same call
 * without the checks or the store. For onStatus, variant 0 signs out on four status codes and
 * other variants sign out on three.
 */
package auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zzzy;
import com.google.firebase.auth.FirebaseAuth;

@VisibleForTesting
public final class StatusAwareCallback implements auth.AttestationCallback {
   // Selects the behaviour: 0 validates the inputs and also reacts to status 17091.
   public final int variant;
   public final FirebaseAuth auth;

   public StatusAwareCallback(FirebaseAuth auth, int variant) {
      this.variant = variant;
      this.auth = auth;
   }

   @Override
   public final void requestAttestation(zzzy tokenResponse, AuthUser user) {
      switch(this.variant) {
      case 0:
         Preconditions.checkNotNull(tokenResponse);
         Preconditions.checkNotNull(user);
         user.setTokenResponse(tokenResponse);
         FirebaseAuth.OooO0Oo(this.auth, user, tokenResponse, true, true);
         return;
      default:
         // The inputs are not checked here and setTokenResponse is not called, so the user keeps
         // whatever token response it already had.
         FirebaseAuth.OooO0Oo(this.auth, user, tokenResponse, true, true);
      }
   }

   @Override
   public final void onStatus(Status status) {
      switch(this.variant) {
      case 0:
         if (status.getStatusCode() == 17011 || status.getStatusCode() == 17021 || status.getStatusCode() == 17005 || status.getStatusCode() == 17091) {
            // Triggered by a matching code only; every other status is ignored.
            this.auth.signOut();
         }
         return;
      default:
         int statusCode = status.getStatusCode();
         // Example: 17091 matches none of these, so for variant 1 it leaves the user signed in,
         // while variant 0 signs out.
         if (statusCode == 17011 || statusCode == 17021 || statusCode == 17005) {
            this.auth.signOut();
         }
      }
   }
}
