/*
 * Credential wrapping one non-empty server auth code, reported under provider
 * "playgames.google.com" and parcelled as field id 1.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "PlayGamesAuthCredentialCreator")
public final class PlayGamesAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<PlayGamesAuthCredential> CREATOR = new PlayGamesAuthCredentialCreator();
    @SafeParcelable.Field(getter = "getServerAuthCode", id = 1)
    public final String serverAuthCode;

    @SafeParcelable.Constructor
    public PlayGamesAuthCredential(@SafeParcelable.Param(id = 1) String serverAuthCode) {
        // A null or empty code throws IllegalArgumentException, so any instance, whether parcelled
        // or copied, holds a code.
        this.serverAuthCode = Preconditions.checkNotEmpty(serverAuthCode);
    }

    @Override
    public final String getProvider() {
        return "playgames.google.com";
    }

    @Override
    public final AuthCredential copy() {
        // Runs the constructor again, so the code is rechecked.
        return new PlayGamesAuthCredential(this.serverAuthCode);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header token marks where finishObjectHeader back-fills the body's length once the
        // single string is written.
        int headerToken = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.serverAuthCode, false);
        SafeParcelWriter.finishObjectHeader(dest, headerToken);
    }
}
