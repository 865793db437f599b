// Stand-in for Material's com.google.android.material.animation.AnimatableView: a view that runs an
// animation and tells its Listener when it ends.
package com.google.android.material.animation;

public interface AnimatableView {
    interface Listener {
        void onAnimationEnd();
    }

    void startAnimation(Listener listener);

    void stopAnimation();
}
