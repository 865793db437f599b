package com.dorrinor.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.pojo.ProductList;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.testing.Screens;
import com.dorrinor.testing.Phone;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.activity.DorriNorActivity;
import com.dorrinor.ui.activity.SplashActivity;
import com.dorrinor.ui.adapter.DownloadAdapter;
import com.dorrinor.ui.stickerView.StickerViewImage;
import com.dorrinor.ui.stickerView.TextEditInputDialog;
import com.dorrinor.ui.stickerView.TextMultipleInputDialog;
import com.dorrinor.ui.stickerView.TextStickerView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import app.advert.AdvertPrefs;
import app.sticker.TextSticker;
import backend.BackendServer;
import colordialog.ColorPickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editors as the app opens them: signed in as seed user 1, the main screen loads his business
 * and custom frames; a tap on a business post (or an add-text entry) opens BaseFragmentActivity
 * with the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private static final int EDIT_CONTROL = Color.rgb(211, 47, 47);
    private BackendServer server;
    private Application app;
    private File downloads;
    private String posterId;

    @Before
    public void setUp() {
        server = BrowseScreens.fresh();
        BrowseScreens.signIn();
        app = RuntimeEnvironment.getApplication();
        // the user allowed camera and pictures but declined notifications: saving and sharing need none
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Phone.setUp();
        downloads = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Brand Maker/Downloads");
    }

    /** A tap on the first business post of the main screen: the editor it opens. */
    private BaseFragmentActivity openPoster(DorriNorActivity home) {
        ((RecyclerView) home.findViewById(R.id.rvBusiness)).getChildAt(0).performClick();
        Intent intent = shadowOf(home).peekNextStartedActivity();
        Bundle args = intent.getBundleExtra("bundle");
        @SuppressWarnings("unchecked")
        ArrayList<ProductList> posters = (ArrayList<ProductList>) args.getSerializable("attachment");
        posterId = posters.get(args.getInt("ss_id")).getId();
        BaseFragmentActivity editor = BrowseScreens.opened(home);
        ImageView background = editor.findViewById(R.id.imageBackground);
        TestServer.await(() -> background.getDrawable() != null);
        return editor;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A touch of one or more fingers (x0, y0, x1, y1, ...) at window coordinates. */
    private static void touch(Activity activity, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long t = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(
                MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static float[] middle(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** One finger drags the view from its middle by (dx, dy). */
    private static void drag(Activity activity, View view, float dx, float dy) {
        float[] m = middle(view);
        touch(activity, MotionEvent.ACTION_DOWN, m[0], m[1]);
        touch(activity, MotionEvent.ACTION_MOVE, m[0] + dx, m[1] + dy);
        touch(activity, MotionEvent.ACTION_UP, m[0] + dx, m[1] + dy);
        idle();
    }

    /** Two fingers 40 px apart on the view; the second one turns a quarter clockwise around the first, 80 px away. */
    private static void pinchAndTurn(Activity activity, View view) {
        float[] m = middle(view);
        float x = m[0] - 20, y = m[1];
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_POINTER_DOWN | second, x, y, x + 40, y);
        touch(activity, MotionEvent.ACTION_MOVE, x, y, x, y + 80);
        // the fingers rest there: a repeated move scales and turns no further
        touch(activity, MotionEvent.ACTION_MOVE, x, y, x, y + 80);
        touch(activity, MotionEvent.ACTION_POINTER_UP | second, x, y, x, y + 80);
        touch(activity, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private static void assertScaledAndTurned(View view) {
        assertEquals(2f, view.getScaleX(), 0.01f);
        assertEquals(90f, (view.getRotation() % 360 + 360) % 360, 0.5f);
    }

    private static void tapAt(Activity activity, View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(activity, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y);
        touch(activity, MotionEvent.ACTION_UP, at[0] + x, at[1] + y);
        idle();
    }

    /** In the open colour wheel, the user picks the colour and confirms. */
    private static void pickColor(int color) {
        AlertDialog wheel = ShadowAlertDialog.getLatestAlertDialog();
        find(wheel.getWindow().getDecorView(), ColorPickerView.class).setSelectedColor(color);
        wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the font at this place of the open font sheet. */
    private static void pickFont(int position) {
        RecyclerView fonts = ShadowDialog.getLatestDialog().findViewById(R.id.rvSelectFont);
        assertEquals(28, fonts.getAdapter().getItemCount());
        fonts.getChildAt(position).performClick();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private static boolean shows(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) return true;
            }
        }
        return false;
    }

    @Test
    public void posterTileOpensEditorWithBusinessFramesAndCustomFrames() {
        JsonObject user = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("package_id", "2");
        user.addProperty("end_date", "2999-12-31");
        BaseFragmentActivity editor = openPoster(BrowseScreens.home());
        RelativeLayout frame = editor.findViewById(R.id.layoutFrameSecond);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals("Patel Sweets", find(frame, TextStickerView.class).getmStr());
        TextView phone = editor.findViewById(R.id.textSecondPhone);
        // the number the session holds for the signed-in user shows as it is stored, with no second country code
        assertTrue(phone.isShown());
        assertEquals(SessionManager.getInstance().getUserDetails().get("mobile_no"), phone.getText().toString());
        assertNotNull(((ImageView) editor.findViewById(R.id.imageSecondCompany)).getDrawable());

        editor.findViewById(R.id.imageFrameFifth).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutFrameFifth).getVisibility());
        assertEquals(View.GONE, frame.getVisibility());
        View strip = editor.findViewById(R.id.horizontalScrollView);
        editor.findViewById(R.id.cardNext).performClick();
        idle();
        render((View) strip.getParent());
        assertEquals(200, strip.getScrollX());

        // the user's own frame (users/user_image_list) replaces the business frames
        RecyclerView ownFrames = editor.findViewById(R.id.rvUserImage);
        assertEquals(1, ownFrames.getAdapter().getItemCount());
        ownFrames.getChildAt(0).performClick();
        ImageView custom = editor.findViewById(R.id.userCustomImage);
        TestServer.await(() -> custom.getDrawable() != null);
        assertEquals(View.VISIBLE, custom.getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.defaultFrame).getVisibility());
    }

    @Test
    public void downloadFromTheAppStartSavesThePosterAsOnScreenAndTheDownloadsTabListsIt() throws Exception {
        // a non-subscriber whose ad settings come from the start (remote config fetched by the splash)
        app.getSharedPreferences("advertsSdk", 0).edit().clear().commit();
        app.getSharedPreferences("my_pref_first", 0).edit().putBoolean("is_first_time", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DorriNorActivity home = Robolectric.buildActivity(DorriNorActivity.class, Screens.nextStarted(splash)).setup().get();
        TestServer.settle();
        assertEquals("no", AdvertPrefs.getAdvertString(app, "isBanner"));
        BaseFragmentActivity editor = openPoster(home);
        editor.findViewById(R.id.btnAddText).performClick();
        idle();
        TextSticker text = (TextSticker) EditPhotoFragment.sticker_view.getCurrentSticker();
        text.setTextColor(0xFF12EE34);
        View poster = editor.findViewById(R.id.frameToDownload);

        shadowOf(editor).clickMenuItem(R.id.menu_download);
        idle();

        File saved = new File(downloads, "BM" + posterId + "10.jpg");
        assertTrue(saved.getPath(), saved.isFile());
        byte[] bytes = Files.readAllBytes(saved.toPath());
        Bitmap file = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        Bitmap screen = render(poster);
        assertEquals(screen.getWidth(), file.getWidth());
        // below the message line, the saved poster is what the screen shows: poster, frame, stickers
        for (int y = screen.getHeight() / 3; y < screen.getHeight(); y += 2) {
            for (int x = 0; x < screen.getWidth(); x += 2) {
                assertEquals("pixel " + x + "," + y, screen.getPixel(x, y), file.getPixel(x, y));
            }
        }
        assertTrue("the added text is in the saved poster", shows(file, 0xFF12EE34));
        assertFalse("no sticker border in the saved poster", shows(file, EDIT_CONTROL));

        Dialog preview = ShadowDialog.getLatestDialog();
        TestServer.await(() -> ((ImageView) preview.findViewById(R.id.imageFull)).getDrawable() != null);
        preview.findViewById(R.id.imageViewWp).performClick();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("image/*", share.getType());
        preview.findViewById(R.id.iconClose).performClick();
        idle();
        assertFalse(preview.isShowing());
        assertNotNull("the rating sheet follows", ShadowDialog.getLatestDialog().findViewById(R.id.ratingbar));
        // Share (menu) saves the same poster and opens the preview again
        saved.delete();
        shadowOf(editor).clickMenuItem(R.id.menu_share);
        idle();
        assertTrue(saved.isFile());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.imageFull));

        home.findViewById(R.id.nav_download).performClick();
        TestServer.settle();
        DownloadAdapter listed = (DownloadAdapter) ((RecyclerView) home.findViewById(R.id.rvDownload)).getAdapter();
        assertEquals(1, listed.getItemCount());
        assertEquals(saved.getAbsolutePath(), listed.mData.get(0).getFilePath());
    }

    @Test
    public void tappingFreeTextOpensItsEditorWhereTextAndColourChange() {
        BaseFragmentActivity editor = openPoster(BrowseScreens.home());
        editor.findViewById(R.id.btnAddText).performClick();
        idle();
        TextSticker sticker = (TextSticker) EditPhotoFragment.sticker_view.getCurrentSticker();
        float[] c = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.matrix.mapPoints(c);
        tapAt(editor, EditPhotoFragment.sticker_view, c[0], c[1]);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TextEditInputDialog);
        ((EditText) dialog.findViewById(R.id.et_input)).setText("Diwali offer");
        assertEquals("Diwali offer", sticker.text);
        dialog.findViewById(R.id.color_picker).performClick();
        pickColor(0xFF1565C0);
        assertEquals(0xFF1565C0, sticker.textPaint.getColor());
        dialog.findViewById(R.id.imageViewDone).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messageLineMovesScalesAndTakesColourFontAndSize() {
        BaseFragmentActivity editor = openPoster(BrowseScreens.home());
        EditText message = editor.findViewById(R.id.editMessage);
        message.setText("Happy Diwali");
        idle();
        int left = ((ViewGroup.MarginLayoutParams) message.getLayoutParams()).leftMargin;
        drag(editor, message, 30, 10);
        assertEquals(left + 30, ((ViewGroup.MarginLayoutParams) message.getLayoutParams()).leftMargin);
        pinchAndTurn(editor, message);
        assertScaledAndTurned(message);

        editor.findViewById(R.id.textColor).performClick();
        pickColor(0xFFC62828);
        assertEquals(0xFFC62828, message.getCurrentTextColor());

        editor.findViewById(R.id.textStyle).performClick();
        pickFont(3);
        assertSame(editor.getResources().getFont(R.font.font3), message.getTypeface());

        editor.findViewById(R.id.textSize).performClick();
        SeekBar size = ShadowDialog.getLatestDialog().findViewById(R.id.seekBarSize);
        size.setProgress(48);
        assertEquals(48f, message.getTextSize(), 0f);
        size.setProgress(7);
        assertEquals(20, size.getProgress());
        assertEquals(20f, message.getTextSize(), 0f);
    }

    @Test
    public void companyNameStickerTakesFontColourAndDeleteAndThemeSheetStylesContactLines() {
        BaseFragmentActivity editor = openPoster(BrowseScreens.home());
        editor.findViewById(R.id.imageFrameFifth).performClick();
        idle();
        RelativeLayout frame = editor.findViewById(R.id.layoutFrameFifth);
        TextStickerView name = find(frame, TextStickerView.class);
        tapAt(editor, frame, frame.getWidth() / 2f, frame.getHeight() / 2f);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.cardColor).performClick();
        pickColor(0xFF2E7D32);
        assertTrue(shows(render(name), 0xFF2E7D32));
        Bitmap before = render(name);
        sheet.findViewById(R.id.cardStyle).performClick();
        assertFalse(sheet.isShowing());
        pickFont(5);
        assertFalse("the sticker shows the picked font", render(name).sameAs(before));
        // the sticker is in edit mode: its delete control (the red one) removes it
        Bitmap shown = render(name);
        int[] box = {shown.getWidth(), shown.getHeight(), 0, 0};
        for (int y = 0; y < shown.getHeight(); y++) {
            for (int x = 0; x < shown.getWidth(); x++) {
                if (shown.getPixel(x, y) == EDIT_CONTROL) {
                    box = new int[]{Math.min(box[0], x), Math.min(box[1], y), Math.max(box[2], x), Math.max(box[3], y)};
                }
            }
        }
        tapAt(editor, name, (box[0] + box[2]) / 2f, (box[1] + box[3]) / 2f);
        assertNull(find(frame, TextStickerView.class));

        editor.findViewById(R.id.changeTheme).performClick();
        Dialog theme = ShadowDialog.getLatestDialog();
        theme.findViewById(R.id.fontColor).performClick();
        pickColor(0xFF6A1B9A);
        assertEquals(0xFF6A1B9A, ((TextView) editor.findViewById(R.id.textPhoneFifth)).getCurrentTextColor());
        ((CompoundButton) theme.findViewById(R.id.switchEmail)).setChecked(false);
        ((CompoundButton) theme.findViewById(R.id.switchWebsite)).setChecked(false);
        assertEquals(View.GONE, editor.findViewById(R.id.textEmailFifth).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.textWebsiteFifth).getVisibility());
        ((CompoundButton) theme.findViewById(R.id.switchEmail)).setChecked(true);
        ((CompoundButton) theme.findViewById(R.id.switchWebsite)).setChecked(true);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.textEmailFifth).getVisibility());
    }

    @Test
    public void aLogoStickerOnFrameNineIsEditedAndDeleted() {
        BaseFragmentActivity editor = openPoster(BrowseScreens.home());
        editor.findViewById(R.id.imageFrameNine).performClick();
        idle();
        RelativeLayout frame = editor.findViewById(R.id.layoutFrameNine);
        EditPhotoFragment poster = (EditPhotoFragment) editor.getSupportFragmentManager().findFragmentByTag(EditPhotoFragment.class.getName());
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        poster.addStickerViewLogo(bitmap, frame, null);
        idle();
        StickerViewImage logo = find(frame, StickerViewImage.class);
        assertFalse("added out of edit mode", shows(render(logo), EDIT_CONTROL));
        // a touch on the logo puts it in edit mode; its delete control sits on its top left corner
        tapAt(editor, logo, logo.getWidth() / 2f, logo.getHeight() / 2f);
        assertTrue(shows(render(logo), EDIT_CONTROL));
        tapAt(editor, logo, (logo.getWidth() - 80) / 2f, (logo.getHeight() - 80) / 2f);
        assertNull(find(frame, StickerViewImage.class));
    }

    @Test
    public void logoAndPickedPictureMoveAndScaleAndAPosterTapLeavesEditMode() throws Exception {
        BaseFragmentActivity editor = openPoster(BrowseScreens.home());
        View logo = editor.findViewById(R.id.cardSecondCompanyLogo);
        int left = ((RelativeLayout.LayoutParams) logo.getLayoutParams()).leftMargin;
        drag(editor, logo, 30, 20);
        assertEquals(left + 30, ((RelativeLayout.LayoutParams) logo.getLayoutParams()).leftMargin);
        pinchAndTurn(editor, logo);
        assertScaledAndTurned(logo);

        // a touch on the company name puts it in edit mode; a tap on the bare poster ends it
        View poster = editor.findViewById(R.id.frameToDownload);
        tapAt(editor, poster, poster.getWidth() / 2f, poster.getHeight() / 2f);
        assertTrue(shows(render(poster), EDIT_CONTROL));
        tapAt(editor, poster, poster.getWidth() - 5, poster.getHeight() / 2f - 30);
        assertFalse(shows(render(poster), EDIT_CONTROL));

        editor.findViewById(R.id.btnPickImage).performClick();
        AccountScreens.pickFromGallery(editor, AccountScreens.png("shop.png", 200));
        ImageView picture = editor.findViewById(R.id.imageViewMove);
        assertNotNull(picture.getDrawable());
        idle();
        int pictureLeft = ((RelativeLayout.LayoutParams) picture.getLayoutParams()).leftMargin;
        drag(editor, picture, 25, 0);
        assertEquals(pictureLeft + 25, ((RelativeLayout.LayoutParams) picture.getLayoutParams()).leftMargin);

    }

    @Test
    public void addTextEntriesOpenTheTextEditorWithTextAndPictureStickersWhichSavesWithATimeStampedName() throws Exception {
        DorriNorActivity home = BrowseScreens.home();
        home.findViewById(R.id.layoutAddText).performClick();
        BaseFragmentActivity textOnly = BrowseScreens.opened(home);
        assertEquals(View.GONE, textOnly.findViewById(R.id.imageSticker).getVisibility());
        assertEquals(View.VISIBLE, textOnly.findViewById(R.id.editMessage).getVisibility());
        assertEquals(SessionManager.getInstance().getUserDetails().get("mobile_no"),
                ((TextView) textOnly.findViewById(R.id.textPhone)).getText().toString());
        // the frame picked there must not break the next opening
        textOnly.findViewById(R.id.imageFrameFirst).performClick();
        textOnly.finish();
        home.findViewById(R.id.layoutAddTextImage).performClick();
        BaseFragmentActivity editor = BrowseScreens.opened(home);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.imageSticker).getVisibility());
        editor.findViewById(R.id.imageViewAddText).performClick();
        idle();
        TextSticker sticker = (TextSticker) AddTextFragment.sticker_view.getCurrentSticker();
        float[] c = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.matrix.mapPoints(c);
        tapAt(editor, AddTextFragment.sticker_view, c[0], c[1]);
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof TextMultipleInputDialog);
        ((EditText) input.findViewById(R.id.et_input)).setText("Grand\nopening");
        assertEquals("Grand\nopening", sticker.text);
        input.findViewById(R.id.imageViewDone).performClick();
        editor.findViewById(R.id.imageSticker).performClick();
        AccountScreens.pickFromGallery(editor, AccountScreens.png("logo.png", 80));
        idle();
        assertEquals(2, AddTextFragment.sticker_view.getStickerCount());
        editor.findViewById(R.id.backgroundColor).performClick();
        pickColor(0xFFFFF59D);
        long before = System.currentTimeMillis();

        shadowOf(editor).clickMenuItem(R.id.menu_download);
        idle();

        File[] files = downloads.listFiles((dir, name) -> name.startsWith("BM10") && name.length() > 15);
        assertEquals(1, files.length);
        long stamp = Long.parseLong(files[0].getName().substring(4, files[0].getName().length() - 4));
        assertTrue(stamp >= before);
        byte[] bytes = Files.readAllBytes(files[0].toPath());
        assertTrue("the background colour is in the saved poster",
                shows(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), 0xFFFFF59D));
    }

    @Test
    public void digitalCardStepsFollowNextAndPrefillTheBusiness() {
        DorriNorActivity home = BrowseScreens.home();
        home.findViewById(R.id.ivEcard).performClick();
        BaseFragmentActivity cards = BrowseScreens.opened(home);
        ((RecyclerView) cards.findViewById(R.id.recycleDigitalCardImage)).getChildAt(0).performClick();
        BaseFragmentActivity demo = BrowseScreens.opened(cards);
        shadowOf(demo).clickMenuItem(R.id.menu_next);
        BaseFragmentActivity detail = BrowseScreens.opened(demo);
        assertEquals("Patel Sweets", ((TextView) detail.findViewById(R.id.editCompanyName)).getText().toString());
        assertEquals("Ravi Patel", ((TextView) detail.findViewById(R.id.editYourName)).getText().toString());
        shadowOf(detail).clickMenuItem(R.id.menu_next);
        BaseFragmentActivity social = BrowseScreens.opened(detail);
        shadowOf(social).clickMenuItem(R.id.menu_next);
        assertTrue(BrowseScreens.startedFragment(social) instanceof DigitalGalleryFragment);
    }
}
