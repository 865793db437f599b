// Stand-in for the colour-picker library's (QuadFlask colorpicker) OnColorSelectedListener: told of
// each colour picked on the wheel before the dialog is confirmed.
package colorselect;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
