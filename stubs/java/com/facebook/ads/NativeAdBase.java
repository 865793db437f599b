// Stand-in for Facebook Audience Network: com.facebook.ads.NativeAdBase: the assets of a native (or native banner) ad.
package com.facebook.ads;

public abstract class NativeAdBase extends BaseAd {
    NativeAdBase(String placementId) {
        super(placementId);
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
