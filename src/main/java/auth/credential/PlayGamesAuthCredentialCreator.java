// Reader of the PlayGamesAuthCredential parcel (stand-in for Firebase Auth's generated creator): id 1 server auth code.
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlayGamesAuthCredentialCreator implements Parcelable.Creator<PlayGamesAuthCredential> {
    @Override
    public PlayGamesAuthCredential createFromParcel(Parcel parcel) {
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
        return new PlayGamesAuthCredential(first);
    }

    @Override
    public PlayGamesAuthCredential[] newArray(int size) {
        return new PlayGamesAuthCredential[size];
    }
}
