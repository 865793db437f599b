package auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.FirebaseApp;

/** Background handling: when the app's last activity stops, the pending token refresh is taken off its handler. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundMonitorTest {
    @Test
    public void goingToTheBackgroundCancelsThePendingRefresh() {
        BackgroundMonitor monitor = new BackgroundMonitor(new FirebaseApp(RuntimeEnvironment.getApplication(), "[DEFAULT]"));
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        BackgroundStateHandler refresher = monitor.delayedRunner;
        refresher.handler.postDelayed(refresher.runnable, 60_000L);
        assertTrue(refresher.handler.hasCallbacks(refresher.runnable));

        activity.pause().stop();
        assertFalse(refresher.handler.hasCallbacks(refresher.runnable));
    }
}
