// Stand-in for oopsnointernet's org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal:
// watches the connection for an activity (from construction until the lifecycle is destroyed) and shows a
// dialog with the caller's texts while there is none: the internet texts and Wi-Fi / mobile-data buttons,
// or the airplane-mode texts and button when airplane mode is on. The buttons open the system settings.
// The dialog goes away when a connection returns.
package org.imaginativeworld.oopsnointernet.dialogs.signal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import nointernet.DialogPropertiesSignal;

public class NoInternetDialogSignal {
    private final Activity activity;
    private final DialogPropertiesSignal properties;
    private AlertDialog dialog;
    private boolean dialogForAirplaneMode;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            check();
        }
    };

    public NoInternetDialogSignal(Activity activity, Lifecycle lifecycle, DialogPropertiesSignal properties) {
        this.activity = activity;
        this.properties = properties;
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        registered = true;
        if (lifecycle != null) {
            lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) destroy();
            });
        }
        check();
    }

    private void destroy() {
        if (registered) {
            registered = false;
            activity.unregisterReceiver(receiver);
        }
        if (dialog != null) dialog.dismiss();
    }

    private void check() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (properties.connectionCallback != null) properties.connectionCallback.hasActiveConnection(connected);
        boolean airplane = Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        if (connected) {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            return;
        }
        if (activity.isFinishing()) return;
        if (dialog != null && dialog.isShowing()) {
            if (dialogForAirplaneMode == airplane) return;
            dialog.dismiss();
        }
        dialogForAirplaneMode = airplane;
        dialog = build(airplane);
        dialog.show();
    }

    private AlertDialog build(boolean airplane) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(pad, 0, pad, 0);
        TextView hint = new TextView(activity);
        content.addView(hint);
        if (airplane) {
            hint.setText(properties.pleaseTurnOffText);
            if (properties.showAirplaneModeOffButtons) {
                addButton(content, properties.airplaneModeOffButtonText, Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            }
        } else {
            hint.setText(properties.pleaseTurnOnText);
            if (properties.showInternetOnButtons) {
                addButton(content, properties.wifiOnButtonText, Settings.ACTION_WIFI_SETTINGS);
                addButton(content, properties.mobileDataOnButtonText, Settings.ACTION_DATA_ROAMING_SETTINGS);
            }
        }
        return new AlertDialog.Builder(activity)
                .setTitle(airplane ? properties.airplaneModeTitle : properties.noInternetConnectionTitle)
                .setMessage(airplane ? properties.airplaneModeMessage : properties.noInternetConnectionMessage)
                .setView(content)
                .setCancelable(properties.cancelable)
                .create();
    }

    private void addButton(LinearLayout content, String text, String settingsAction) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(v -> activity.startActivity(new Intent(settingsAction)));
        content.addView(button);
    }
}
