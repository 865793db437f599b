// Stand-in for Glide's Target (com.bumptech.glide.request.target.Target) under its obfuscated name:
// what receives a load's start, result, failure and clearing. com.bumptech.glide.request.target.Target extends it.
package o0OoO0o;

import android.graphics.drawable.Drawable;

public interface Oooo000<R> {
    default void onLoadStarted(Drawable placeholder) {
    }

    void onResourceReady(R resource);

    default void onLoadFailed(Drawable errorDrawable) {
    }

    default void onLoadCleared(Drawable placeholder) {
    }
}
