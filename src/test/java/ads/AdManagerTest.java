/*
 * Robolectric tests for AdManager's interstitial calls. Each test resets the singleton and the
 * showing flag, writes ad settings into the "advertsSdk" preferences and counts the close
 * callbacks. They check that with ads off every call closes at once. They also check that with ads
 * on but no ad available, each call still closes exactly once.
 */
package ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private final int[] closed = {0};

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resetting the static instance and flag keeps a test from inheriting the AdManager or
        // showing state of the test before it.
        AdManager.instance = null;
        AdManager.interShowing = false;
    }

    private void settings(String... keyValues) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("advertsSdk", 0).edit();
        // Arguments come in key, value pairs. commit writes them synchronously, so getInstance
        // reads the new values.
        for (int i = 0; i < keyValues.length; i += 2) editor.putString(keyValues[i], keyValues[i + 1]);
        editor.commit();
    }

    @Test
    public void withAdsOffEveryShowClosesAtOnce() {
        settings("IsShowAds", "no");
        AdManager ads = AdManager.getInstance(activity);
        // These callbacks also clear interShowing, as a closed ad would, before the next show call
        // is made.
        ads.showInterstitialByCountry(activity, () -> { closed[0]++; AdManager.interShowing = false; });
        ads.showInterstitial(activity, () -> { closed[0]++; AdManager.interShowing = false; });
        ads.showBackInterstitialByCountry(activity, () -> closed[0]++);
        assertEquals(3, closed[0]);
    }

    @Test
    public void withAdsOnButNoFillTheScreenStillMovesOnOnce() {
        settings("IsShowAds", "yes", "inter_change_type", "admob,fb", "inter_ad_type", "fix",
                "country_name", "India,Nepal", "country_counter", "0", "inter_count", "0",
                "fb_inter_id", "placement", "fbShowingLoader", "no",
                "inter_change_back_type", "fb", "inter_ad_back_type", "fix", "inter_back_country_counter", "0", "back_inter_count", "0");
        AdManager.getInstance(activity).showInterstitialByCountry(activity, () -> closed[0]++);
        // Idling the main looper runs the queued load and failure callbacks, so the close has
        // happened before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed[0]);
        // back press: the fb ad reloaded after the failed show finds no fill too, and that is no second close
        AdManager.getInstance(activity).showBackInterstitialByCountry(activity, () -> closed[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, closed[0]);
    }
}
