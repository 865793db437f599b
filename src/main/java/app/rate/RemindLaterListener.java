/*
 * Remind-later click handler that stores the current time under the remind-interval key, then
 * forwards the clicked button to the optional listener.
 */
package app.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.Date;

public final class RemindLaterListener implements DialogInterface.OnClickListener {

    public final Context context;

    public final OnRateButtonListener listener;

    public RemindLaterListener(Context context, OnRateButtonListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor prefsEditor = PrefsEditorProvider.getEditor(context);
        // The remove and the put go out in one apply, so the key ends up holding the new time in
        // epoch milliseconds.
        prefsEditor.remove("android_rate_remind_interval");
        prefsEditor.putLong("android_rate_remind_interval", new Date().getTime());
        prefsEditor.apply();

        // The listener is optional; null skips the callback.
        if (listener != null) {
            this.listener.onClickButton(which);
        }
    }

}
