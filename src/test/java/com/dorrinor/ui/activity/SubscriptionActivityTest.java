/*
 * Exercises SubscriptionActivity as a signed-in user reaches it: home screen, Account tab, then
 * the subscription row. Purchases go through zze. A test calls zze.approveNextPurchase() before
 * tapping upgrade when it wants a purchase to go through, and zze.reset() runs before each test.
 * The helpers texts and shown flatten the view tree in layout order, so whole plan rows can be
 * compared as one list of visible strings. Every click is followed by idling the main looper, so
 * results posted back to the activity are applied before the assertions run.
 */
package com.dorrinor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrinor.R;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.testing.TestServer;
import com.google.android.gms.internal.play_billing.zze;

import app.advert.AdvertPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    @Before
    public void store() {
        // Runs before every test, so each starts from zze's reset state; the no-payment test
        // expects zze.ownedPurchases() to be empty.
        zze.reset();
    }

    /** Signed in (ads off, as the splash stores them), the Account tab's subscription row opens the screen. */
    private SubscriptionActivity open() {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The session manager is initialised with the application before any login or profile call
        // uses it.
        SessionManager.getInstance().initSessionManager(app);
        SessionManager.getInstance().createLoginSession("+919800000001");
        SessionManager.getInstance().setUserProfile("1", "Ravi Patel", "+919800000001", "+919800000001", "",
                "ravi@example.com", "", "", "", "", "", "", "", "", "");
        // Ads are stored as off, so no ad screen comes between the taps below.
        for (String key : new String[]{"IsShowAds", "isBanner", "screen_inter"}) {
            AdvertPrefs.putAdvertString(app, key, "no");
        }
        DorriNorActivity home = Robolectric.buildActivity(DorriNorActivity.class).setup().get();
        TestServer.settle();
        home.findViewById(R.id.nav_account).performClick();
        TestServer.settle();
        home.findViewById(R.id.layoutSubscription).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), intent.getComponent().getClassName());
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        // Drains work posted to the main thread, so the plan list is filled before a test reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first and pre-order, so text views come out in layout order. Every TextView subclass
     * counts, and children of a TextView are never visited.
     */
    private static void texts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * isShown() also requires every ancestor to be visible. Hidden offer and trial labels are
     * therefore left out, which is why the Monthly row lists only three strings.
     */
    private static List<String> shown(View view) {
        List<TextView> views = new ArrayList<>();
        texts(view, views);
        List<String> out = new ArrayList<>();
        for (TextView t : views) {
            if (t.isShown()) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    private static void click(SubscriptionActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void plansShowInOrderWithPriceOfferAndTrial() {
        SubscriptionActivity activity = open();
        ViewGroup rows = activity.findViewById(R.id.rvPlanList);
        List<String> texts = shown(rows);
        // Each row gives name, description and price, then either a trial line or the struck
        // original price and discount. The figures agree with a discount of (original − price) /
        // original, rounded down: (1499 − 999) / 1499 ≈ 0.334 gives 33%, and (2499 − 1999) / 2499
        // ≈ 0.200 gives 20%.
        assertEquals(List.of("Weekly", "Pay Weekly cancel anytime", "₹99.00", "3 Days Free Trial",
                "Monthly", "Pay Monthly cancel anytime", "₹299.00",
                "6 Months", "Pay 6 months cancel anytime", "₹999.00", "₹1499.00", "33% Off",
                "Yearly", "Pay Yearly cancel anytime", "₹1999.00", "₹2499.00", "20% Off"), texts);
        List<TextView> views = new ArrayList<>();
        texts(rows, views);
        // Only the 6 Months original price is checked for strike-through.
        for (TextView view : views) {
            if (view.getText().toString().equals("₹1499.00")) {
                assertTrue((view.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
            }
        }
    }

    @Test
    public void upgradeWithoutPaymentLeavesTheUserUnpaid() {
        SubscriptionActivity activity = open();
        click(activity, R.id.imageViewUpgrade);
        assertFalse(SessionManager.getInstance().getSubscription());
        // Without an approved purchase the status text stays empty.
        assertEquals("", activity.tv_status.getText().toString());
        assertTrue(zze.ownedPurchases().isEmpty());
    }

    @Test
    public void paidUpgradeOfTheSelectedPlanTurnsPremiumOn() {
        SubscriptionActivity activity = open();
        ViewGroup rows = activity.findViewById(R.id.rvPlanList);
        List<TextView> views = new ArrayList<>();
        texts(rows, views);
        for (TextView view : views) {
            if (view.getText().toString().equals("Yearly")) {
                ((View) view.getParent()).performClick();
            }
        }
        assertEquals("yearly", activity.SUBSCRIPTION_ID);
        // Must come before the upgrade tap; the approval applies to the next purchase only.
        zze.approveNextPurchase();
        click(activity, R.id.imageViewUpgrade);
        assertTrue(SessionManager.getInstance().getSubscription());
        assertEquals("Purchase is successful Yearly", activity.tv_status.getText().toString());
        assertEquals("Purchase Successfully.", ShadowToast.getTextOfLatestToast());
        // A successful purchase also turns ads off through adstate.AdsHelper.
        assertTrue(adstate.AdsHelper.isAdFree());
    }

    @Test
    public void restoreSaysWhatIsOwned() {
        SubscriptionActivity activity = open();
        // With nothing owned, restore reports no plan and leaves the flag off.
        click(activity, R.id.imageViewRestore);
        assertEquals("No plan activated", activity.tv_status.getText().toString());
        assertFalse(SessionManager.getInstance().getSubscription());

        // No plan was selected, so this purchase is the default, Weekly. Clearing the local flag
        // afterwards shows that restore alone turns it back on from what is owned.
        zze.approveNextPurchase();
        click(activity, R.id.imageViewUpgrade);
        SessionManager.getInstance().setSubscription(false);
        click(activity, R.id.imageViewRestore);
        assertEquals("Weekly plan is activated", activity.tv_status.getText().toString());
        assertTrue(SessionManager.getInstance().getSubscription());
    }
}
