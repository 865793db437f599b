package app.ui;

import animation.ViewAnimation;
import animation.AnimationListenerAdapter;
import animation.AnimationListener;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimatorGroup {

	public final ArrayList<ViewAnimation> animators;
	
	public final EndStartListener endListener;
	
	public boolean started;
	
	public long delay;
	
	public AnimationListener listener;
	
	public Interpolator interpolator;
	
	public AnimatorGroup() {
		// A negative delay means start() leaves each animation's duration unchanged.
		delay = -1L;
		endListener = new EndStartListener();
		animators = new ArrayList();
	}
	
	public final void cancel() {
		if (!started) {
			return;
		}
		for (Object animation1 : animators) {
			((ViewAnimation)animation1).cancel();
		}
		started = false;
	}
	
	public final app.ui.AnimatorGroup add(ViewAnimation animation) {
		// Animations added while the group is running are dropped.
		if (!started) {
            animators.add(animation);
		}
		return this;
	}
	
	public final void start() {
		if (started) {
			return;
		}
		for (Object animation : animators) {
			View view=null;
			if (delay >= 0L) {
                ((ViewAnimation)animation).setDuration(delay);
			}
			if (interpolator != null) {
				view = ((ViewAnimation)animation).viewRef.get();
				if (view != null) {
					view.animate().setInterpolator(interpolator);
				}
			}
			// endListener is attached with or without a listener: it resets started once every
			// animation has ended, so the group can start again.
			((ViewAnimation)animation).setListener(endListener);
			((ViewAnimation)animation).start();
		}
		started = true;
	}
	
	// Forwards the first start and the last end of the grouped animations to the listener.
	class EndStartListener extends AnimationListenerAdapter {
		private boolean started;
		
		private int finishedCount;
		
		EndStartListener() {
		}
		
		@Override
		public final void onAnimationStart(View view) {
			if (started) {
				return;
			}
			started = true;
			AnimationListener animationListener = listener;
			if (animationListener != null) {
				// The view is null because the event stands for the whole group.
				animationListener.onAnimationStart(null);
			}
		}
		
		@Override
		public final void onAnimationEnd(View view) {
			finishedCount += 1;
			// Fires once every animation has ended. The counters are then reset so the group can
			// start again.
			if (finishedCount == animators.size()) {
				AnimationListener animationListener = listener;
				if (animationListener != null) {
					animationListener.onAnimationEnd(null);
				}
				finishedCount = 0;
				started = false;
				AnimatorGroup.this.started = false;
			}
		}
		
		{
			started = false;
			finishedCount = 0;
		}
	}
}
