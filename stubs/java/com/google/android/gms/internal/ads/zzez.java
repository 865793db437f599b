// Stand-in for the Mobile Ads SDK's logging helper (zzez): writes the message to the log under the given tag.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzez {
    private zzez() {
    }

    public static void zzf(String message, String tag) {
        Log.i(tag, message);
    }
}
