// Reader of the FacebookAuthCredential parcel (stand-in for Firebase Auth's generated creator): id 1 access token.
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FacebookAuthCredentialCreator implements Parcelable.Creator<FacebookAuthCredential> {
    @Override
    public FacebookAuthCredential createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: first = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FacebookAuthCredential(first);
    }

    @Override
    public FacebookAuthCredential[] newArray(int size) {
        return new FacebookAuthCredential[size];
    }
}
