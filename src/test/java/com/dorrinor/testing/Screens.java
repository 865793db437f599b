/*
 * Every helper that waits here uses the same loop. It advances Robolectric's paused main looper in
 * 100 ms steps and sleeps 10 ms of real time between steps, so results from background threads can
 * post back. texts() walks a view tree depth first, and shot() lays out and renders the window
 * into a bitmap, with a showing dialog drawn over it.
 */
package com.dorrinor.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Follows the app from screen to screen as a user sees it: lets time pass on the main looper (where
 * delayed starts and server answers arrive), picks up the next activity an activity starts, and
 * writes what a screen shows (its visible texts, and a PNG of its window).
 */
public final class Screens {
    /**
     * A wall-clock limit, not looper time. Each round costs one 100 ms looper step plus the 10 ms
     * sleep and whatever the step runs.
     */
    private static final long TIMEOUT_MS = 15_000;

    private Screens() {
    }

    /** Lets time pass (main looper clock and real time) until {@code from} starts another activity. */
    public static Intent nextStarted(Activity from) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            // Moving the looper clock releases delayed posts; the real sleep below lets network
            // threads answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each call takes the next intent from the queue, so a later call returns the activity
            // started after this one.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            sleep();
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no activity within " + TIMEOUT_MS + " ms");
    }

    /** Lets the given time pass on the main looper, running what falls due. */
    public static void pass(Duration time) {
        // Rounds up to whole 100 ms steps: 250 ms runs at t = 0, 100 and 200, which is three steps
        // and 300 ms of looper time.
        for (long t = 0; t < time.toMillis(); t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    /** The texts a user sees in this view tree (TextViews and Buttons that are shown, in layout order). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The texts of the activity's window and of the dialog shown on top of it, if any. */
    public static List<String> texts(Activity activity) {
        List<String> out = texts(activity.getWindow().getDecorView());
        // Only the most recent dialog is looked at; an older dialog still showing beneath it is
        // not reported.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            // A marker that separates the window's texts from the dialog's texts in the returned
            // list.
            out.add("[dialog]");
            out.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Returning here also skips the children, since a hidden view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped and the rest are trimmed; Buttons are TextViews, so they are
            // covered here.
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        } else if (view.getContentDescription() != null && !(view instanceof ViewGroup)) {
            out.add("(" + view.getContentDescription() + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the window (and a dialog over it) into a PNG file; needs @GraphicsMode(NATIVE). */
    public static void shot(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // A window that has not been laid out falls back to 360 × 640 and is measured and laid out
        // at exactly that size, so draw has bounds to work in.
        int w = decor.getWidth() > 0 ? decor.getWidth() : 360;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 640;
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View top = dialog.getWindow().getDecorView();
            // Alpha 0x80 of 0xFF dims the window under the dialog to about half.
            canvas.drawARGB(0x80, 0, 0, 0);
            int dw = top.getWidth() > 0 ? top.getWidth() : w;
            int dh = top.getHeight() > 0 ? top.getHeight() : top.getMeasuredHeight();
            if (top.getWidth() == 0) {
                // The dialog gets the window's full width and at most its height, so its own
                // content decides how tall it is.
                top.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
                dw = top.getMeasuredWidth();
                dh = top.getMeasuredHeight();
                top.layout(0, 0, dw, dh);
            }
            canvas.save();
            // Centred across and placed at the bottom. For example, a 300 × 200 dialog over a 360
            // × 640 window is drawn from (30, 440).
            canvas.translate((w - dw) / 2f, h - dh);
            top.draw(canvas);
            canvas.restore();
        }
        // png must name a file within a directory, because the parent is used here to create any
        // missing folders.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep() {
        try {
            // The interrupt flag is restored so the caller's thread still sees it.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
