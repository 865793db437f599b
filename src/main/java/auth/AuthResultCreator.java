/*
 * Rebuilds an AuthResult from a safe parcel by reading tagged fields until the object's end
 * position. It then passes them to the three-argument AuthResult constructor, which stores them
 * without recomputing anything from the user.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import auth.credential.DefaultOAuthCredential;

public final class AuthResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        
        // Any field id absent from the parcel leaves its value null, matching a field the writer
        // skipped because it was null.
        FirebaseUser user = null;
        AdditionalUserInfo additionalUserInfo = null;
        DefaultOAuthCredential oAuthCredential = null;
        
        // validateObjectHeader returns the position where this object ends, which bounds the loop
        // so data after it is not consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        
        int fieldId;
        
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            fieldId = SafeParcelReader.getFieldId(header);
            switch(fieldId) {
                case 1:
                    user = SafeParcelReader.createParcelable(
                            parcel,
                            header,
                            FirebaseUser.CREATOR);
                    break;
                case 2:
                    additionalUserInfo = SafeParcelReader.createParcelable(
                            parcel,
                            header,
                            AdditionalUserInfo.CREATOR);
                    break;
                case 3:
                    oAuthCredential = SafeParcelReader.createParcelable(
                            parcel,
                            header,
                            DefaultOAuthCredential.CREATOR);
                    break;
                default:
                    // Ids other than 1 to 3 are skipped by their encoded length, so extra fields
                    // do not stop the read.
                    SafeParcelReader.skipUnknownField(
                            parcel,
                            header);
                    break;
            }
        }
        
        // Throws if reading ran past the object's end.
        SafeParcelReader.ensureAtEnd(
                parcel,
                end);
        
        return new AuthResult(
                user,
                additionalUserInfo,
                oAuthCredential);
    }

    @Override
    public final Object[] newArray(int n){return new AuthResult[n];}
}
