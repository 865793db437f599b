/*
 * Wraps one access token as a credential whose provider is "facebook.com". The constructor rejects
 * a null or empty token, and both copy and parcel reading go through it. The token is written
 * under id 1.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(
   creator = "FacebookAuthCredentialCreator"
)
public final class FacebookAuthCredential extends AuthCredential {
   public static final Parcelable.Creator<FacebookAuthCredential> CREATOR = new FacebookAuthCredentialCreator();
   @SafeParcelable.Field(
      getter = "getAccessToken",
      id = 1
   )
   public final String accessToken;

   @SafeParcelable.Constructor
   public FacebookAuthCredential(@SafeParcelable.Param(
   id = 1
) String accessToken) {
      // Throws on a null or empty token, so accessToken is always non-empty on a built instance.
      this.accessToken = Preconditions.checkNotEmpty(accessToken);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // Never null here because the constructor checked it, so the false flag never drops this
      // field.
      SafeParcelWriter.writeString(parcel, 1, this.accessToken, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   @Override
   public final AuthCredential copy() {
      // Goes through the constructor again; the same token String is shared.
      return new FacebookAuthCredential(this.accessToken);
   }

   @Override
   public final String getProvider() {
      // Fixed provider string returned for every instance.
      return "facebook.com";
   }
}
