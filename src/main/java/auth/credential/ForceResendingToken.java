/*
 * Stateless parcelable token whose parcelled form is only an object header with an empty body.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "DefaultForceResendingTokenCreator")
public final class ForceResendingToken extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ForceResendingToken> CREATOR = new ForceResendingTokenCreator();

    @Constructor
    public ForceResendingToken() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is still opened and closed so a reader can validate the object's bounds even
        // though nothing is inside.
        int mSize = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, mSize);
    }
}
