/*
 * Handles the rate button by opening the app's Play Store listing, pinning the intent to the store
 * package when that package is installed. It then writes false for the show-dialog flag and
 * forwards the clicked button to the optional listener. The rate state is only null-checked and is
 * not otherwise read.
 */
package app.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class GooglePlayRateListener implements DialogInterface.OnClickListener {

    public final RateState rateState;
    public final Context context;
    public final OnRateButtonListener listener;

    public GooglePlayRateListener(RateState rateState, Context context, OnRateButtonListener listener) {
        this.rateState = rateState;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(rateState);
        String packageName = context.getPackageName();
        // A null package name yields a view intent with no data URI.
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, packageName == null ? null :
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));

        // Open the listing in the Play Store app when it is installed
        boolean containsPlayStore = false;
        // Scans installed apps for the store package; without it the intent stays unpinned, so any
        // app that handles the web link may open it.
        List<ApplicationInfo> apps = context.getPackageManager()
                .getInstalledApplications(0);
        for (ApplicationInfo app : apps) {
            if (app.packageName.equals("com.android.vending")) {
                containsPlayStore = true;
                break;
            }
        }

        if (containsPlayStore) {
            playStoreIntent.setPackage("com.android.vending");
        }

        // The flag is written only after startActivity returns, so an exception here, such as no
        // matching activity, leaves the flag unchanged.
        context.startActivity(playStoreIntent);

        SharedPreferences.Editor prefsEditor = PrefsEditorProvider.getEditor(context);
        prefsEditor.putBoolean("android_rate_is_agree_show_dialog", false);
        prefsEditor.apply();

        if (listener != null) {
            this.listener.onClickButton(which);
        }
    }

}
