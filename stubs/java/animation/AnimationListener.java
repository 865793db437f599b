// Stand-in for AndroidX ViewPropertyAnimatorListener (made-up name animation.AnimationListener).
package animation;

import android.view.View;

public interface AnimationListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);
}
