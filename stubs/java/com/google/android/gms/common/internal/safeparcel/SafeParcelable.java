// Stand-in for Play services' SafeParcelable: a Parcelable whose fields are written by id (SafeParcelWriter)
// and read back by id (SafeParcelReader). The annotations are metadata only (no processor runs).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {

    @interface Class {
        String creator();
    }

    @interface Field {
        int id();

        String getter() default "";
    }

    @interface Constructor {
    }

    @interface Param {
        int id();
    }

    @interface Reserved {
        int[] value();
    }
}
