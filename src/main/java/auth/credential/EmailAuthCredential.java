/*
 * An email credential holding an email and either a password or a sign-in link, with optional
 * cached state and a linking flag. The constructor enforces both rules. Because
 * EmailAuthCredentialCreator and copy both build through that constructor, parceled data and
 * copies are checked too. The fields are written under ids 1 to 5, and getProvider always returns
 * the fixed string "password".
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(
   creator = "EmailAuthCredentialCreator"
)
public final class EmailAuthCredential extends AuthCredential {
   public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new EmailAuthCredentialCreator();
   @SafeParcelable.Field(
      getter = "getEmail",
      id = 1
   )
   public String email;
   @SafeParcelable.Field(
      getter = "getPassword",
      id = 2
   )
   public String password;
   @SafeParcelable.Field(
      getter = "getSignInLink",
      id = 3
   )
   public final String signInLink;
   @SafeParcelable.Field(
      getter = "getCachedState",
      id = 4
   )
   public String cachedState;
   @SafeParcelable.Field(
      getter = "isForLinking",
      id = 5
   )
   public boolean forLinking;

   @SafeParcelable.Constructor
   public EmailAuthCredential(@SafeParcelable.Param(
   id = 1
) String email, @SafeParcelable.Param(
   id = 2
) String password, @SafeParcelable.Param(
   id = 3
) String signInLink, @SafeParcelable.Param(
   id = 4
) String cachedState, @SafeParcelable.Param(
   id = 5
) boolean forLinking) {
      // checkNotEmpty throws for a null or empty email, so no instance exists without one.
      this.email = Preconditions.checkNotEmpty(email);
      // At least one of the two must be non-empty. A password of "" with a null link throws. A
      // null password with a non-empty link is accepted, and the password stays null.
      if (!TextUtils.isEmpty(password) || !TextUtils.isEmpty(signInLink)) {
         this.password = password;
         this.signInLink = signInLink;
         this.cachedState = cachedState;
         this.forLinking = forLinking;
      } else {
         // Thrown before any field past email is assigned.
         throw new IllegalArgumentException("Cannot create an EmailAuthCredential without a password or emailLink.");
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 1, this.email, false);
      // A null password or link writes no field, so the creator reads it back as null. The
      // constructor accepts this as long as the other one is present.
      SafeParcelWriter.writeString(parcel, 2, this.password, false);
      SafeParcelWriter.writeString(parcel, 3, this.signInLink, false);
      SafeParcelWriter.writeString(parcel, 4, this.cachedState, false);
      SafeParcelWriter.writeBoolean(parcel, 5, this.forLinking);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   @Override
   public final AuthCredential copy() {
      // Builds the copy through the constructor, so its checks run again; the same String
      // references are shared.
      return new EmailAuthCredential(this.email, this.password, this.signInLink, this.cachedState, this.forLinking);
   }

   @Override
   public final String getProvider() {
      return "password";
   }
}
