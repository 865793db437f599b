// Stand-in for the colour-picker library's (QuadFlask colorpicker) ColorPickerClickListener: called by
// the dialog's positive button with the chosen colour.
package colordialog;

import android.content.DialogInterface;

public interface OnColorClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
