/*
 * Tests of phone sign-in: LoginFragment checks the number and hands off to VerificationFragment,
 * which takes the SMS code FirebaseAuth reports as sent. Once a right code is typed, the number is
 * checked with the backend, and the result either logs a known user in or sends a new number on to
 * RegisterProfileFragment. Screens are hosted in BaseFragmentActivity, and each entry is followed
 * by TestServer.settle() so the code check and backend call finish before assertions.
 */
package com.dorrinor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dorrinor.R;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.activity.DorriNorActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

import static com.dorrinor.ui.fragment.AccountScreens.error;
import static com.dorrinor.ui.fragment.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BrowseScreens.fresh();
    }

    /**
     * Builds the activity from the intent the login screen started, as the system would, then
     * settles so the verification screen's start-up work is done.
     */
    private static BaseFragmentActivity codeScreen(Intent intent) {
        BaseFragmentActivity screen = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        TestServer.settle();
        return screen;
    }

    /**
     * Typing the code is the whole submission; no button is pressed, so settling here lets the
     * check and any backend call complete.
     */
    private static void enter(BaseFragmentActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.otpView)).setText(code);
        TestServer.settle();
    }

    @Test
    public void knownUserLogsInWithTheCodeSentToThePhone() {
        BaseFragmentActivity login = AccountScreens.host(new LoginFragment(), null);
        // Nine digits are refused with err_mobile and start nothing; the ten-digit number below
        // opens the code screen.
        type(login, R.id.editPhone, "980000000");
        login.findViewById(R.id.btnSendOtp).performClick();
        assertEquals(login.getString(R.string.err_mobile), String.valueOf(error(login, R.id.editPhone)));
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.editPhone, "9800000001");
        login.findViewById(R.id.btnSendOtp).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertTrue(next.getSerializableExtra("EXTRA_FRAGMENT_SIGNUP") instanceof VerificationFragment);
        BaseFragmentActivity screen = codeScreen(next);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String first = auth.getSmsCodeSentTo("+919800000001");

        // Chooses a wrong code that surely differs from the sent one: 111111 if the sent code is
        // 000000, otherwise 000000.
        enter(screen, first.equals("000000") ? "111111" : "000000");
        assertEquals(screen.getString(R.string.err_otp), String.valueOf(error(screen, R.id.otpView)));

        // a new code only once the timer has run out; the old one is no longer taken
        assertEquals(View.GONE, screen.findViewById(R.id.resendotpLayout).getVisibility());
        // Moves the main looper past the 61-second mark so the resend timer has run out before
        // resend is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        screen.findViewById(R.id.textResendOTP).performClick();
        TestServer.settle();
        String second = auth.getSmsCodeSentTo("+919800000001");
        // Only when the resent code differs can the first code be shown to be refused.
        if (!second.equals(first)) {
            enter(screen, first);
            assertEquals(screen.getString(R.string.err_otp), String.valueOf(error(screen, R.id.otpView)));
        }
        // No code has been accepted yet, so the backend has not been asked about the number.
        assertNull(server.last("users/check_mobile_number"));

        // The accepted code sends the number with its +91 prefix and logs in user 1, "Ravi Patel",
        // then starts DorriNorActivity.
        enter(screen, second);
        assertEquals("+919800000001", server.last("users/check_mobile_number").field("mobile_number"));
        assertEquals("1", SessionManager.getInstance().getUserId());
        assertEquals("Ravi Patel", SessionManager.getInstance().getUserDetails().get("user_name"));
        assertEquals(DorriNorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newNumberGoesOnToTheProfileForm() {
        // The code screen is hosted directly, with the country code and number as separate
        // arguments. The code is sent to their concatenation, +919876511111.
        Bundle args = new Bundle();
        args.putString("country_code", "+91");
        args.putString("user_phone", "9876511111");
        BaseFragmentActivity screen = AccountScreens.host(new VerificationFragment(), args);
        enter(screen, FirebaseAuth.getInstance().getSmsCodeSentTo("+919876511111"));

        // An unknown number goes on to the profile form carrying the bare ten-digit number, and
        // nobody is logged in.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(next.getSerializableExtra("EXTRA_FRAGMENT_SIGNUP") instanceof RegisterProfileFragment);
        assertEquals("9876511111", next.getBundleExtra("bundle").getString("user_phone"));
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }
}
