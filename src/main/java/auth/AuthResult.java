/*
 * Bundles a signed-in user with extra sign-in details and an OAuth credential, and writes them as
 * a safe parcel that AuthResultCreator reads back. The FirebaseUser constructor derives the two
 * extra fields from the user. The three-argument constructor, used when unparceling, stores them
 * as given.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

import auth.credential.DefaultOAuthCredential;

@SafeParcelable.Class(creator = "DefaultAuthResultCreator")
public final class AuthResult implements SafeParcelable {

    public static final Parcelable.Creator<AuthResult> CREATOR = new AuthResultCreator();
    @SafeParcelable.Field(getter = "getUser", id = 1)
    public FirebaseUser user;
    @SafeParcelable.Field(getter = "getAdditionalUserInfo", id = 2)
    public AdditionalUserInfo additionalUserInfo;
    @SafeParcelable.Field(getter = "getOAuthCredential", id = 3)
    public DefaultOAuthCredential oAuthCredential;

    /**
     * Example: provider entries [firebase with no raw info, google.com with raw JSON] give an
     * AdditionalUserInfo built from google.com, that JSON and the user's newUser flag.
     */
    public AuthResult(FirebaseUser firebaseUser) {
        this.user = firebaseUser;
        
        // The null check comes after the field assignment but before any read of firebaseUser, so
        // a null user fails before userInfos is touched.
        Preconditions.checkNotNull(firebaseUser);
        
        List<?> list = firebaseUser.userInfos;
        this.additionalUserInfo = null;
        
        // The last provider entry carrying raw user info wins.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(((UserInfo) list.get(i)).rawUserInfo)) {
                this.additionalUserInfo = new AdditionalUserInfo(((UserInfo) list.get(i)).providerId, ((UserInfo) list.get(i)).rawUserInfo, firebaseUser.newUser);
            }
        }
        
        if (this.additionalUserInfo == null) {
            // With no entry carrying raw info, only the newUser flag is kept, so this constructor
            // never leaves additionalUserInfo null.
            this.additionalUserInfo = new AdditionalUserInfo(firebaseUser.newUser);
        }
        
        this.oAuthCredential = firebaseUser.defaultOAuthCredential;
    }

    @SafeParcelable.Constructor
    public AuthResult(
            @SafeParcelable.Param(id = 1) FirebaseUser user,
            @SafeParcelable.Param(id = 2) AdditionalUserInfo additionalUserInfo,
            @SafeParcelable.Param(id = 3) DefaultOAuthCredential oAuthCredential) {
            
        this.user = user;
        this.additionalUserInfo = additionalUserInfo;
        this.oAuthCredential = oAuthCredential;
    }

    @Override
    public final int describeContents() {return 0;}

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    
        // Field ids 1 to 3 must match the cases in AuthResultCreator; with writeNull false a null
        // field is left out and reads back as null.
        int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, user, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, additionalUserInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, oAuthCredential, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}
