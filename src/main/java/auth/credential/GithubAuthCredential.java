/*
 * Wraps a single non-empty token as a credential whose provider is always "github.com", parcelled
 * under field id 1.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "GithubAuthCredentialCreator")
public final class GithubAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<GithubAuthCredential> CREATOR = new GithubAuthCredentialCreator();
    @SafeParcelable.Field(getter = "getToken", id = 1)
    public String token;

    @SafeParcelable.Constructor
    public GithubAuthCredential(@SafeParcelable.Param(id = 1) String token) {
        // checkNotEmpty rejects a null or empty token with IllegalArgumentException, so every
        // instance, including one rebuilt from a parcel, holds text.
        this.token = Preconditions.checkNotEmpty(token);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.token, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }

    @Override
    public final AuthCredential copy() {
        // Goes back through the constructor, so the copy gets the same non-empty check.
        return new GithubAuthCredential(this.token);
    }

    @Override
    public final String getProvider() {
        return "github.com";
    }
}
