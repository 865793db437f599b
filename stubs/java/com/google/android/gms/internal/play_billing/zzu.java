// Stand-in for Play Billing's internal immutable list factory.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzu {
    /** The empty list. */
    public static List zzk() {
        return Collections.emptyList();
    }
}
