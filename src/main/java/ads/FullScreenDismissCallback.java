/*
 * Closing callback that ignores the error. Dismissal and failure to show both call
 * AdManager.callback.onAdClosed when a callback is registered, so the flow goes on whether or not
 * the ad appeared.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenDismissCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager.AdCallback adCallback = AdManager.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.AdCallback adCallback = AdManager.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
