/*
 * Full-screen ad content callback that treats dismissal and failure to show alike: both tell
 * AdManager's static callback, if one is set, that the ad closed, so the caller resumes either
 * way. Showing the ad triggers nothing.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager.AdCallback adCallback = AdManager.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The callback is read into a local once, so the null check and the call use the same
        // reference even if the static field changes in between.
        AdManager.AdCallback adCallback = AdManager.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
        adError.getMessage();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
