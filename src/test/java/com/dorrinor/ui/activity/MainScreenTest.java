package com.dorrinor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Spinner;

import com.dorrinor.R;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.testing.Screens;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.fragment.CustomFragment;
import com.dorrinor.ui.fragment.HomeFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.rate.RateManager;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        RateManager.instance = null;
    }

    private JsonObject signIn() {
        SessionManager.getInstance().setUserProfile("1", "Ravi Patel", "+919800000001", "+919800000001", "", "",
                "", "", "", "", "", "", "", "", "15");
        return server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private DorriNorActivity start() {
        DorriNorActivity main = Robolectric.buildActivity(DorriNorActivity.class).setup().get();
        TestServer.settle();
        return main;
    }

    @Test
    public void bottomTabsSwitchTheShownFragment() {
        DorriNorActivity main = start();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isAdded());
        main.findViewById(R.id.nav_custom).performClick();
        TestServer.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(CustomFragment.class.getName()).isAdded());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()));
    }

    @Test
    public void aUserWithoutStateChoosesOneAndSeesTheServersMessage() {
        signIn().addProperty("state_id", "");
        start();
        Dialog sheet = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.spinnerState) != null).findFirst().get();
        Spinner states = sheet.findViewById(R.id.spinnerState);
        assertEquals("Andhra Pradesh", states.getAdapter().getItem(0));
        states.setSelection(2);
        Screens.pass(Duration.ofMillis(200));
        sheet.findViewById(R.id.btnSubmit).performClick();
        TestServer.settle();
        assertEquals("3", server.last("users/update_state_id").field("state_id"));
        assertEquals("1", server.last("users/update_state_id").field("user_id"));
        assertEquals("State updated successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void whileOfflineTheNoInternetDialogShows() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        DorriNorActivity main = Robolectric.buildActivity(DorriNorActivity.class).setup().get();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertTrue(Screens.texts(offline.getWindow().getDecorView()).contains(main.getString(com.brandemaker.dailypost.R.string.default_title)));
    }

    @Test
    public void backOpensTheRatingSheet() {
        DorriNorActivity main = start();
        main.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv_submit).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
        assertFalse(sheet.isShowing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_later).performClick();
        Screens.pass(Duration.ofSeconds(2));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theRateDialogAsksFromTheSecondLaunchOn() {
        start();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        DorriNorActivity second = start();
        AlertDialog rate = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog).findFirst().get();
        assertTrue(rate.isShowing());
        assertEquals(second.getString(com.brandemaker.dailypost.R.string.rate_dialog_title), shadowOf(rate).getTitle().toString());
    }

    @Test
    public void aSubscriberGetsTheirCustomFramesWhenTheMainScreenStarts() {
        JsonObject user = signIn();
        user.addProperty("package_id", "1");
        user.addProperty("end_date", "2999-12-31");
        start();
        assertTrue(SessionManager.getInstance().IsDownloadable());
        assertTrue(SessionManager.getInstance().getKeyCustomFrameCategory().contains("frames/1.png"));
        assertNotNull(server.last("users/user_image_list"));
    }

    @Test
    public void theSettingsImageArrivingAfterTheMainScreenClosedShowsNoDialog() {
        JsonObject user = signIn();
        user.addProperty("package_id", "1");
        user.addProperty("end_date", "2999-12-31");
        ActivityController<DorriNorActivity> controller = Robolectric.buildActivity(DorriNorActivity.class).setup();
        TestServer.settle();
        controller.get().doSettingDialog();
        controller.pause().stop().destroy();
        TestServer.settle();
        assertNotNull(server.last("subscription/login_image"));
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || latest.findViewById(R.id.imageSetting) == null);
    }
}
