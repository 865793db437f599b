/*
 * Click handler that dismisses the dialog it was given. In localShowInter, that dismissal fires
 * the dismiss listener that continues the splash flow.
 */
package com.sdk.ads.ADS;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
