// Stand-in for Facebook Audience Network: com.facebook.ads.InterstitialAd.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends BaseAd {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public boolean show() {
        return false;
    }
}
