/*
 * Implements auth.AttestationRequester. It stores the token response on the user, then passes the
 * FirebaseAuth, the user and the response to FirebaseAuth.OooO0Oo with the flags true and false.
 * StatusAwareCallback passes true and true instead.
 */
package auth.credential;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zzzy;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

@VisibleForTesting
public final class CompletionCallback implements auth.AttestationRequester {
   public final FirebaseAuth auth;

   public CompletionCallback(FirebaseAuth auth) {
      this.auth = auth;
   }

   @Override
   public final void requestAttestation(zzzy tokenResponse, AuthUser user) {
      // Both inputs are checked before the user is changed, so a null argument fails before any
      // state is touched.
      Preconditions.checkNotNull(tokenResponse);
      Preconditions.checkNotNull(user);
      user.setTokenResponse(tokenResponse);
      FirebaseAuth firebaseAuth = this.auth;
      // Throws if the callback was built with a null FirebaseAuth, before the static call receives
      // it.
      Objects.requireNonNull(firebaseAuth);
      FirebaseAuth.OooO0Oo(firebaseAuth, user, tokenResponse, true, false);
   }
}
