/*
 * Tests of the business form shown after the profile step, which sends user and business together
 * in one users/addUser request. The fragment is hosted with the profile fields as arguments, and
 * the business category list is fetched on opening to fill the spinner. The logo needs the media
 * permission before the gallery pick, and submitting checks the address length and the logo's
 * presence before anything is sent.
 */
package com.dorrinor.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Spinner;

import com.dorrinor.R;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.activity.DorriNorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import backend.BackendServer;

import static com.dorrinor.ui.fragment.AccountScreens.error;
import static com.dorrinor.ui.fragment.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterBusinessFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BrowseScreens.fresh();
    }

    /** Hosted as RegisterProfileFragment.startBusinessIntent would hand the user over. */
    private BaseFragmentActivity screen() {
        Bundle args = new Bundle();
        args.putString("user_phone", "+919876500000");
        args.putString("user_name", "Neha Shah");
        args.putString("user_email", "neha@example.com");
        args.putString("user_profile", "");
        return AccountScreens.host(new RegisterBusinessFragment(), args);
    }

    /**
     * Fills every company field; only the address varies, because its length is one of the checks.
     */
    private void company(BaseFragmentActivity screen, String address) {
        type(screen, R.id.editCompanyName, "Shah Textiles");
        type(screen, R.id.editCompanyEmail, "sales@shah.example");
        type(screen, R.id.editCompanyWebsite, "shah.example");
        type(screen, R.id.editCompanyAddress, address);
        type(screen, R.id.editCompanyDescription, "Cotton and silk");
    }

    @Test
    public void registersUserAndBusinessInOneStep() throws Exception {
        BaseFragmentActivity screen = screen();
        Spinner spinner = screen.findViewById(R.id.spinnerBusiness);
        // The spinner holds 5 business categories. Selecting position 2 later submits
        // sub_category_id 16, and idling the looper lets the selection listener run first.
        assertEquals(5, spinner.getAdapter().getCount());
        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();

        // the logo: permissions are asked for first, the picker opens once they are granted
        screen.findViewById(R.id.companyLogo).performClick();
        // A logo click first asks for permissions and shows no dialog. The test grants them, then
        // delivers the result by hand with one PERMISSION_GRANTED per requested permission, which
        // lets the picker open.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // A 200 px PNG is returned from the gallery as the logo.
        AccountScreens.pickFromGallery(screen, AccountScreens.png("logo.png", 200));

        company(screen, "12 Ring Road, Surat, Gujarat");
        // Checking Facebook and WhatsApp is sent as company_social "1, 3": the chosen ids joined
        // with a comma and space.
        screen.findViewById(R.id.checkFacebook).performClick();
        screen.findViewById(R.id.checkWhatsApp).performClick();
        screen.findViewById(R.id.btnSubmit).performClick();
        TestServer.settle();

        // The single addUser request carries the user's name and number, the company fields, the
        // category, and a non-empty logo file. The server then lists the new business under the
        // new session user, and the home screen is started.
        BackendServer.Received signUp = server.last("users/addUser");
        assertEquals("Neha Shah", signUp.field("name"));
        assertEquals("+919876500000", signUp.field("mobile_number"));
        assertEquals("Shah Textiles", signUp.field("company_name"));
        assertEquals("12 Ring Road, Surat, Gujarat", signUp.field("address"));
        assertEquals("1, 3", signUp.field("company_social"));
        assertEquals("16", signUp.field("sub_category_id"));
        assertFalse(signUp.files.get("company_logo").isEmpty());
        String userId = SessionManager.getInstance().getUserId();
        assertEquals("Shah Textiles", server.businessesOf(userId).get(0).get("company_name").getAsString());
        assertEquals(DorriNorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortAddressAndMissingLogoAreRefused() {
        BaseFragmentActivity screen = screen();
        company(screen, "Surat");
        // "Surat" is too short, so the address field gets err_company_address.
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals(screen.getString(R.string.err_company_address), String.valueOf(error(screen, R.id.editCompanyAddress)));

        company(screen, "12 Ring Road, Surat, Gujarat");
        // With a valid address but no logo, err_no_company_image is shown, and addUser is never
        // called. The category list request made on opening still happened.
        screen.findViewById(R.id.btnSubmit).performClick();
        assertTrue(BrowseScreens.shows(screen.getWindow().getDecorView(), screen.getString(R.string.err_no_company_image)));
        assertNull(server.last("users/addUser"));
        assertNotNull(server.last("category/get_business_category_list"));
    }
}
