// Stand-in for Material's com.google.android.material.textfield.EndIconDelegate: what drives the end icon
// of a TextInputLayout.
package com.google.android.material.textfield;

import android.widget.ImageView;

public abstract class EndIconDelegate {
    final TextInputLayout textInputLayout;
    final ImageView endIconView;

    EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.endIconView = textInputLayout.getEndIconView();
    }
}
