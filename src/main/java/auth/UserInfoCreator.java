// Reader of the UserInfo parcel (stand-in for Firebase Auth's generated creator). UserInfo.writeToParcel writes
// 1 uid, 2 provider id, 3 display name, 4 photo URL, 5 email, 6 phone number, 7 email verified, 8 raw user info;
// each goes to the constructor parameter with the same @Param id.
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserInfoCreator implements Parcelable.Creator<UserInfo> {
    @Override
    public UserInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String uid = null, providerId = null, displayName = null, photoUrl = null, email = null, phoneNumber = null, rawUserInfo = null;
        boolean emailVerified = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: uid = SafeParcelReader.createString(parcel, header); break;
                case 2: providerId = SafeParcelReader.createString(parcel, header); break;
                case 3: displayName = SafeParcelReader.createString(parcel, header); break;
                case 4: photoUrl = SafeParcelReader.createString(parcel, header); break;
                case 5: email = SafeParcelReader.createString(parcel, header); break;
                case 6: phoneNumber = SafeParcelReader.createString(parcel, header); break;
                case 7: emailVerified = SafeParcelReader.readBoolean(parcel, header); break;
                case 8: rawUserInfo = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserInfo(uid, providerId, email, photoUrl, displayName, phoneNumber, emailVerified, rawUserInfo);
    }

    @Override
    public UserInfo[] newArray(int size) {
        return new UserInfo[size];
    }
}
