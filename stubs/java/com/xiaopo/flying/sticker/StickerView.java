// Stand-in for com.xiaopo.flying.sticker.StickerView (the StickerView library's view): a FrameLayout
// that draws the app's own app.sticker stickers above its children, selects one on tap, drags it,
// can be locked, and reports to its operation listener.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.sticker.Sticker;
import app.sticker.StickerRefreshTask;

public class StickerView extends FrameLayout {
    private static final long DOUBLE_TAP_TIMEOUT = 300L;

    public OnStickerOperationListener onStickerOperationListener;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker currentSticker;
    private boolean locked;
    private float downX, downY, lastX, lastY;
    private boolean moved;
    private long lastTapTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.DKGRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Adds the sticker and selects it; before the first layout the add is posted. */
    public StickerView addSticker(Sticker sticker) {
        if (isLaidOut()) {
            addStickerImmediately(sticker);
        } else {
            post(new StickerRefreshTask(this, sticker));
        }
        return this;
    }

    /**
     * Adds the sticker at once. The caller's offsets sit in the sticker's fields: the left offset
     * in centerY and the top offset in centerX.
     */
    public void addStickerImmediately(Sticker sticker) {
        // The sticker is only moved by the offsets, with no scaling, unlike the library, which
        // also scales a new sticker to fit the view.
        sticker.matrix.postTranslate(sticker.centerY, sticker.centerX);
        stickers.add(sticker);
        currentSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** Puts the sticker in place of the current one, keeping the current one's matrix. */
    public boolean replace(Sticker sticker) {
        if (currentSticker == null || sticker == null) {
            return false;
        }
        int index = stickers.indexOf(currentSticker);
        if (sticker != currentSticker) {
            sticker.setMatrix(currentSticker.matrix);
            sticker.zIndex = currentSticker.zIndex;
        }
        if (index >= 0) {
            stickers.set(index, sticker);
        }
        currentSticker = sticker;
        invalidate();
        return true;
    }

    /** Locked: no selection border is drawn and touches are not taken. */
    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    /** Makes the sticker the selected one. */
    public void OooOOO(Sticker sticker) {
        currentSticker = sticker;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        List<Sticker> ordered = new ArrayList<>(stickers);
        Collections.sort(ordered, (a, b) -> a.zIndex - b.zIndex);
        for (Sticker sticker : ordered) {
            sticker.draw(canvas);
        }
        // Only the outline is drawn, while the library also draws its action icons (such as delete
        // and zoom) on the selected sticker.
        if (currentSticker != null && !locked && stickers.contains(currentSticker)) {
            float[] pts = new float[8];
            currentSticker.getCornerPoints(pts);
            float[] dst = new float[8];
            currentSticker.matrix.mapPoints(dst, pts);
            canvas.drawLine(dst[0], dst[1], dst[2], dst[3], borderPaint);
            canvas.drawLine(dst[2], dst[3], dst[6], dst[7], borderPaint);
            canvas.drawLine(dst[6], dst[7], dst[4], dst[5], borderPaint);
            canvas.drawLine(dst[4], dst[5], dst[0], dst[1], borderPaint);
        }
    }

    private Sticker findSticker(float x, float y) {
        List<Sticker> ordered = new ArrayList<>(stickers);
        Collections.sort(ordered, (a, b) -> b.zIndex - a.zIndex);
        for (Sticker sticker : ordered) {
            Matrix inverse = new Matrix();
            if (!sticker.matrix.invert(inverse)) {
                continue;
            }
            float[] pt = {x, y};
            inverse.mapPoints(pt);
            if (new RectF(0, 0, sticker.getWidth(), sticker.getHeight()).contains(pt[0], pt[1])) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN && findSticker(ev.getX(), ev.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Sticker hit = findSticker(x, y);
                if (hit == null) {
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerNotClicked();
                    }
                    return false;
                }
                currentSticker = hit;
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedDown(hit);
                }
                invalidate();
                return true;
            // Only a one-finger drag is handled, with no pinch zoom or rotation, so
            // onStickerZoomFinished is never called in this stub, unlike the library.
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null) {
                    return false;
                }
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(x - downX) > slop || Math.abs(y - downY) > slop) {
                    moved = true;
                }
                if (moved) {
                    currentSticker.matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (currentSticker == null) {
                    return false;
                }
                Sticker sticker = currentSticker;
                if (onStickerOperationListener != null) {
                    if (moved) {
                        onStickerOperationListener.onStickerDragFinished(sticker);
                    } else if (event.getEventTime() - lastTapTime < DOUBLE_TAP_TIMEOUT) {
                        lastTapTime = 0;
                        onStickerOperationListener.onStickerDoubleTapped(sticker);
                    } else {
                        lastTapTime = event.getEventTime();
                        onStickerOperationListener.onStickerClicked(sticker);
                    }
                    onStickerOperationListener.onStickerTouchedUp(sticker);
                }
                return true;
            default:
                return currentSticker != null;
        }
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        /**
         * Never called here, since this stub has no remove method or delete icon.
         */
        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerTouchedUp(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerNotClicked();

        default void onStickerFlipped(Sticker sticker) { }
    }
}
