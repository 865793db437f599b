// Stand-in for Material's com.google.android.material.textfield.TextInputLayout: a vertical container for
// a text field. LengthCounter is its counter interface; OooO00o(Editable) is the library's default counter
// (the text's length, 0 for none) under its obfuscated name.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public interface LengthCounter {
        int countLength(Editable text);
    }

    private ImageView endIconView;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static int OooO00o(Editable text) {
        return text != null ? text.length() : 0;
    }

    /** The icon at the end of the field that the end-icon delegates animate. */
    ImageView getEndIconView() {
        // The icon here is a bare ImageView never added to the layout, so end-icon animations show
        // nothing.
        if (endIconView == null) endIconView = new ImageView(getContext());
        return endIconView;
    }
}
