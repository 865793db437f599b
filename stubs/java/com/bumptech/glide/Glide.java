// Stand-in for Glide's entry point com.bumptech.glide.Glide: with(...) gives the RequestManager that
// starts loads (see RequestBuilder for what a load does).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        if (context == null) throw new NullPointerException("You cannot start a load on a null Context");
        // Gives a new manager on each call, bound to no lifecycle, unlike Glide.
        return new RequestManager(context);
    }

    public static RequestManager with(Activity activity) {
        return with((Context) activity);
    }
}
