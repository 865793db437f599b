// Stand-in for Facebook Audience Network: com.facebook.ads.AdView, a banner view. A load never fills.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final BaseAd ad;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        ad = new BaseAd(placementId) {
        };
    }

    @Override
    public String getPlacementId() {
        return ad.getPlacementId();
    }

    @Override
    public boolean isAdLoaded() {
        return false;
    }

    public LoadConfig.Builder buildLoadAdConfig() {
        return new LoadConfig.Builder(this);
    }

    public void loadAd(LoadConfig config) {
        config.load();
    }
}
