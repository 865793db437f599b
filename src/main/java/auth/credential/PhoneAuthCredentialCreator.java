// Reader of the PhoneAuthCredential parcel (stand-in for Firebase Auth's generated creator): ids 1 session info,
// 2 SMS code, 3 verification-proof flag, 4 phone number, 5 auto-create flag, 6 temporary proof, 7 MFA enrollment id;
// built through the checking constructor.
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * A typed Parcelable.Creator, so createFromParcel and newArray return PhoneAuthCredential
 * directly, unlike the raw creators in this package that return Object.
 */
public final class PhoneAuthCredentialCreator implements Parcelable.Creator<PhoneAuthCredential> {
    @Override
    public PhoneAuthCredential createFromParcel(Parcel parcel) {
        // Gives the end offset of this object; the loop reads only up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String sessionInfo = null, smsCode = null, phoneNumber = null, temporaryProof = null, mfaEnrollmentId = null;
        // The flags default to false and the strings to null when their ids are missing from the
        // parcel.
        boolean hasVerificationProof = false, autoCreate = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: sessionInfo = SafeParcelReader.createString(parcel, header); break;
                case 2: smsCode = SafeParcelReader.createString(parcel, header); break;
                case 3: hasVerificationProof = SafeParcelReader.readBoolean(parcel, header); break;
                case 4: phoneNumber = SafeParcelReader.createString(parcel, header); break;
                case 5: autoCreate = SafeParcelReader.readBoolean(parcel, header); break;
                case 6: temporaryProof = SafeParcelReader.createString(parcel, header); break;
                case 7: mfaEnrollmentId = SafeParcelReader.createString(parcel, header); break;
                // Any id outside 1 to 7 is stepped over using the size in its header.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the reads overran the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order, 1 through 7.
        return new PhoneAuthCredential(sessionInfo, smsCode, hasVerificationProof, phoneNumber, autoCreate, temporaryProof, mfaEnrollmentId);
    }

    @Override
    public PhoneAuthCredential[] newArray(int size) {
        return new PhoneAuthCredential[size];
    }
}
