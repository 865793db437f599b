/*
 * Drives the app's start path under Robolectric, from the launcher intent through the splash to
 * the intro or the main screen. Robolectric records a started activity but never runs it, so each
 * test builds the next activity itself from the intent the previous one started. The route depends
 * on the "is_first_time" flag in the "my_pref_first" preferences, which the intro clears. Along
 * the way the tests check what the splash stores from the test server: ad settings in AdvertPrefs
 * and location in LocationPrefs. The server is started before every test because the splash calls
 * it during setup.
 */
package com.dorrinor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.dorrinor.R;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.testing.Screens;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import ads.AdManager;
import ads.LocationPrefs;
import app.advert.AdvertPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The Robolectric application; preferences written through it are what the activities read
     * within the same test.
     */
    private Context app;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        AdManager.interShowing = false; // as in a freshly started process
    }

    /**
     * Resolves the launcher intent through the package manager instead of naming SplashActivity
     * directly, so a change to the manifest's launcher entry fails here; setup() runs create,
     * start and resume.
     */
    private SplashActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    @Test
    public void firstRunGoesFromSplashThroughTheIntroToHome() {
        SplashActivity splash = launch();
        // Only the intent is taken here; HowToUseActivity does not run until it is built from this
        // intent below.
        Intent intro = Screens.nextStarted(splash);
        assertEquals(HowToUseActivity.class.getName(), intro.getComponent().getClassName());
        // the remote config fetched from the server is now the ad settings
        assertEquals("India", AdvertPrefs.getAdvertString(app, "country_name"));
        assertEquals("no", AdvertPrefs.getAdvertString(app, "IsShowAds"));
        // the location lookup went to the server and is kept for the ads' country targeting
        TestServer.await(() -> "Gujarat".equals(LocationPrefs.getInstance(app).getStateName()));
        assertEquals("Ahmedabad", LocationPrefs.getInstance(app).getCityName());

        HowToUseActivity howTo = Robolectric.buildActivity(HowToUseActivity.class, intro).setup().get();
        // Each tap on next moves one page, 0 to 1 and then 1 to 2; the third tap below, on the
        // last page, leaves the intro instead.
        for (int page = 1; page <= 2; page++) {
            howTo.findViewById(R.id.lin_next).performClick();
            assertEquals(page, howTo.viewpager1.getCurrentItem());
        }
        howTo.findViewById(R.id.lin_next).performClick();
        Intent main = shadowOf(howTo).getNextStartedActivity();
        assertEquals(DorriNorActivity.class.getName(), main.getComponent().getClassName());
        // Finishing the intro writes false, and that value is what sends later launches straight
        // to the main screen.
        assertFalse(app.getSharedPreferences("my_pref_first", 0).getBoolean("is_first_time", true));

        DorriNorActivity home = Robolectric.buildActivity(DorriNorActivity.class, main).setup().get();
        // Lets the main screen's server calls finish before the fragment container is inspected.
        TestServer.settle();
        HomeFragment shown = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        assertTrue(shown.isAdded());
        // The fragment is looked up by its class-name tag and must also be the view actually
        // placed first in fragment_container.
        assertEquals(shown.getView(), ((android.view.ViewGroup) home.findViewById(R.id.fragment_container)).getChildAt(0));
    }

    @Test
    public void laterRunGoesStraightToTheMainScreenAfterTwoSeconds() {
        // commit() writes synchronously, so the splash sees the flag when it is created on the
        // next line.
        app.getSharedPreferences("my_pref_first", 0).edit().putBoolean("is_first_time", false).commit();
        SplashActivity splash = launch();
        // Waiting for the stored "screen" value shows the config was handled, and at that point no
        // activity may have started yet; the main screen comes only after the delay.
        TestServer.await(() -> "1".equals(AdvertPrefs.getAdvertString(app, "screen")));
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent main = Screens.nextStarted(splash);
        assertEquals(DorriNorActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withAdsOnAnOrderEntryNamingNoNetworkIsPassedOver() throws Exception {
        // "admob, fb": the admob ad has no fill and " fb" names no network, so the splash goes on
        File config = File.createTempFile("remote_config", ".json");
        // The stub is edited by exact text replacement; if the stub's spacing changes, replace()
        // matches nothing and the test runs against the unedited config.
        String given = new String(Files.readAllBytes(Paths.get("stubs/server/remote_config.json")), StandardCharsets.UTF_8);
        Files.write(config.toPath(), given.replace("\"IsShowAds\": \"no\"", "\"IsShowAds\": \"yes\"")
                .replace("\"splash_change_type\": \"admob\"", "\"splash_change_type\": \"admob, fb\"").getBytes(StandardCharsets.UTF_8));
        // Points the test server at the edited copy; cleared in finally so later tests get the
        // stub again.
        System.setProperty("backend.remote_config", config.getPath());
        try {
            app.getSharedPreferences("my_pref_first", 0).edit().putBoolean("is_first_time", false).commit();
            SplashActivity splash = launch();
            assertEquals(DorriNorActivity.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
            // Proves the edited config was the one served and stored.
            assertEquals("yes", AdvertPrefs.getAdvertString(app, "IsShowAds"));
        } finally {
            System.clearProperty("backend.remote_config");
            config.delete();
        }
    }

    @Test
    public void aPremiumUserGoesOnWithoutTheAdSetup() {
        SessionManager.getInstance().setSubscription(true);
        app.getSharedPreferences("my_pref_first", 0).edit().putBoolean("is_first_time", false).commit();
        AdvertPrefs.putAdvertString(app, "screen", "1");
        SplashActivity splash = launch();
        assertEquals(DorriNorActivity.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
        // Null means the splash never stored the ad config for a subscribed user.
        assertNull(AdvertPrefs.getAdvertString(app, "IsShowAds"));
    }

    @Test
    public void offlineTheSplashShowsTheBlockingNoNetworkDialogAndGoesNoFurther() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the device look offline to the splash.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // Checks only that the message is non-empty, not its wording.
        assertTrue(((TextView) dialog.findViewById(com.brandemaker.dailypost.R.id.network)).getText().length() > 0);
        // Three seconds is more than the delay a later run waits before opening the main screen,
        // yet nothing is started.
        Screens.pass(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
