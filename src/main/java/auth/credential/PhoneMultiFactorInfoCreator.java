/*
 * Rebuilds PhoneMultiFactorInfo from a parcel by reading tagged fields up to the object's end
 * offset, then passing the collected values to the constructor. Fields may arrive in any order,
 * and ids other than 1 to 4 are skipped.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PhoneMultiFactorInfoCreator implements Parcelable.Creator<PhoneMultiFactorInfo> {
    public PhoneMultiFactorInfoCreator() {
    }

    @Override
    public final PhoneMultiFactorInfo createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String uid = null;
        String displayName = null;
        // These are the defaults for ids absent from the parcel; a missing uid or phoneNumber
        // stays null, and the constructor then throws.
        long enrollmentTimestamp = 0L;
        String phoneNumber = null;

        // validateObjectHeader returns the end offset of this object's body, which bounds the
        // loop.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    uid = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    displayName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    enrollmentTimestamp = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 4:
                    phoneNumber = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
            }
        }

        // Throws if the reads did not finish exactly at that end offset.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new PhoneMultiFactorInfo(uid, displayName, enrollmentTimestamp, phoneNumber);
    }

    @Override
    public final PhoneMultiFactorInfo[] newArray(int size) {
        return new PhoneMultiFactorInfo[size];
    }
}
