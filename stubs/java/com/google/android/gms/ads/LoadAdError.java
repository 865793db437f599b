// Stand-in for Google Mobile Ads (AdMob): com.google.android.gms.ads.LoadAdError. reportNoFill() tells a load callback, on the main
// thread, that no ad is available: the only answer this stand-in gives.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
    }

    /** Posts report to the main thread (used by the load calls of the ad formats). */
    public static void reportNoFill(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
