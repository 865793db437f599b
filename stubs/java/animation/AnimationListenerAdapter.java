// Stand-in for AndroidX ViewPropertyAnimatorListenerAdapter (made-up name animation.AnimationListenerAdapter).
package animation;

import android.view.View;

public class AnimationListenerAdapter implements AnimationListener {
    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }
}
