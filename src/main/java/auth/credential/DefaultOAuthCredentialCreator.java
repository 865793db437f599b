package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzaay;

/**
 * Reads the seven fields of a DefaultOAuthCredential. Ids 1 to 7 map in order onto its
 * constructor arguments.
 */
public final class DefaultOAuthCredentialCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String first = null;
      String second = null;
      String third = null;
      zzaay credentialResponse = null;
      String fifth = null;
      String sixth = null;
      String seventh = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            first = SafeParcelReader.createString(parcel, header);
            break;
         case 2:
            second = SafeParcelReader.createString(parcel, header);
            break;
         case 3:
            third = SafeParcelReader.createString(parcel, header);
            break;
         case 4:
            // Field 4 is a nested parcelable and must be read with zzaay.CREATOR. All the other
            // fields are strings.
            credentialResponse = SafeParcelReader.createParcelable(parcel, header, zzaay.CREATOR);
            break;
         case 5:
            fifth = SafeParcelReader.createString(parcel, header);
            break;
         case 6:
            sixth = SafeParcelReader.createString(parcel, header);
            break;
         case 7:
            seventh = SafeParcelReader.createString(parcel, header);
            break;
         // Unknown ids are skipped, and fields that never appear stay null.
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new DefaultOAuthCredential(first, second, third, credentialResponse, fifth, sixth, seventh);
   }

   @Override
   public final Object[] newArray(int size) {
      return new DefaultOAuthCredential[size];
   }
}
