// Stand-in for Facebook Audience Network: the part every Audience Network ad format shares: a placement, a load that never fills.
package com.facebook.ads;

public abstract class BaseAd implements Ad {
    private final String placementId;

    BaseAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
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
