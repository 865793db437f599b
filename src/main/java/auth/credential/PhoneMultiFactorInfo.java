/*
 * Describes one phone-based enrolled factor: a required uid and phone number, an optional display
 * name and an enrollment timestamp. It is parcelled under ids 1 to 4 and rebuilt by
 * PhoneMultiFactorInfoCreator through the same constructor. It can be rendered as a JSON object
 * tagged with factorIdKey "phone".
 */
package auth.credential;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzqx;

import org.json.JSONException;
import org.json.JSONObject;

@SafeParcelable.Class(creator = "PhoneMultiFactorInfoCreator")
public final class PhoneMultiFactorInfo extends MultiFactorInfo {
    public static final Parcelable.Creator<PhoneMultiFactorInfo> CREATOR = new PhoneMultiFactorInfoCreator();
    @Field(getter = "getUid", id = 1)
    public final String uid;
    @Field(getter = "getDisplayName", id = 2)
    public final String displayName;
    @Field(getter = "getEnrollmentTimestamp", id = 3)
    public final long enrollmentTimestamp;
    @Field(getter = "getPhoneNumber", id = 4)
    public final String phoneNumber;

    @Constructor
    public PhoneMultiFactorInfo(@Param(id = 1) String uid, @Param(id = 2) String displayName, @Param(id = 3) long enrollmentTimestamp, @Param(id = 4) String phoneNumber) {
        // Both uid and phoneNumber go through checkNotEmpty, so null or empty values throw
        // IllegalArgumentException, here and on unparcelling; displayName may be null.
        this.uid = Preconditions.checkNotEmpty(uid);
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.phoneNumber = Preconditions.checkNotEmpty(phoneNumber);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            // putOpt skips an entry whose value is null, so a null displayName leaves that key
            // out; the timestamp is boxed and always present.
            json.putOpt("factorIdKey", "phone");
            json.putOpt("uid", this.uid);
            json.putOpt("displayName", this.displayName);
            json.putOpt("enrollmentTimestamp", this.enrollmentTimestamp);
            json.putOpt("phoneNumber", this.phoneNumber);
        } catch (JSONException e) {
            // JSONException is checked, and rethrowing it wrapped in zzqx keeps toJson free of a
            // throws clause.
            throw new zzqx(e);
        }

        return json;
    }

    @Override
    @SuppressLint("FirebaseUnknownNullness")
    public final void writeToParcel(Parcel dest, int flags) {
        // The header token records where finishObjectHeader later back-fills the body's length.
        int headerToken = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.uid, false);
        SafeParcelWriter.writeString(dest, 2, this.displayName, false);
        SafeParcelWriter.writeLong(dest, 3, this.enrollmentTimestamp);
        SafeParcelWriter.writeString(dest, 4, this.phoneNumber, false);
        SafeParcelWriter.finishObjectHeader(dest, headerToken);
    }
}
