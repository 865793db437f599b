/*
 * Click handler for the house app open ad's call-to-action button. It opens the first
 * '$'-separated entry of the stored "qureka_url" in a BrowserTabIntent tab pinned to one browser
 * package.
 */
package com.sdk.ads.ADS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.View;

import app.advert.AdvertPrefs;

import browser.BrowserTabIntent;

public final class CallToActionClickListener implements View.OnClickListener {
    public final Activity activity;

    public CallToActionClickListener(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onClick(View view) {
        BrowserTabIntent.Builder builder = new BrowserTabIntent.Builder();
        BrowserTabIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        String qurekaurl = AdvertPrefs.getAdvertString(activity, "qureka_url");
        // A value without '$' is used whole. For example, "u1$u2" opens "u1".
        String[] urlqureka =qurekaurl.split("\\$");
        String url = urlqureka[0];
        customTabsIntent.launchUrl(activity, Uri.parse(url));
    }
}
