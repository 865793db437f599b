// Stand-in for the colour-picker library's (QuadFlask colorpicker) ColorPickerDialogBuilder: an
// AlertDialog holding the colour wheel; its positive button hands the chosen colour to the click
// listener. Callers set the title and the negative button on dialogBuilder themselves.
package colordialog;

import android.app.AlertDialog;
import android.content.Context;

import colorselect.OnColorSelectedListener;

public class ColorDialogBuilder {
    public final AlertDialog.Builder dialogBuilder;
    public final ColorPickerView colorPickerView;
    private OnColorClickListener onColorClickListener;

    public ColorDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
    }

    public ColorDialogBuilder setInitialColor(int color) {
        colorPickerView.setSelectedColor(color);
        return this;
    }

    public ColorDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorPickerView.onColorSelectedListener = listener;
        return this;
    }

    public ColorDialogBuilder setOnColorClickListener(OnColorClickListener listener) {
        onColorClickListener = listener;
        return this;
    }

    public AlertDialog build() {
        dialogBuilder.setView(colorPickerView);
        // Always adds an "ok" positive button, while the library adds one only through
        // setPositiveButton, with the caller's text.
        dialogBuilder.setPositiveButton("ok", (dialog, which) -> {
            if (onColorClickListener != null) {
                onColorClickListener.onClick(dialog, colorPickerView.getSelectedColor(), new Integer[]{colorPickerView.getSelectedColor()});
            }
        });
        return dialogBuilder.create();
    }
}
