// Stand-in for MukeshOtpView (com.mukesh): a digits-only EditText drawn as one box per digit that
// tells its listener the code once all boxes are filled. animatorTextPaint is the paint of the digit being
// typed (otpview.animation.OtpTextSizeListener animates its size and alpha).
package com.mukesh.mukeshotpview.mukeshOtpView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class MukeshOtpView extends EditText {

    public interface OnOtpCompletionListener {
        void onOtpCompleted(String otp);
    }

    /**
     * Fixed at six here, while the library reads the box count from an XML attribute.
     */
    private final int itemCount = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint animatorTextPaint;
    private OnOtpCompletionListener listener;

    public MukeshOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        // No cursor is ever drawn: the next empty box is only outlined in teal while focused,
        // unlike the library's drawn cursor.
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(Color.BLACK);
        animatorTextPaint = new Paint(textPaint);
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener != null && text.length() == itemCount && lengthAfter > 0) {
            listener.onOtpCompleted(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * getResources().getDisplayMetrics().density;
        float size = Math.min((getWidth() - gap * (itemCount - 1)) / itemCount, getHeight() - boxPaint.getStrokeWidth());
        CharSequence text = getText();
        for (int i = 0; i < itemCount; i++) {
            float left = i * (size + gap);
            RectF box = new RectF(left + 1, 1, left + size - 1, size - 1);
            boxPaint.setColor(i == text.length() && hasFocus() ? Color.rgb(0, 121, 107) : Color.DKGRAY);
            canvas.drawRoundRect(box, size / 8, size / 8, boxPaint);
            if (i < text.length()) {
                Paint paint = i == text.length() - 1 ? animatorTextPaint : textPaint;
                float y = box.centerY() - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), y, paint);
            }
        }
    }
}
