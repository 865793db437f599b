/*
 * Launch screen that reads whether the intro was already seen, starts the ad SDK unless the user
 * is ad free, and then routes. When the "screen" setting is "1" on a first open, it goes to
 * HowToUseActivity; in every other case it posts a delayed runnable. Both the success and error
 * results of the ad start lead to redirectApp, so a failed start does not halt the app.
 */
package com.dorrinor.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.LambdaRunnable;
import androidx.activity.result.ActivityResultLauncher;

import ads.SuccessCallback;
import adstate.AdsHelper;
import app.advert.AdvertPrefs;
import permission.PermissionContract;

import com.dorrinor.R;
import com.dorrinor.ui.fragment.BaseFragment;
import com.sdk.ads.ADS.AppCompactActivity;

public class SplashActivity extends AppCompactActivity {
    public Handler mHandler;
    public Runnable runnable;
    public String version = "";
    public SharedPreferences prefs;

    private ActivityResultLauncher<String> requestPermissionLauncher;

    /**
     * Returns null for any contract, so requestPermissionLauncher holds null after onCreate.
     */
    private ActivityResultLauncher<String> registerForActivityResult(PermissionContract contract) {
        return null;
    }

    /**
     * Static, so the value is shared across instances; each onCreate reloads it from
     * my_pref_first, and it stays true until the intro writes is_first_time false.
     */
    public static boolean first_time_open = true;
    public SharedPreferences sharedPreferencess;

    /**
     * finish removes the splash, so pressing back on the main screen does not return here.
     */
    private void goToMainScreen() {
        startActivity(new Intent(this, DorriNorActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sharedPreferencess = getSharedPreferences("my_pref_first", MODE_PRIVATE);
        first_time_open = sharedPreferencess.getBoolean("is_first_time", true);

        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        requestPermissionLauncher = registerForActivityResult(new PermissionContract());

        // Ad-free users skip the SDK start and are routed at once.
        if (AdsHelper.isAdFree()) {
            redirectApp();
        } else {
            ADSinit(SplashActivity.this, new SuccessCallback() {
                @Override
                public void onSuccess() {
                    redirectApp();
                }

                public void onError() {
                    redirectApp();
                }
            });
        }
    }

    public void redirectApp() {
        // The intro needs both conditions; any other screen value, or an intro already seen, goes
        // to startIntent.
        if (AdvertPrefs.getAdvertString(this, "screen").equals("1")) {
            if (first_time_open) {
                // The "fromsplash" extra makes the intro end in DorriNorActivity instead of
                // going back.
                startActivity(new Intent(SplashActivity.this, HowToUseActivity.class).putExtra("fromsplash", true));
                finish();
            } else {
                startIntent();
            }
        } else {
            startIntent();
        }
    }

    public void redirectStore(String updateUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        // NEW_TASK lets the viewer for the URL open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void startBusinessIntent(BaseFragment fragment) {
        Intent mainIntent = new Intent(SplashActivity.this, BaseFragmentActivity.class);
        mainIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        startActivity(mainIntent);
        finish();
    }

    public void startIntent() {
        // Each call creates a new Handler on the calling thread's looper and posts the runnable
        // after 2000 ms; both are kept in the public fields.
        mHandler = new Handler();
        runnable = new LambdaRunnable(this, 3);
        mHandler.postDelayed(runnable, 2000);
    }

    /**
     * Static bridge that lets code outside this class reach the private goToMainScreen.
     */
    public static void startMainScreen(SplashActivity activity) {
        activity.goToMainScreen();
    }

}
