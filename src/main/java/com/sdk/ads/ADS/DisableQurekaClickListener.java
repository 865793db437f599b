/*
 * Click handler for the house interstitial's body. It reads "ad_qureka" but opens the first
 * '$'-separated "qureka_url" entry in a pinned browser tab whatever that value is.
 */
package com.sdk.ads.ADS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.View;

import app.advert.AdvertPrefs;

import browser.BrowserTabIntent;

public final class DisableQurekaClickListener implements View.OnClickListener {
    public final Activity activity;

    public DisableQurekaClickListener(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onClick(View view) {
        AdvertPrefs.getAdvertString(activity, "ad_qureka");


            BrowserTabIntent.Builder builder = new BrowserTabIntent.Builder();
            BrowserTabIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            String qurekaurl = AdvertPrefs.getAdvertString(activity, "qureka_url");
            // Only element 0 is used. For example, "u1$u2" opens "u1".
            String[] urlqureka =qurekaurl.split("\\$");
            String url = urlqureka[0];
            customTabsIntent.launchUrl(activity, Uri.parse(url));

    }
}
