// Stand-in for the Google Mobile Ads SDK's internal logger (com.google.android.gms.internal.ads.zzcbn):
// zzh writes an error line to the log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcbn {
    public static void zzh(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
