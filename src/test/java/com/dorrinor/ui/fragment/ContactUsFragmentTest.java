package com.dorrinor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorrinor.R;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.activity.DorriNorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.dorrinor.ui.fragment.BrowseScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactUsFragmentTest {

    @Test
    public void callsAndMessagesTheSupportNumber() {
        BrowseScreens.fresh();
        DorriNorActivity home = BrowseScreens.home();
        home.findViewById(R.id.nav_account).performClick();
        TestServer.settle();
        home.findViewById(R.id.layoutContactUs).performClick();
        BaseFragmentActivity screen = BrowseScreens.opened(home);

        // the call waits for the phone permission, then goes out by itself
        screen.findViewById(R.id.imageCall).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+919812345670", call.getDataString());

        screen.findViewById(R.id.imageWhatsApp).performClick();
        assertTrue(shows(screen.getWindow().getDecorView(), screen.getString(R.string.err_no_app_found)));
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(screen.getPackageManager()).installPackage(whatsApp);
        screen.findViewById(R.id.imageWhatsApp).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=+919812345670", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
