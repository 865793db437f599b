/*
 * Carries an OAuth credential as seven optional values and moves it between processes as a
 * SafeParcelable. The annotated constructor doubles as the parcel constructor, matched by @Param
 * ids 1 to 7. writeToParcel writes those same ids, so any change to a field must keep the ids in
 * both places aligned. copy() rebuilds an instance from the current fields.
 * createWithWebCredential builds one holding only a web sign-in credential.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzaay;
import com.google.android.gms.internal.firebase_auth_api.zzag;

@SafeParcelable.Class(creator = "DefaultOAuthCredentialCreator")
public final class DefaultOAuthCredential extends OAuthCredentialBase {
    public static final Parcelable.Creator<DefaultOAuthCredential> CREATOR = new DefaultOAuthCredentialCreator();
    @Field(getter = "getProvider", id = 1)
    public final String provider;
    @Field(getter = "getIdToken", id = 2)
    public final String idToken;
    @Field(getter = "getAccessToken", id = 3)
    public final String accessToken;
    @Field(getter = "getWebSignInCredential", id = 4)
    public final zzaay webSignInCredential;
    @Field(getter = "getPendingToken", id = 5)
    public final String pendingToken;
    @Field(getter = "getSecret", id = 6)
    public final String secret;
    @Field(getter = "getRawNonce", id = 7)
    public final String rawNonce;

    @Constructor
    public DefaultOAuthCredential(@Param(id = 1) String provider, @Param(id = 2) String idToken, @Param(id = 3) String accessToken, @Param(id = 4) zzaay webSignInCredential, @Param(id = 5) String pendingToken, @Param(id = 6) String secret, @Param(id = 7) String rawNonce) {
        // Only provider is run through zzag.zzc; every other argument is stored exactly as given,
        // nulls included.
        this.provider = zzag.zzc(provider);
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.webSignInCredential = webSignInCredential;
        this.pendingToken = pendingToken;
        this.secret = secret;
        this.rawNonce = rawNonce;
    }

    public static DefaultOAuthCredential createWithWebCredential(zzaay webSignInCredential) {
        // A null argument throws NullPointerException with this message; the six other fields of
        // the result stay null.
        Preconditions.checkNotNull(webSignInCredential, "Must specify a non-null webSignInCredential");
        return new DefaultOAuthCredential(null, null, null, webSignInCredential, null, null, null);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write-null is false throughout, so a null string is omitted rather than written, and a
        // reader leaves that id at its null default.
        int headerToken = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.provider, false);
        SafeParcelWriter.writeString(parcel, 2, this.idToken, false);
        SafeParcelWriter.writeString(parcel, 3, this.accessToken, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.webSignInCredential, flags, false);
        SafeParcelWriter.writeString(parcel, 5, this.pendingToken, false);
        SafeParcelWriter.writeString(parcel, 6, this.secret, false);
        SafeParcelWriter.writeString(parcel, 7, this.rawNonce, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerToken);
    }

    @Override
    public final AuthCredential copy() {
        // Builds a new object from the same field references, so the webSignInCredential object is
        // shared between original and copy, and provider passes through zzag.zzc again.
        return new DefaultOAuthCredential(this.provider, this.idToken, this.accessToken, this.webSignInCredential, this.pendingToken, this.secret, this.rawNonce);
    }

    @Override
    public final String getProvider() {
        return this.provider;
    }

}
