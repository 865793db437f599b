/*
 * Describes one provider entry of a user, built from either of two account records or from a safe
 * parcel, and written back out by writeToParcel or as a JSON string. Entries made from a zzzr
 * record are always the firebase entry and carry no raw info. Entries made from a zzaae record
 * carry the provider's id and raw info, which is what AuthResult looks for when choosing
 * additional user info.
 */
package auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zzaae;
import com.google.android.gms.internal.firebase_auth_api.zzqx;
import com.google.android.gms.internal.firebase_auth_api.zzzr;

import org.json.JSONException;
import org.json.JSONObject;

import auth.credential.ProviderInfo;

@SafeParcelable.Class(creator = "DefaultAuthUserInfoCreator")
public final class UserInfo extends AbstractSafeParcelable implements ProviderInfo {

    public static final Parcelable.Creator<UserInfo> CREATOR = new UserInfoCreator();
    @SafeParcelable.Field(getter = "getUid", id = 1)
    public final String uid;
    @SafeParcelable.Field(getter = "getProviderId", id = 2)
    public final String providerId;
    @SafeParcelable.Field(getter = "getDisplayName", id = 3)
    public final String displayName;
    @SafeParcelable.Field(getter = "getPhotoUrlString", id = 4)
    public String photoUrl;
    @SafeParcelable.Field(getter = "getEmail", id = 5)
    public final String email;
    @SafeParcelable.Field(getter = "getPhoneNumber", id = 6)
    public final String phoneNumber;
    @SafeParcelable.Field(getter = "isEmailVerified", id = 7)
    public final boolean emailVerified;
    @SafeParcelable.Field(getter = "getRawUserInfo", id = 8)
    public final String rawUserInfo;

    /**
     * uid must be non-empty or checkNotEmpty throws; providerId is fixed to firebase, which makes
     * FirebaseUser.withProviderData pick this entry as the default.
     */
    public UserInfo(zzzr accountInfo) {
        Preconditions.checkNotNull(accountInfo);
        Preconditions.checkNotEmpty("firebase");
        this.uid = Preconditions.checkNotEmpty(accountInfo.zzo());
        this.providerId = "firebase";
        this.email = accountInfo.zzn();
        this.displayName = accountInfo.zzm();
        Uri photoUri = accountInfo.zzc();
        // photoUrl stays null when the record has no photo Uri; only a present Uri is turned into
        // its string form.
        if (photoUri != null) {
            this.photoUrl = photoUri.toString();
        }
        this.emailVerified = accountInfo.zzs();
        // rawUserInfo is null here, so AuthResult never builds AdditionalUserInfo from this entry.
        this.rawUserInfo = null;
        this.phoneNumber = accountInfo.zzp();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // Ids 1 to 8 match the parcel constructor's Param ids, not its parameter order.
        int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.uid, false);
        SafeParcelWriter.writeString(parcel, 2, this.providerId, false);
        SafeParcelWriter.writeString(parcel, 3, this.displayName, false);
        SafeParcelWriter.writeString(parcel, 4, this.photoUrl, false);
        SafeParcelWriter.writeString(parcel, 5, this.email, false);
        SafeParcelWriter.writeString(parcel, 6, this.phoneNumber, false);
        SafeParcelWriter.writeBoolean(parcel, 7, this.emailVerified);
        SafeParcelWriter.writeString(parcel, 8, this.rawUserInfo, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
    }

    @Override
    public final String getProviderId() {return this.providerId;}

    public final String toJson() {
       
        // putOpt leaves out a key whose value is null, so a missing photoUrl gives JSON with no
        // photoUrl key, while isEmailVerified, a boolean, is always written.
        JSONObject res = new JSONObject();
        
        try {
            res.putOpt("userId", this.uid);
            res.putOpt("providerId", this.providerId);
            res.putOpt("displayName", this.displayName);
            res.putOpt("photoUrl", this.photoUrl);
            res.putOpt("email", this.email);
            res.putOpt("phoneNumber", this.phoneNumber);
            res.putOpt("isEmailVerified", this.emailVerified);
            res.putOpt("rawUserInfo", this.rawUserInfo);
           
            return res.toString();
           
        } catch (JSONException e) {
            // zzqx is thrown from a method declaring no checked exceptions, so it must be
            // unchecked.
            throw new zzqx(e);
        }
    }

    public UserInfo(zzaae providerUserInfo) {
        Preconditions.checkNotNull(providerUserInfo);
        // uid is taken without a check and may be null, while the provider id must be non-empty.
        this.uid = providerUserInfo.zzd();
        String provider = Preconditions.checkNotEmpty(providerUserInfo.zzf());
        this.providerId = provider;
        this.displayName = providerUserInfo.zzb();
        Uri photoUri = providerUserInfo.zza();
        if (photoUri != null) {
            this.photoUrl = photoUri.toString();
        }

        this.email = providerUserInfo.zzc();
        this.phoneNumber = providerUserInfo.zze();
        // emailVerified is always false for entries built from this record.
        this.emailVerified = false;
        // Raw info from the record is kept, so a non-empty value lets AuthResult use this entry's
        // provider id and JSON.
        this.rawUserInfo = providerUserInfo.zzg();
    }

    /**
     * Parameters come in the order uid, providerId, email, photoUrl, displayName, so email has id
     * 5 and displayName id 3; callers passing arguments by position must follow this order, not
     * the id order.
     */
    @SafeParcelable.Constructor
    @VisibleForTesting
    public UserInfo(
            @SafeParcelable.Param(id = 1) String uid,
            @SafeParcelable.Param(id = 2) String providerId,
            @SafeParcelable.Param(id = 5) String email,
            @SafeParcelable.Param(id = 4) String photoUrl,
            @SafeParcelable.Param(id = 3) String displayName,
            @SafeParcelable.Param(id = 6) String phoneNumber,
            @SafeParcelable.Param(id = 7) boolean emailVerified,
            @SafeParcelable.Param(id = 8) String rawUserInfo) {
            
            this.uid = uid;
            this.providerId = providerId;
            this.email = email;
            this.phoneNumber = phoneNumber;
            this.displayName = displayName;
            this.photoUrl = photoUrl;
            
            if (!TextUtils.isEmpty(photoUrl)) {
                Uri.parse(this.photoUrl);
            }
            
            this.emailVerified = emailVerified;
            this.rawUserInfo = rawUserInfo;
    }
}
