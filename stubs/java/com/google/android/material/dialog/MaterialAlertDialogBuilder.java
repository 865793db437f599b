// Stand-in for Material's com.google.android.material.dialog.MaterialAlertDialogBuilder: a real alert
// dialog builder (the framework's AlertDialog.Builder: title, message, items, buttons, show()).
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * This extends the framework builder, with no Material theming, whereas the library's builder
 * extends the AndroidX one.
 */
public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}
