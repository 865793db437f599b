/*
 * Inflates the shared text-input layout once in the constructor, keeps its input, colour and done
 * views, and lets the dialog subclasses attach their click listeners through setButtons. The
 * multiLine flag changes just how many lines the input takes.
 */
package com.dorrinor.ui.stickerView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dorrinor.R;

/**
 * The text-input dialog of the stickers (layout dialog_input_text): an input, a colour button and
 * a done button. The subclasses name their own click interface.
 */
abstract class InputDialog extends Dialog {
    private final EditText editInput;
    private final View colorButton;
    private final View doneButton;

    /**
     * setContentView has to run before the findViewById calls, or they would find no views in the
     * dialog.
     */
    InputDialog(Context context, boolean multiLine) {
        super(context);
        setContentView(R.layout.dialog_input_text);
        editInput = findViewById(R.id.et_input);
        colorButton = findViewById(R.id.color_picker);
        doneButton = findViewById(R.id.imageViewDone);
        editInput.setSingleLine(!multiLine);
        if (multiLine) {
            editInput.setMinLines(3);
        }
    }

    public EditText getEditInput() {
        return editInput;
    }

    void setButtons(View.OnClickListener onColor, View.OnClickListener onDone) {
        colorButton.setOnClickListener(onColor);
        doneButton.setOnClickListener(onDone);
    }
}
