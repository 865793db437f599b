/*
 * Drives BackgroundStateHandler directly in two ways. The first test posts its runnable on its
 * handler and checks that an activity pausing and stopping removes it through BackgroundMonitor.
 * The second runs the runnable against a user placed on FirebaseAuth and checks whether that user
 * stays.
 */
package auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.android.gms.internal.firebase_auth_api.zzzy;
import com.google.firebase.auth.FirebaseAuth;

import app.FirebaseApp;

/** The token refresher: its run refreshes the current user's token; going to the background cancels a pending run. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundMonitorTest {
    @Test
    public void goingToTheBackgroundCancelsThePendingRefresh() {
        BackgroundMonitor monitor = new BackgroundMonitor(new FirebaseApp(RuntimeEnvironment.getApplication(), "[DEFAULT]"));
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        BackgroundStateHandler refresher = monitor.delayedRunner;
        // The runnable is posted a minute ahead so that it is still pending when the activity
        // stops.
        refresher.handler.postDelayed(refresher.runnable, 60_000L);
        assertTrue(refresher.handler.hasCallbacks(refresher.runnable));

        // Pause then stop is the transition that removes the pending callback.
        activity.pause().stop();
        assertFalse(refresher.handler.hasCallbacks(refresher.runnable));
    }

    @Test
    public void refresherKeepsAValidUserAndSignsOutOneWhoseRefreshTokenIsRejected() {
        BackgroundStateHandler refresher = new BackgroundStateHandler(new FirebaseApp(RuntimeEnvironment.getApplication(), "[DEFAULT]"));
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = UsersTest.user(UsersTest.own());
        user.setTokenResponse(UsersTest.token("{}"));
        // The user is placed straight into auth.OooO0o, the field the assertions then check.
        auth.OooO0o = user;
        refresher.runnable.run();
        assertSame(user, auth.OooO0o);

        // This token response has an empty refresh token. The next run leaves auth.OooO0o null,
        // whereas the valid token above kept the same user.
        user.setTokenResponse(new zzzy("", "expired", 0L, "Bearer", 0L));
        refresher.runnable.run();
        assertNull(auth.OooO0o);
    }
}
