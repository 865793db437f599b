// Stand-in for Facebook Audience Network: com.facebook.ads.AdOptionsView (the AdChoices corner of a native ad).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        // Shows no AdChoices icon.
        super(context);
    }
}
