/*
 * Checks the process-level setup of MyApplication. The session starts with an empty user id, and
 * the app open manager's load counter rises only on the process's first foreground start. A bare
 * FragmentActivity drives the lifecycle, so no screen of the app takes part.
 */
package com.dorrinor.ui;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.dorrinor.core.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void processStartSetsUpTheSessionAndTheAppOpenManagerFollowsTheProcessLifecycle() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertEquals("", SessionManager.getInstance().getUserId());

        // the first start of the process only counts
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        assertEquals(1, app.appOpenManager.load);

        // back from the background, the manager asks for an app-open ad (none fills) instead of counting
        screen.pause().stop();
        screen.start().resume();
        assertEquals(1, app.appOpenManager.load);
    }
}
