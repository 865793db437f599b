/*
 * Holds a token and a secret as a credential whose provider is "twitter.com". The constructor
 * requires both to be non-empty, and copy and parcel reading go through it. The fields are written
 * under ids 1 and 2.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(
   creator = "TwitterAuthCredentialCreator"
)
public final class TwitterAuthCredential extends AuthCredential {
   public static final Parcelable.Creator<TwitterAuthCredential> CREATOR = new TwitterAuthCredentialCreator();
   @SafeParcelable.Field(
      getter = "getToken",
      id = 1
   )
   public String token;
   @SafeParcelable.Field(
      getter = "getSecret",
      id = 2
   )
   public String secret;

   @SafeParcelable.Constructor
   public TwitterAuthCredential(@SafeParcelable.Param(
   id = 1
) String token, @SafeParcelable.Param(
   id = 2
) String secret) {
      // Throws on a null or empty token.
      this.token = Preconditions.checkNotEmpty(token);
      // Throws on a null or empty secret; this runs only after the token has passed its check.
      this.secret = Preconditions.checkNotEmpty(secret);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 1, this.token, false);
      // Both values are non-empty after the constructor, so the false flag never omits either
      // field.
      SafeParcelWriter.writeString(parcel, 2, this.secret, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   @Override
   public final AuthCredential copy() {
      // Re-runs the constructor checks; the same strings are shared.
      return new TwitterAuthCredential(this.token, this.secret);
   }

   @Override
   public final String getProvider() {
      // Fixed provider string returned for every instance.
      return "twitter.com";
   }
}
