// Stand-in for Facebook Audience Network: the load configuration that buildLoadAdConfig() builds (Ad.LoadConfigBuilder);
// loadAd(config) reports to its listener, on the main thread, that no ad is available.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public final class LoadConfig {
    private final Ad ad;
    private final AdListener listener;

    LoadConfig(Ad ad, AdListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }

    public static final class Builder {
        private final Ad ad;
        private AdListener listener;

        Builder(Ad ad) {
            this.ad = ad;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(ad, listener);
        }
    }
}
