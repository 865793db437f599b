/*
 * Dialog click handler that writes false for the agree-show-dialog flag in the rate preferences,
 * then forwards the clicked button to an optional listener.
 */
package app.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DisableRateListener implements DialogInterface.OnClickListener {

    public final Context context;

    public final OnRateButtonListener listener;

    public DisableRateListener(Context context, OnRateButtonListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor prefsEditor = PrefsEditorProvider.getEditor(context);
        prefsEditor.putBoolean("android_rate_is_agree_show_dialog", false);
        // apply writes asynchronously, so the flag may not be on disk yet when the listener runs.
        prefsEditor.apply();

        // The listener is optional; null skips the callback.
        if (listener != null) {
            this.listener.onClickButton(which);
        }
    }

}
