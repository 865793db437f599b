package com.dorrinor.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.pojo.ProductList;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.stickerView.TextEditInputDialog;
import com.dorrinor.ui.stickerView.TextStickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.sticker.Sticker;
import app.sticker.TextSticker;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editors as the app opens them: a poster tile (or an add-text entry) starts BaseFragmentActivity
 * with the editor fragment, the poster coming from the replacement server and the business details
 * from the signed-in user's session.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private BackendServer server;
    private File downloads;

    @Before
    public void setUp() {
        server = TestServer.start();
        SessionManager session = SessionManager.getInstance();
        session.initSessionManager(RuntimeEnvironment.getApplication());
        JsonObject user = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        String s = server.url();
        session.setUserProfile(str(user, "id"), str(user, "name"), "9800000001", str(user, "mobile_number"), "",
                str(user, "email"), str(user, "profile_image").replace("{server}", s), str(user, "company_name"),
                str(user, "company_email"), str(user, "company_website"), str(user, "address"),
                str(user, "description"), str(user, "company_logo").replace("{server}", s), str(user, "company_social"), "15");
        session.setSubscription(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        downloads = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Brand Maker/Downloads");
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** Taps a poster tile: the first product of the first sub-category, served by the server. */
    private BaseFragmentActivity openPoster() {
        JsonObject product = server.data().getAsJsonArray("categories").get(0).getAsJsonObject()
                .getAsJsonArray("sub_category").get(0).getAsJsonObject().getAsJsonArray("product_list").get(0).getAsJsonObject();
        ProductList poster = new Gson().fromJson(product.toString().replace("{server}", server.url()), ProductList.class);
        ArrayList<ProductList> list = new ArrayList<>();
        list.add(poster);
        Bundle bundle = new Bundle();
        bundle.putSerializable("attachment", list);
        bundle.putInt("ss_id", 0);
        return open(new EditPhotoFragment(), bundle);
    }

    private BaseFragmentActivity open(BaseFragment fragment, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        intent.putExtra("bundle", bundle);
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void posterTileOpensEditorWithPosterFramesAndCustomFrames() {
        BaseFragmentActivity activity = openPoster();
        ImageView background = activity.findViewById(R.id.imageBackground);
        TestServer.await(() -> background.getDrawable() != null);
        RelativeLayout frame = activity.findViewById(R.id.layoutFrameSecond);
        assertEquals(View.VISIBLE, frame.getVisibility());
        TextStickerView companyName = null;
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof TextStickerView) companyName = (TextStickerView) frame.getChildAt(i);
        }
        assertEquals("Patel Sweets", companyName.getmStr());
        assertEquals("+91 9800000001", ((TextView) activity.findViewById(R.id.textSecondPhone)).getText().toString());

        activity.findViewById(R.id.imageFrameFifth).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutFrameFifth).getVisibility());
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void downloadSavesTheFramedPosterAsOnScreen() throws Exception {
        BaseFragmentActivity activity = openPoster();
        ImageView background = activity.findViewById(R.id.imageBackground);
        TestServer.await(() -> background.getDrawable() != null);
        activity.findViewById(R.id.btnAddText).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextSticker text = (TextSticker) EditPhotoFragment.sticker_view.getCurrentSticker();
        text.setTextColor(0xFF12EE34);
        View poster = activity.findViewById(R.id.frameToDownload);

        shadowOf(activity).clickMenuItem(R.id.menu_download);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        File saved = new File(downloads, "BM101" + "10" + ".jpg");
        assertTrue(saved.getPath(), saved.isFile());
        byte[] bytes = java.nio.file.Files.readAllBytes(saved.toPath());
        Bitmap file = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        Bitmap screen = render(poster);
        assertEquals(screen.getWidth(), file.getWidth());
        // below the message line, the saved poster is what the screen shows: poster, frame, stickers
        for (int y = screen.getHeight() / 3; y < screen.getHeight(); y += 2) {
            for (int x = 0; x < screen.getWidth(); x += 2) {
                assertEquals("pixel " + x + "," + y, screen.getPixel(x, y), file.getPixel(x, y));
            }
        }
        float[] c = {text.getWidth() / 2f, text.getHeight() / 2f};
        text.matrix.mapPoints(c);
        boolean textSeen = false;
        for (int x = (int) c[0] - 80; x < c[0] + 80; x++) {
            for (int y = (int) c[1] - 15; y < c[1] + 15; y++) {
                if (file.getPixel(x, y) == 0xFF12EE34) textSeen = true;
            }
        }
        assertTrue("the added text is in the saved poster", textSeen);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertNotNull(preview.findViewById(R.id.imageFull));
    }

    @Test
    public void tappingFreeTextOpensItsEditorAndTypingChangesIt() {
        BaseFragmentActivity activity = openPoster();
        activity.findViewById(R.id.btnAddText).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextSticker sticker = (TextSticker) EditPhotoFragment.sticker_view.getCurrentSticker();
        float[] c = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.matrix.mapPoints(c);
        tap(EditPhotoFragment.sticker_view, c[0], c[1]);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TextEditInputDialog);
        ((EditText) dialog.findViewById(R.id.et_input)).setText("Diwali offer");
        assertEquals("Diwali offer", sticker.text);
    }

    @Test
    public void addTextEditorSavesWithATimeStampedName() {
        Constants.IS_ONLY_TEXT = false;
        BaseFragmentActivity activity = open(new AddTextFragment(), new Bundle());
        activity.findViewById(R.id.imageViewAddText).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        long before = System.currentTimeMillis();

        shadowOf(activity).clickMenuItem(R.id.menu_download);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        File[] files = downloads.listFiles((dir, name) -> name.startsWith("BM10") && name.length() > 15);
        assertEquals(1, files.length);
        long stamp = Long.parseLong(files[0].getName().substring(4, files[0].getName().length() - 4));
        assertTrue(stamp >= before);
        assertNotEquals(0, files[0].length());
    }

    @Test
    public void digitalCardStepsFollowNextAndPrefillTheBusiness() {
        BaseFragmentActivity demo = open(new DemoDigitalCardFragment(), new Bundle());
        shadowOf(demo).clickMenuItem(R.id.menu_next);
        Intent next = shadowOf(demo).getNextStartedActivity();
        assertTrue(next.getSerializableExtra("EXTRA_FRAGMENT_SIGNUP") instanceof DigitalBusinessDetailFragment);

        BaseFragmentActivity detail = Robolectric.buildActivity(BaseFragmentActivity.class, next).setup().get();
        assertEquals("Patel Sweets", ((TextView) detail.findViewById(R.id.editCompanyName)).getText().toString());
        shadowOf(detail).clickMenuItem(R.id.menu_next);
        assertTrue(shadowOf(detail).getNextStartedActivity().getSerializableExtra("EXTRA_FRAGMENT_SIGNUP") instanceof DigitalSocialMediaFragment);
    }
}
