// Stand-in for Play services' AbstractSafeParcelable: base of the SafeParcelable classes.
package com.google.android.gms.common.internal.safeparcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
