// Stand-in for Glide's com.bumptech.glide.request.target.Target: the receiver of a load, told of its start,
// result, failure and clearing.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public interface Target<R> {
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    default void onLoadStarted(Drawable placeholder) {
    }

    /**
     * Glide also passes a Transition here.
     */
    void onResourceReady(R resource);

    default void onLoadFailed(Drawable errorDrawable) {
    }

    default void onLoadCleared(Drawable placeholder) {
    }
}
