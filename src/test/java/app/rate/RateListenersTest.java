/*
 * Tests the rating prompt. The rate button opens the store listing for this package and passes its
 * button id on to the click callback. The decline button turns off the prompt flag in shared
 * preferences. RateManager.isOverDate compares the days elapsed since a stored time with a
 * threshold.
 */
package app.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RateListenersTest {

    @Test
    public void rateButtonOpensTheStoreListingAndDeclineStopsThePrompt() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        int[] clicked = {0};
        // -1 is passed as the button id. The lambda stores whatever id reaches the callback so the
        // assertion can compare it.
        new GooglePlayRateListener(new RateState(), app, which -> clicked[0] = which).onClick(null, -1);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                opened.getDataString());
        assertEquals(-1, clicked[0]);

        // The decline listener is given a null callback here, and the prompt flag is read back
        // with a default of true so that only a stored false passes.
        new DisableRateListener(app, null).onClick(null, -2);
        assertFalse(app.getSharedPreferences("android_rate_pref_file", 0)
                .getBoolean("android_rate_is_agree_show_dialog", true));
    }

    @Test
    public void promptDaysCountFromTheStoredTime() {
        long now = System.currentTimeMillis();
        // With a 10-day threshold, a time stored 11 days ago is over the date and one stored 9
        // days ago is not.
        assertTrue(RateManager.isOverDate(now - 11L * 24 * 60 * 60 * 1000, 10));
        assertFalse(RateManager.isOverDate(now - 9L * 24 * 60 * 60 * 1000, 10));
    }
}
