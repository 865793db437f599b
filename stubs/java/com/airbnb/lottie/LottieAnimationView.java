// Stand-in for Airbnb's com.airbnb.lottie.LottieAnimationView: an ImageView (the animation itself is not
// played; the view shows its image, if any).
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context) {
        super(context);
    }

    /**
     * Lottie attributes are ignored here, while the library loads and plays them.
     */
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
