package androidx.activity;

import com.dorrinor.ui.activity.SplashActivity;

/**
 * A runnable the app builds from one of its lambdas: kind 3 opens the main screen from the splash.
 */
public final class LambdaRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public LambdaRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            SplashActivity.startMainScreen((SplashActivity) target);
        }
    }
}
