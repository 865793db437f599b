/*
 * Lays out its text with a StaticLayout that setText rebuilds each time, and gives BaseStickerView
 * that layout's size and drawing. The top control shows the glyph from topControlGlyph and reports
 * to OnEditClickListener. The delete control removes the view from its parent directly, with no
 * listener involved.
 */
package com.dorrinor.ui.stickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dorrinor.R;

/**
 * A free-text sticker: multi-line text that can be moved, scaled and rotated. It starts with the
 * "type here" text; its top-right control is the edit control, reported to the edit listener.
 */
public class TextStickerViewNew extends BaseStickerView {
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String mText;
    private StaticLayout layout;
    private EditText editText;
    private OnEditClickListener onEditClickListener;

    public TextStickerViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(24f * context.getResources().getDisplayMetrics().density);
        // The text is set after the paint's colour and size, because setText measures with that
        // paint; the first layout would otherwise use the default text size.
        setText(context.getString(R.string.ip_type_here));
    }

    /** The dialog's input that edits this sticker. */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        int width = 0;
        // The layout width is that of the widest line, so each line is measured on its own, e.g.
        // "ab\ncdef" takes the width of "cdef". The -1 limit keeps trailing empty lines in the
        // split.
        for (String line : mText.split("\n", -1)) {
            width = Math.max(width, (int) Math.ceil(textPaint.measureText(line)));
        }
        // The width is at least 1, so an empty text still builds a valid layout. Lines are
        // centred, with a spacing multiplier of 1 and no extra spacing.
        layout = new StaticLayout(mText, textPaint, Math.max(width, 1), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        invalidate();
    }

    public String getmText() {
        return mText;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        // setText runs again to rebuild the layout and invalidate the view with the new paint
        // colour.
        setText(mText);
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    @Override
    protected String topControlGlyph() {
        return "\u270e";
    }

    @Override
    protected float contentWidth() {
        return layout.getWidth();
    }

    @Override
    protected float contentHeight() {
        return layout.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        layout.draw(canvas);
    }

    @Override
    protected void onControlTop() {
        if (onEditClickListener != null) onEditClickListener.onEditClick(this);
    }

    @Override
    protected void onControlDelete() {
        // The sticker removes itself only when its parent is a ViewGroup; otherwise delete does
        // nothing.
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    public interface OnEditClickListener {
        void onEditClick(android.view.View v);
    }
}
