/*
 * Tests the Business tab of the main screen: signed-out state, the paged list with
 * pull-to-refresh, deleting, and adding or editing a business through the form screen. The
 * server's seed data, reached through server.data(), is changed directly to control what the next
 * list request returns. Each test then checks the requests the server recorded with their form
 * fields. setUp gives a fresh server with ads off, and tests that need a user call
 * BrowseScreens.signIn() before opening the tab.
 */
package com.dorrinor.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.activity.DorriNorActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static com.dorrinor.ui.fragment.BrowseScreens.opened;
import static com.dorrinor.ui.fragment.BrowseScreens.shows;
import static com.dorrinor.ui.fragment.BrowseScreens.startedFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BusinessFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BrowseScreens.fresh();
    }

    /**
     * Opens home and taps the Business tab, settling so the list request has been answered.
     */
    private DorriNorActivity businessTab() {
        DorriNorActivity home = BrowseScreens.home();
        home.findViewById(R.id.nav_business).performClick();
        TestServer.settle();
        return home;
    }

    /** Gives user 1 businesses up to count (the seed has one). */
    private void businesses(int count) {
        // Appends count − 1 copies of the first record with ids 2..count and names "Shop 2"…
        // regardless of how many records already exist; a count of 1 or less adds nothing.
        JsonArray all = server.data().getAsJsonArray("businesses");
        JsonObject first = all.get(0).getAsJsonObject();
        for (int i = 2; i <= count; i++) {
            JsonObject copy = first.deepCopy();
            copy.addProperty("id", String.valueOf(i));
            copy.addProperty("company_name", "Shop " + i);
            all.add(copy);
        }
    }

    /**
     * A downward drag from y 10 to y 600 within 100 ms triggers the refresh, and settling lets the
     * reload request finish.
     */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
        TestServer.settle();
    }

    @Test
    public void signedOutShowsTheSignInTextAndAsksNothing() {
        // setUp does not sign in, so the tab shows the sign-in text and sends no list request.
        DorriNorActivity home = businessTab();
        assertEquals(View.VISIBLE, home.findViewById(R.id.textViewSignIn).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.addBusiness).getVisibility());
        assertEquals(null, server.last("business/get_business_list"));
        home.findViewById(R.id.textViewSignIn).performClick();
        assertTrue(startedFragment(home) instanceof RegisterProfileFragment);
    }

    /** The page indexes the business list was last asked for, oldest first. */
    private String lastPages(int n) {
        // Concatenates the offset of every list request, asserting each asks for 10. The last n
        // characters are returned, which assumes single-digit offsets; for example, offsets 0 then
        // 1 give "01". An n longer than the collected string throws.
        StringBuilder pages = new StringBuilder();
        for (BackendServer.Received r : server.received()) {
            if (r.path.equals("business/get_business_list")) {
                assertEquals("10", r.field("limit"));
                pages.append(r.field("offset"));
            }
        }
        return pages.substring(pages.length() - n);
    }

    @Test
    public void listIsPagedByPageIndexAndReloadsOnPull() {
        businesses(12);
        BrowseScreens.signIn();
        DorriNorActivity home = businessTab();
        RecyclerView list = home.findViewById(R.id.rvBusiness);
        // A full first page turns paging on; laying it out asks for page 1.
        assertEquals("01", lastPages(2));
        assertEquals(12, list.getAdapter().getItemCount());
        // The first business cannot be deleted.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.deleteBusiness).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.deleteBusiness).getVisibility());

        // Eleven remain, but the pull asks only for page 0, so the list holds 10.
        server.data().getAsJsonArray("businesses").remove(11);
        pull(home.findViewById(R.id.swipeRefresh));
        assertEquals("0", lastPages(1));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRowAndShowsTheEmptyViewWhenNoneIsLeft() {
        businesses(2);
        BrowseScreens.signIn();
        DorriNorActivity home = businessTab();
        RecyclerView list = home.findViewById(R.id.rvBusiness);
        // The second row is business id 2; the first has no delete button.
        list.getChildAt(1).findViewById(R.id.deleteBusiness).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.settle();
        assertEquals("2", server.last("business/delete_business").field("business_id"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(shows(home.getWindow().getDecorView(), home.getString(R.string.success_remove)));

        // With the last record removed, the next reload shows the empty view with its message.
        server.data().getAsJsonArray("businesses").remove(0);
        pull(home.findViewById(R.id.swipeRefresh));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutEmpty).getVisibility());
        assertTrue(shows(home.findViewById(R.id.layoutEmpty), home.getString(R.string.err_no_business)));
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void addNeedsALogoThenSendsTheFormAndShowsARefusal() throws Exception {
        BrowseScreens.signIn();
        DorriNorActivity home = businessTab();
        home.findViewById(R.id.addBusiness).performClick();
        BaseFragmentActivity form = opened(home);
        type(form, R.id.editCompanyName, "Ravi Bakery");
        type(form, R.id.editMobile, "+919800000009");
        type(form, R.id.editCompanyEmail, "bakery@example.com");
        type(form, R.id.editCompanyAddress, "4 Market Lane, Ahmedabad, Gujarat");
        // Ticking this box makes the form send company_social as "2".
        form.findViewById(R.id.checkInsta).performClick();
        // the camera is opened for the logo and closed without a photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        form.findViewById(R.id.companyLogo).performClick();
        // Item 0 of the select-image dialog starts the camera; cancelling it leaves the form
        // without a logo.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        form.findViewById(R.id.btnSubmit).performClick();
        // Without a logo the form shows err_no_company_image and sends nothing.
        assertTrue(shows(form.getWindow().getDecorView(), form.getString(R.string.err_no_company_image)));
        assertEquals(null, server.last("business/add_business"));

        // The cropped logo comes back to the host as the crop screen returns it.
        File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The crop result is delivered straight to the host under UCrop.REQUEST_CROP, skipping the
        // crop screen itself.
        form.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(logo)));
        form.findViewById(R.id.btnSubmit).performClick();
        TestServer.settle();
        BackendServer.Received sent = server.last("business/add_business");
        assertEquals("Ravi Bakery", sent.field("company_name"));
        assertEquals("2", sent.field("company_social"));
        // The logo travels as a non-empty company_logo file part, and the form closes after
        // success.
        assertFalse(sent.files.get("company_logo").isEmpty());
        assertTrue(form.isFinishing());

        // More businesses on the server make the next add come back refused; the refusal is shown
        // and the form stays open.
        businesses(3);
        home.findViewById(R.id.addBusiness).performClick();
        BaseFragmentActivity again = opened(home);
        type(again, R.id.editCompanyName, "Fourth Shop");
        type(again, R.id.editMobile, "+919800000010");
        type(again, R.id.editCompanyEmail, "four@example.com");
        type(again, R.id.editCompanyAddress, "5 Market Lane, Ahmedabad, Gujarat");
        // The same logo file is reused for the second form.
        again.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(logo)));
        again.findViewById(R.id.btnSubmit).performClick();
        TestServer.settle();
        assertTrue(shows(again.getWindow().getDecorView(), "You have reached the business limit of your plan."));
        assertFalse(again.isFinishing());
    }

    @Test
    public void editOpensTheFormFilledAndSendsTheChange() {
        BrowseScreens.signIn();
        DorriNorActivity home = businessTab();
        RecyclerView list = home.findViewById(R.id.rvBusiness);
        // Edits the first row; the form opens filled from that record.
        list.getChildAt(0).findViewById(R.id.editBusiness).performClick();
        BaseFragmentActivity form = opened(home);
        EditText name = form.findViewById(R.id.editCompanyName);
        assertEquals("Patel Sweets", name.getText().toString());
        name.setText("Patel Sweets and Snacks");
        form.findViewById(R.id.btnSubmit).performClick();
        TestServer.settle();
        BackendServer.Received sent = server.last("business/edit_business");
        assertNotNull(sent);
        assertEquals("1", sent.field("business_id"));
        assertEquals("Patel Sweets and Snacks", sent.field("company_name"));
        // sub_category_id was not touched in the form, yet "15" is sent along with the changed
        // name.
        assertEquals("15", sent.field("sub_category_id"));
    }
}
