// Stand-in for Google Mobile Ads (AdMob): com.google.android.gms.ads.MobileAds. Initialising does nothing: no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
