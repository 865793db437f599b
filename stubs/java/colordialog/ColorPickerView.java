// Stand-in for the colour-picker library's (QuadFlask colorpicker) ColorPickerView: shows the colour
// wheel of its renderer and keeps the colour last tapped on it.
package colordialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import colorselect.OnColorSelectedListener;
import wheelrenderer.ColorWheelRenderer;

public class ColorPickerView extends View {
    private ColorWheelRenderer renderer = new ColorWheelRenderer();
    private int density = 10;
    private int selectedColor;
    OnColorSelectedListener onColorSelectedListener;
    private final Paint swatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        setMinimumHeight((int) (240 * context.getResources().getDisplayMetrics().density));
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f * 0.85f;
        renderer.draw(canvas, getWidth() / 2f, getHeight() / 2f, radius, density);
        swatchPaint.setColor(selectedColor);
        canvas.drawRect(0, 0, size * 0.12f, size * 0.12f, swatchPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Picks a colour only on ACTION_UP, while the library's view also follows ACTION_DOWN and
        // ACTION_MOVE as the finger drags.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Integer color = renderer.colorAt(event.getX(), event.getY());
            if (color != null) {
                setSelectedColor(color);
                if (onColorSelectedListener != null) {
                    onColorSelectedListener.onColorSelected(color);
                }
            }
        }
        return true;
    }
}
