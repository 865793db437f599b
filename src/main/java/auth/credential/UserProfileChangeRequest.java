/*
 * Describes a requested profile edit: a new display name and photo URL, plus flags asking to
 * remove either. Field id 1 is reserved and ids 2 to 5 are written. photoUri is rebuilt from
 * photoUrl in the constructor, which the creator also calls, so the parsed form survives a parcel
 * round trip.
 */
package auth.credential;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "UserProfileChangeRequestCreator")
@SafeParcelable.Reserved({1})
public final class UserProfileChangeRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserProfileChangeRequest> CREATOR = new UserProfileChangeRequestCreator();
    // Fields are declared out of id order; the writer and creator match them by id, so declaration
    // order has no effect.
    @Field(getter = "getPhotoUrl", id = 3)
    public String photoUrl;
    @Field(getter = "getDisplayName", id = 2)
    public String displayName;
    // Parsed form of photoUrl; not written to the parcel.
    public Uri photoUri;
    @Field(getter = "shouldRemoveDisplayName", id = 4)
    public boolean removeDisplayName;
    @Field(getter = "shouldRemovePhotoUri", id = 5)
    public boolean removePhotoUri;

    @Constructor
    public UserProfileChangeRequest(@Param(id = 2) String displayName, @Param(id = 3) String photoUrl, @Param(id = 4) boolean removeDisplayName, @Param(id = 5) boolean removePhotoUri) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.removeDisplayName = removeDisplayName;
        this.removePhotoUri = removePhotoUri;
        // A null or empty photoUrl gives a null photoUri. Any other text goes to Uri.parse, which
        // does not validate it, so a malformed string still yields a Uri.
        this.photoUri = TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Null strings are omitted because write-null is false, while both flags are always
        // written.
        int headerToken = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.displayName, false);
        SafeParcelWriter.writeString(parcel, 3, this.photoUrl, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.removeDisplayName);
        SafeParcelWriter.writeBoolean(parcel, 5, this.removePhotoUri);
        SafeParcelWriter.finishObjectHeader(parcel, headerToken);
    }
}
