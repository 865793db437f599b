/*
 * Static helpers for the account tests: hosting a fragment in BaseFragmentActivity with the extras
 * the app uses, typing into and reading errors from EditText fields, and producing a picture.
 * pickFromGallery walks the whole image path in order: dialog choice, system picker result, then a
 * real UCropActivity whose result is fed back to the host. Every step consumes the next
 * started-for-result intent, so the steps must run in exactly that order.
 */
package com.dorrinor.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: hosting a fragment as the app does, typing, and picking a picture. */
final class AccountScreens {

    /**
     * Only static helpers; never instantiated.
     */
    private AccountScreens() {
    }

    /** BaseFragmentActivity with the fragment and its "bundle", as the app's startBusinessIntent builds them. */
    static BaseFragmentActivity host(BaseFragment fragment, Bundle args) {
        // The fragment is carried under "EXTRA_FRAGMENT_SIGNUP"; BrowseScreens.fragmentOf reads
        // the same key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        // With null args no "bundle" extra is added at all.
        if (args != null) intent.putExtra("bundle", args);
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Null when the field has no error set.
     */
    static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    /** A small PNG as a gallery app would hand it over. */
    static File png(String name, int width) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Height is width * 3 / 4 in integer division: 120 gives 90, and a width below 2 gives
        // height 0, which BufferedImage refuses.
        ImageIO.write(new BufferedImage(width, width * 3 / 4, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * In the open "select image" dialog picks the gallery, answers the system picker with the image
     * and lets the crop screen it opens return its result to the activity.
     */
    static void pickFromGallery(BaseFragmentActivity activity, File image) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the select-image dialog is the gallery; item 0 opens the camera, as the
        // business test shows.
        shadowOf(dialog).clickOnItem(1);
        ShadowActivity screen = shadowOf(activity);
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picked image is answered as a file URI.
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen is built and run for real, and its own result code and data are handed
        // back to the host unchanged.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        screen.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }
}
