/*
 * Phone-provider credential that can carry an SMS session and code, a verification proof, a
 * temporary proof or an MFA enrollment id. The constructor is used by the factory, by clone and
 * copy, and when unparcelling. It rejects any mix of values that fits none of the accepted shapes.
 * All seven values are parcelled under ids 1 to 7.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "PhoneAuthCredentialCreator")
public final class PhoneAuthCredential extends AuthCredential implements Cloneable {
    public static final Parcelable.Creator<PhoneAuthCredential> CREATOR = new PhoneAuthCredentialCreator();
    @Field(getter = "getSessionInfo", id = 1)
    public String sessionInfo;
    @Field(getter = "getSmsCode", id = 2)
    public String smsCode;
    @Field(getter = "getHasVerificationProof", id = 3)
    public boolean hasVerificationProof;
    @Field(getter = "getPhoneNumber", id = 4)
    public String phoneNumber;
    @Field(getter = "getAutoCreate", id = 5)
    public boolean autoCreate;
    @Field(getter = "getTemporaryProof", id = 6)
    public String temporaryProof;
    @SafeParcelable.Field(getter = "getMfaEnrollmentId", id = 7)
    public String mfaEnrollmentId;

    @Constructor
    public PhoneAuthCredential(@Param(id = 1) String sessionInfo, @Param(id = 2) String smsCode, @Param(id = 3) boolean hasVerificationProof, @Param(id = 4) String phoneNumber, @Param(id = 5) boolean autoCreate, @Param(id = 6) String temporaryProof, @Param(id = 7) String mfaEnrollmentId) {
        // Because && binds tighter than ||, this accepts four shapes: proof with a phone number
        // and no enrollment id; proof with an enrollment id and no phone number; sessionInfo plus
        // smsCode; or phoneNumber plus temporaryProof. Anything else throws
        // IllegalArgumentException. Example: createWithSmsCode("v1", "123") passes by the third
        // shape. createWithSmsCode("v1", "") matches none, since proof is false and phoneNumber is
        // null.
        Preconditions.checkArgument(hasVerificationProof && !TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(mfaEnrollmentId) || hasVerificationProof && TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(mfaEnrollmentId) || !TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(smsCode) || !TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(temporaryProof), "Cannot create PhoneAuthCredential without either verificationProof, sessionInfo, temporary proof, or enrollment ID.");
        this.sessionInfo = sessionInfo;
        this.smsCode = smsCode;
        this.hasVerificationProof = hasVerificationProof;
        this.phoneNumber = phoneNumber;
        this.autoCreate = autoCreate;
        this.temporaryProof = temporaryProof;
        this.mfaEnrollmentId = mfaEnrollmentId;
    }

    @Override
    public final String getProvider() {
        return "phone";
    }

    public static PhoneAuthCredential createWithSmsCode(String verificationId, String verificationCode) {
        // With proof false and phoneNumber null, both arguments must be non-empty or the
        // constructor check throws; autoCreate is set true.
        return new PhoneAuthCredential(verificationId, verificationCode, false, null, true, null, null);
    }

    @Override
    public final PhoneAuthCredential clone() {
        return new PhoneAuthCredential(this.sessionInfo, this.smsCode, this.hasVerificationProof, this.phoneNumber, this.autoCreate, this.temporaryProof, this.mfaEnrollmentId);
    }

    @Override
    public final AuthCredential copy() {
        // Delegates to clone(), so both routes rerun the constructor check on the same field
        // values.
        return this.clone();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Null strings are omitted because write-null is false, while the booleans for ids 3 and 5
        // are always written.
        int headerToken = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.sessionInfo, false);
        SafeParcelWriter.writeString(parcel, 2, this.smsCode, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.hasVerificationProof);
        SafeParcelWriter.writeString(parcel, 4, this.phoneNumber, false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.autoCreate);
        SafeParcelWriter.writeString(parcel, 6, this.temporaryProof, false);
        SafeParcelWriter.writeString(parcel, 7, this.mfaEnrollmentId, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerToken);
    }
}
