// Reader of the ForceResendingToken parcel (stand-in for Firebase Auth's generated creator): an object with no fields.
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ForceResendingTokenCreator implements Parcelable.Creator<ForceResendingToken> {
    @Override
    public ForceResendingToken createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ForceResendingToken();
    }

    @Override
    public ForceResendingToken[] newArray(int size) {
        return new ForceResendingToken[size];
    }
}
