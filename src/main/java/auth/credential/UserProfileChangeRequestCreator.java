/*
 * Reads a UserProfileChangeRequest back from a parcel, collecting ids 2 to 5 in whatever order
 * they appear and skipping any others, including the reserved id 1. The constructor then derives
 * photoUri from the recovered photoUrl.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserProfileChangeRequestCreator implements Parcelable.Creator<UserProfileChangeRequest> {
    public UserProfileChangeRequestCreator() {
    }

    @Override
    public final UserProfileChangeRequest createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String displayName = null;
        String photoUrl = null;
        // Absent ids fall back to null strings and false flags, which the constructor accepts
        // without checks.
        boolean removeDisplayName = false;
        boolean removePhotoUri = false;

        // The loop stops at the body's end offset returned by validateObjectHeader.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    displayName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    photoUrl = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    removeDisplayName = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 5:
                    removePhotoUri = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    // Unknown or reserved ids are stepped over by their recorded size, so a parcel
                    // with extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }

        // Throws if the last field read did not finish exactly at that end offset.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new UserProfileChangeRequest(displayName, photoUrl, removeDisplayName, removePhotoUri);
    }

    @Override
    public final UserProfileChangeRequest[] newArray(int size) {
        return new UserProfileChangeRequest[size];
    }
}
