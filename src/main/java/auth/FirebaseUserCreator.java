// Reader of the FirebaseUser parcel (stand-in for Firebase Auth's generated creator): ids 1 to 12 as
// FirebaseUser.writeToParcel writes them, passed to its parcel constructor.
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzzy;

import java.util.List;

import auth.credential.DefaultOAuthCredential;

public final class FirebaseUserCreator implements Parcelable.Creator<FirebaseUser> {
    @Override
    public FirebaseUser createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zzzy tokenState = null;
        UserInfo defaultUserInfo = null;
        String appName = null, userType = null, currentVersion = null;
        List userInfos = null, providers = null;
        Boolean anonymous = null;
        UserMetadata metadata = null;
        boolean newUser = false;
        DefaultOAuthCredential oAuthCredential = null;
        MultiFactorInfoList factors = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: tokenState = SafeParcelReader.createParcelable(parcel, header, zzzy.CREATOR); break;
                case 2: defaultUserInfo = SafeParcelReader.createParcelable(parcel, header, UserInfo.CREATOR); break;
                case 3: appName = SafeParcelReader.createString(parcel, header); break;
                case 4: userType = SafeParcelReader.createString(parcel, header); break;
                case 5: userInfos = SafeParcelReader.createTypedList(parcel, header, UserInfo.CREATOR); break;
                case 6: providers = SafeParcelReader.createStringList(parcel, header); break;
                case 7: currentVersion = SafeParcelReader.createString(parcel, header); break;
                case 8: anonymous = SafeParcelReader.readBooleanObject(parcel, header); break;
                case 9: metadata = SafeParcelReader.createParcelable(parcel, header, UserMetadata.CREATOR); break;
                case 10: newUser = SafeParcelReader.readBoolean(parcel, header); break;
                case 11: oAuthCredential = SafeParcelReader.createParcelable(parcel, header, DefaultOAuthCredential.CREATOR); break;
                case 12: factors = SafeParcelReader.createParcelable(parcel, header, MultiFactorInfoList.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FirebaseUser(tokenState, defaultUserInfo, appName, userType, userInfos, providers, currentVersion, anonymous,
                metadata, newUser, oAuthCredential, factors);
    }

    @Override
    public FirebaseUser[] newArray(int size) {
        return new FirebaseUser[size];
    }
}
