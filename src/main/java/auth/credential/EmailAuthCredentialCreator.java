/*
 * Rebuilds an EmailAuthCredential from a Parcel. The nested ifs dispatch on field ids 1 to 5, the
 * same way a switch would, and any other id is skipped. Fields that are missing stay null or false
 * before the constructor runs.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmailAuthCredentialCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      boolean forLinking = false;
      String email = null;
      String cachedState = null;
      String password = null;
      String signInLink = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     if (fieldId != 5) {
                        // Reached only when the id is outside 1 to 5; the header's size is used to
                        // step over the field.
                        SafeParcelReader.skipUnknownField(parcel, header);
                     } else {
                        forLinking = SafeParcelReader.readBoolean(parcel, header);
                     }
                  } else {
                     cachedState = SafeParcelReader.createString(parcel, header);
                  }
               } else {
                  signInLink = SafeParcelReader.createString(parcel, header);
               }
            } else {
               password = SafeParcelReader.createString(parcel, header);
            }
         } else {
            email = SafeParcelReader.createString(parcel, header);
         }
      }

      // Throws if the reads ran past this object's end offset.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // May throw IllegalArgumentException if the parcel had no email, or had neither a password
      // nor a link.
      return new EmailAuthCredential(email, password, signInLink, cachedState, forLinking);
   }

   @Override
   public final Object[] newArray(int size) {
      return new EmailAuthCredential[size];
   }
}
