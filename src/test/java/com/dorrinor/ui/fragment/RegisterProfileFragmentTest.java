/*
 * Tests of the profile form a signed-out user reaches from the Business tab. On continue, the form
 * adds +91 to the phone number and checks it with the backend along with the device token. An
 * unknown number registers through users/addUser, with a cropped profile photo if one was picked,
 * while a known number signs in and updates the name through users/update_profile. Each invalid
 * field stops the flow with its own error.
 */
package com.dorrinor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.dorrinor.R;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.activity.DorriNorActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static com.dorrinor.ui.fragment.AccountScreens.error;
import static com.dorrinor.ui.fragment.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterProfileFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BrowseScreens.fresh();
    }

    /** The profile form as a signed-out user reaches it: Business tab, "sign in". */
    private BaseFragmentActivity signInScreen() {
        // The Business tab is settled before its sign-in link is clicked, and the screen that link
        // opens is returned.
        DorriNorActivity home = BrowseScreens.home();
        home.findViewById(R.id.nav_business).performClick();
        TestServer.settle();
        home.findViewById(R.id.textViewSignIn).performClick();
        return BrowseScreens.opened(home);
    }

    /**
     * Overwrites all three fields, so each call tests exactly the values given, then continues and
     * settles the backend calls.
     */
    private void fill(BaseFragmentActivity screen, String name, String email, String phone) {
        type(screen, R.id.editName, name);
        type(screen, R.id.editEmail, email);
        type(screen, R.id.editPhone, phone);
        screen.findViewById(R.id.btnContinue).performClick();
        TestServer.settle();
    }

    @Test
    public void newUserRegistersWithCroppedPhotoAndPushToken() throws Exception {
        BaseFragmentActivity screen = signInScreen();
        // Permissions are granted up front so the photo click goes straight to the picker. The 800
        // px picture comes back scaled to 400 px.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        screen.findViewById(R.id.profileImg).performClick();
        AccountScreens.pickFromGallery(screen, AccountScreens.png("face.png", 800));
        // profileImg1 is hidden once a photo is set.
        assertEquals(View.GONE, screen.findViewById(R.id.profileImg1).getVisibility());

        fill(screen, "Asha Mehta", "asha@example.com", "9876543210");

        // The token from FirebaseMessaging is sent both with the number check and with addUser.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, server.last("users/check_mobile_number").field("device_token"));
        BackendServer.Received signUp = server.last("users/addUser");
        assertEquals("Asha Mehta", signUp.field("name"));
        assertEquals("+919876543210", signUp.field("mobile_number"));
        assertEquals(token, signUp.field("device_token"));
        // the gallery picture, scaled to the picker's 400 px and cropped, is uploaded
        assertEquals(400, ImageIO.read(new ByteArrayInputStream(signUp.files.get("profile_image").bytes)).getWidth());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("Asha Mehta", SessionManager.getInstance().getUserDetails().get("user_name"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DorriNorActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void knownNumberSignsInAndUpdatesTheName() {
        BaseFragmentActivity screen = signInScreen();
        // 9800000001 belongs to user 1, so no addUser is sent; update_profile renames that user
        // and the session holds user id 1.
        fill(screen, "Ravi Kumar", "ravi@example.com", "9800000001");

        assertNull(server.last("users/addUser"));
        BackendServer.Received update = server.last("users/update_profile");
        assertEquals("1", update.field("user_id"));
        assertEquals("Ravi Kumar", update.field("name"));
        assertEquals("1", SessionManager.getInstance().getUserId());
        assertEquals(DorriNorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachMistakeShowsItsErrorAndSendsNothing() {
        BaseFragmentActivity screen = signInScreen();
        // Each round breaks one field: an empty name gives err_fname, and a two-letter name gives
        // err_first_name. An address without a domain ending gives err_not_valid_email, and a
        // blank phone gives fmobile.
        fill(screen, "", "asha@example.com", "9876543210");
        assertEquals(screen.getString(R.string.err_fname), String.valueOf(error(screen, R.id.editName)));
        fill(screen, "As", "asha@example.com", "9876543210");
        assertEquals(screen.getString(R.string.err_first_name), String.valueOf(error(screen, R.id.editName)));
        fill(screen, "Asha Mehta", "asha@example", "9876543210");
        assertEquals(screen.getString(R.string.err_not_valid_email), String.valueOf(error(screen, R.id.editEmail)));
        fill(screen, "Asha Mehta", "asha@example.com", " ");
        assertEquals(screen.getString(R.string.fmobile), String.valueOf(error(screen, R.id.editPhone)));
        // None of those rounds reached the backend or logged anyone in.
        assertNull(server.last("users/check_mobile_number"));
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }
}
