/*
 * Hosts one piece of transformable content in a view that fills its parent. The content is drawn
 * through matrix and moved, scaled and rotated by touch. onSizeChanged calls place the first time
 * a size is known, and replace calls it again on demand. onTouchEvent picks a control on the down
 * event and then applies moves to the matrix. Subclasses supply the content size and drawing and
 * may override the no-op hooks for delete, top, content down, tap and double tap.
 */
package com.dorrinor.ui.stickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Common part of the sticker views: each covers its whole parent and draws one piece of content
 * (a bitmap or a text) through a matrix. In edit mode it adds a border and three controls:
 * delete (top left), bring to top or edit (top right) and scale/rotate (bottom right). A touch
 * outside the content and the controls is not taken, so it reaches the views below.
 */
abstract class BaseStickerView extends View {
    /**
     * The part of the sticker chosen on the down event. It stays fixed for the rest of the
     * gesture, until up or cancel.
     */
    private static final int CONTROL_NONE = 0, CONTROL_DRAG = 1, CONTROL_DELETE = 2, CONTROL_TOP = 3, CONTROL_SCALE = 4;
    private static final long TAP_TIMEOUT = 300L;

    /**
     * The single transform from content coordinates to view coordinates, shared with subclasses.
     * Drawing, hit tests and the control positions are all derived from it.
     */
    protected final Matrix matrix = new Matrix();
    protected boolean isInEdit = true;
    /**
     * Ensures the automatic placement happens only once, so later size changes do not undo the
     * user's moves.
     */
    private boolean placed;
    private final float controlRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glyphPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int control = CONTROL_NONE;
    private float lastX, lastY, downX, downY;
    private long downTime, lastTapTime;
    private boolean moved;
    /**
     * The finger's distance and angle from the content centre at the down event. Each scale/rotate
     * move is measured against them.
     */
    private float startDistance, startAngle;
    /**
     * A copy of the matrix at the down event. Scaling starts from it on each move, so the changes
     * do not build up step by step.
     */
    private final Matrix startMatrix = new Matrix();

    BaseStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // With a density of 2, the control circles have a radius of 24 px, and near() accepts
        // touches up to 36 px from a corner.
        controlRadius = 12f * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f * density);
        borderPaint.setShadowLayer(2f, 0f, 0f, Color.BLACK);
        glyphPaint.setColor(Color.WHITE);
        glyphPaint.setStrokeWidth(2f * density);
        glyphPaint.setTextAlign(Paint.Align.CENTER);
        glyphPaint.setTextSize(14f * density);
    }

    /** Width of the content before the matrix. */
    protected abstract float contentWidth();

    /** Height of the content before the matrix. */
    protected abstract float contentHeight();

    /** Draws the content in its own coordinates (0,0)-(contentWidth, contentHeight). */
    protected abstract void drawContent(Canvas canvas);

    /** Where the content is put the first time the view knows its size. */
    protected void place(int viewWidth, int viewHeight) {
        float scale = 1f;
        // The content is shrunk only when it is wider than 80% of the view, never enlarged. For
        // example, 1000 px content in a 1000 px view gets scale 0.8 and is centred at x = (1000 −
        // 800) / 2 = 100. Height is not checked.
        if (contentWidth() > viewWidth * 0.8f && contentWidth() > 0) {
            scale = viewWidth * 0.8f / contentWidth();
        }
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - contentWidth() * scale) / 2f, (viewHeight - contentHeight() * scale) / 2f);
    }

    protected void onControlDelete() { }

    protected void onControlTop() { }

    protected void onContentDown() { }

    protected void onTap() { }

    protected void onDoubleTap() { }

    /** The glyph drawn on the top-right control. */
    protected String topControlGlyph() {
        return "\u2191";
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    /** Places the content again on the next layout pass, e.g. after its size changed. */
    protected void replace() {
        placed = false;
        // If the view has no size yet, placed stays false and onSizeChanged does the placing once
        // a size arrives.
        if (getWidth() > 0 && getHeight() > 0) {
            placed = true;
            place(getWidth(), getHeight());
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!placed && w > 0 && h > 0) {
            placed = true;
            place(w, h);
        }
    }

    private float[] corners() {
        // Corners in order: top left, top right, bottom right, bottom left. After mapping they
        // follow any rotation, so the controls sit on the rotated corners.
        float[] pts = {0, 0, contentWidth(), 0, contentWidth(), contentHeight(), 0, contentHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no content size there is nothing to draw or hit. The border and controls are
        // skipped as well.
        if (contentWidth() <= 0 || contentHeight() <= 0) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
        if (!isInEdit) {
            return;
        }
        float[] p = corners();
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(p[i * 2], p[i * 2 + 1], p[j * 2], p[j * 2 + 1], borderPaint);
        }
        drawControl(canvas, p[0], p[1], Color.rgb(211, 47, 47), "\u00d7");
        drawControl(canvas, p[2], p[3], Color.rgb(56, 142, 60), topControlGlyph());
        drawControl(canvas, p[4], p[5], Color.rgb(25, 118, 210), "\u21bb");
    }

    private void drawControl(Canvas canvas, float x, float y, int color, String glyph) {
        controlPaint.setColor(color);
        canvas.drawCircle(x, y, controlRadius, controlPaint);
        // The baseline is moved down by half of descent plus ascent, which centres the glyph
        // vertically on the control circle.
        canvas.drawText(glyph, x, y - (glyphPaint.descent() + glyphPaint.ascent()) / 2f, glyphPaint);
    }

    private boolean near(float x, float y, float cx, float cy) {
        float dx = x - cx, dy = y - cy;
        // 2.25 is 1.5 squared, so a touch counts within one and a half control radii of the
        // corner. This gives a larger target than the drawn circle.
        return dx * dx + dy * dy <= controlRadius * controlRadius * 2.25f;
    }

    /** True when the point lies on the content, as seen through the matrix. */
    protected boolean isInContent(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, for example one scaled to zero, reports every point as
        // outside the content.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return new RectF(0, 0, contentWidth(), contentHeight()).contains(pt[0], pt[1]);
    }

    private float[] center() {
        float[] c = {contentWidth() / 2f, contentHeight() / 2f};
        matrix.mapPoints(c);
        return c;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Controls are tested before the content, in the order delete, top, scale, so a
                // control wins where it overlaps the content. All three are ignored outside edit
                // mode, but dragging the content still works.
                float[] p = corners();
                if (isInEdit && near(x, y, p[0], p[1])) {
                    control = CONTROL_DELETE;
                } else if (isInEdit && near(x, y, p[2], p[3])) {
                    control = CONTROL_TOP;
                } else if (isInEdit && near(x, y, p[4], p[5])) {
                    control = CONTROL_SCALE;
                    float[] c = center();
                    startDistance = (float) Math.hypot(x - c[0], y - c[1]);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]));
                    startMatrix.set(matrix);
                } else if (isInContent(x, y)) {
                    control = CONTROL_DRAG;
                    onContentDown();
                } else {
                    control = CONTROL_NONE;
                    // Returning false here means the rest of the gesture is not delivered to this
                    // view, so the touch reaches the views below.
                    return false;
                }
                lastX = downX = x;
                lastY = downY = y;
                downTime = event.getEventTime();
                moved = false;
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                // moved becomes true once the finger passes the system touch slop on either axis.
                // It decides later whether the gesture counts as a tap.
                if (Math.abs(x - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || Math.abs(y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                }
                if (control == CONTROL_DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                } else if (control == CONTROL_SCALE && startDistance > 0) {
                    // The pivot is the centre mapped through startMatrix, not the live matrix, so
                    // it stays fixed during the whole scale/rotate gesture.
                    float[] c = {contentWidth() / 2f, contentHeight() / 2f};
                    startMatrix.mapPoints(c);
                    // Scale is the ratio of the current to the starting finger distance from the
                    // centre. For example, 100 px at the start and 150 px now gives 1.5. The
                    // rotation is the change in angle.
                    float scale = (float) Math.hypot(x - c[0], y - c[1]) / startDistance;
                    float angle = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0])) - startAngle;
                    matrix.set(startMatrix);
                    matrix.postScale(scale, scale, c[0], c[1]);
                    matrix.postRotate(angle, c[0], c[1]);
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return control != CONTROL_NONE;
            case MotionEvent.ACTION_UP: {
                int done = control;
                control = CONTROL_NONE;
                // Delete and top fire only if the finger is released still near their corner, so
                // sliding off the control cancels the action.
                if (done == CONTROL_DELETE && near(x, y, corners()[0], corners()[1])) {
                    onControlDelete();
                } else if (done == CONTROL_TOP && near(x, y, corners()[2], corners()[3])) {
                    onControlTop();
                } else if (done == CONTROL_DRAG && !moved && event.getEventTime() - downTime < TAP_TIMEOUT) {
                    if (event.getEventTime() - lastTapTime < TAP_TIMEOUT) {
                        // Resetting the time to 0 stops a third quick tap from counting as another
                        // double tap.
                        lastTapTime = 0;
                        onDoubleTap();
                    } else {
                        lastTapTime = event.getEventTime();
                        onTap();
                    }
                }
                // The scale control has no action on release. Its changes were applied during the
                // moves.
                return done != CONTROL_NONE;
            }
            case MotionEvent.ACTION_CANCEL:
                control = CONTROL_NONE;
                return true;
            default:
                return control != CONTROL_NONE;
        }
    }
}
