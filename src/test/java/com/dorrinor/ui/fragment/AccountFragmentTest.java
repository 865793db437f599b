package com.dorrinor.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorrinor.R;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.activity.DorriNorActivity;
import com.dorrinor.ui.activity.SubscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

import static com.dorrinor.ui.fragment.AccountScreens.error;
import static com.dorrinor.ui.fragment.AccountScreens.type;
import static com.dorrinor.ui.fragment.BrowseScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BrowseScreens.fresh();
        BrowseScreens.signIn();
    }

    private DorriNorActivity accountTab() {
        DorriNorActivity home = BrowseScreens.home();
        home.findViewById(R.id.nav_account).performClick();
        TestServer.settle();
        return home;
    }

    @Test
    public void tabShowsTheSignedInUserAndItsRowsWork() {
        DorriNorActivity home = accountTab();
        View root = home.getWindow().getDecorView();
        assertTrue(shows(root, "Ravi Patel"));
        assertTrue(shows(root, "+919800000001"));

        home.findViewById(R.id.radio1).performClick();
        assertEquals("No", SessionManager.getInstance().getWatermark());

        home.findViewById(R.id.layoutRateUs).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.layoutShare).performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + home.getPackageName()));
        home.findViewById(R.id.layoutContactUs).performClick();
        assertTrue(BrowseScreens.startedFragment(home) instanceof ContactUsFragment);
        home.findViewById(R.id.layoutSubscription).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheSessionAndOpensRegistration() {
        DorriNorActivity home = accountTab();
        SessionManager.getInstance().rememberUser("+919800000001", "secret");
        home.findViewById(R.id.layoutLogout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertEquals("", SessionManager.getInstance().getUserId());
        assertEquals("+919800000001", SessionManager.getInstance().getRememberedEmail());
        assertEquals("", SessionManager.getInstance().getRememberedPwd());
        SessionManager.getInstance().logoutUser();
        assertEquals("+919800000001", SessionManager.getInstance().getRememberedEmail());
        assertTrue(BrowseScreens.startedFragment(home) instanceof RegisterProfileFragment);
        assertTrue(home.isFinishing());
    }

    @Test
    public void editProfileSendsTheNewNameAndPhoto() throws Exception {
        DorriNorActivity home = accountTab();
        home.findViewById(R.id.textViewEditProfile).performClick();
        BaseFragmentActivity screen = BrowseScreens.opened(home);
        assertEquals("Ravi Patel", String.valueOf(((android.widget.EditText) screen.findViewById(R.id.editName)).getText()));

        type(screen, R.id.editName, " ");
        shadowOf(screen).clickMenuItem(R.id.menu_editProfile);
        assertEquals(screen.getString(R.string.err_fname), String.valueOf(error(screen, R.id.editName)));
        assertNull(server.last("users/update_profile"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        screen.findViewById(R.id.profileImg).performClick();
        AccountScreens.pickFromGallery(screen, AccountScreens.png("me.png", 120));
        type(screen, R.id.editName, "Ravi Kumar");
        shadowOf(screen).clickMenuItem(R.id.menu_editProfile);
        TestServer.settle();

        BackendServer.Received update = server.last("users/update_profile");
        assertEquals("1", update.field("user_id"));
        assertEquals("Ravi Kumar", update.field("name"));
        assertFalse(update.files.get("profile_image").isEmpty());
        assertEquals("Ravi Kumar", SessionManager.getInstance().getUserDetails().get("user_name"));
        assertTrue(screen.isFinishing());
    }
}
