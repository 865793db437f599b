/*
 * Shared setup for the fragment tests: a fresh server and session with ads off, a signed-in seed
 * user, and the screens the app opens. Tests first call fresh() and optionally signIn(), then
 * home(). After a tap, a test uses opened(), started() or startedFragment() to follow what was
 * started. Robolectric's getNextStartedActivity removes the intent it returns, so only one of
 * these may be used per tap. The text helpers find visible text views and tap the row around them.
 */
package com.dorrinor.ui.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.activity.DorriNorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import app.advert.AdvertPrefs;
import backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the browse tests share: the server, the session as sign-in leaves it, the app's screens as it
 * opens them (DorriNorActivity, then BaseFragmentActivity from the intent a tap started).
 */
final class BrowseScreens {

    private BrowseScreens() {
    }

    /** Starts the server and a fresh session; the advert settings as the splash stores them (ads off). */
    static BackendServer fresh() {
        // Starting the server comes first; the returned server is what tests query for received
        // requests and seed data.
        BackendServer server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance().initSessionManager(app);
        for (String key : new String[]{"IsShowAds", "isBanner", "screen_inter"}) {
            AdvertPrefs.putAdvertString(app, key, "no");
        }
        // interShowing and BUSINESS_COUNT are static, so they are reset for every test instead of
        // keeping an earlier test's values.
        AdManager.interShowing = false;
        Constants.BUSINESS_COUNT = 0;
        return server;
    }

    /** Signs in as seed user 1 (Ravi Patel), without a chosen business. */
    static void signIn() {
        SessionManager session = SessionManager.getInstance();
        // Logs in by phone, then stores user id "1"; the account tests check that id in the
        // requests sent.
        session.createLoginSession("+919800000001");
        session.setUserProfile("1", "Ravi Patel", "+919800000001", "+919800000001", "", "ravi@example.com", "",
                "", "", "", "", "", "", "", "");
    }

    /** The main screen as the splash opens it, with every call of its first screen answered. */
    static DorriNorActivity home() {
        // Built without an intent, the way the main screen is opened after the splash.
        DorriNorActivity activity = Robolectric.buildActivity(DorriNorActivity.class).setup().get();
        TestServer.settle();
        return activity;
    }

    /** The screen the last tap started: BaseFragmentActivity with the fragment the intent carries. */
    static BaseFragmentActivity opened(Activity from) {
        // Consumes the started intent; a later call for the same tap gets null and fails the
        // assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    /** The intent the last tap started, without starting it. */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** The fragment the intent carries. */
    static Fragment fragmentOf(Intent intent) {
        // Reads the fragment from the same "EXTRA_FRAGMENT_SIGNUP" extra that AccountScreens.host
        // writes.
        return (Fragment) intent.getSerializableExtra("EXTRA_FRAGMENT_SIGNUP");
    }

    /** The fragment the screen started by the last tap carries. */
    static Fragment startedFragment(Activity from) {
        return fragmentOf(started(from));
    }

    /** The visible text views under root whose text equals text. */
    static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    static boolean shows(View root, String text) {
        return !texts(root, text).isEmpty();
    }

    /** Taps the row that shows text (the text view's nearest clickable parent). */
    static void tapRow(View root, String text) {
        List<TextView> found = texts(root, text);
        // Passing null when nothing matched makes the failure message name the missing text.
        assertNotNull(text + " not shown", found.isEmpty() ? null : found.get(0));
        View v = found.get(0);
        // Walks up to the nearest ancestor with a click listener. Above the view tree the parent
        // is not a View, so the walk ends at null and the next assertion fails.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing to tap around " + text, v);
        v.performClick();
    }

    private static void collect(View view, String text, List<TextView> found) {
        // A view that is not VISIBLE hides its whole subtree. contentEquals compares text content,
        // so styled text still matches.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), text, found);
        }
    }
}
