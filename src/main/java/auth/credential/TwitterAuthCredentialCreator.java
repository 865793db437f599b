// Reader of the TwitterAuthCredential parcel (stand-in for Firebase Auth's generated creator): id 1 token, id 2 secret.
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TwitterAuthCredentialCreator implements Parcelable.Creator<TwitterAuthCredential> {
    @Override
    public TwitterAuthCredential createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: first = SafeParcelReader.createString(parcel, header); break;
                case 2: second = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TwitterAuthCredential(first, second);
    }

    @Override
    public TwitterAuthCredential[] newArray(int size) {
        return new TwitterAuthCredential[size];
    }
}
