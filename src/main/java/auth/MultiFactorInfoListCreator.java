// Reader of the MultiFactorInfoList parcel (stand-in for Firebase Auth's generated creator): id 1 the phone factors.
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

import auth.credential.PhoneMultiFactorInfo;

public final class MultiFactorInfoListCreator implements Parcelable.Creator<MultiFactorInfoList> {
    @Override
    public MultiFactorInfoList createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        List list = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                list = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MultiFactorInfoList(list);
    }

    @Override
    public MultiFactorInfoList[] newArray(int size) {
        return new MultiFactorInfoList[size];
    }
}
