/*
 * Splash-stage ad flow. onCreate starts an asynchronous IP location lookup that writes city,
 * country and region into LocationPrefs. ADSinit initializes both ad SDKs; when the device is
 * online it stores the SuccessCallback and fetches remote config in the background, and otherwise
 * it shows a blocking no-connection dialog. nextActivity walks the comma-separated
 * "splash_change_type" list through the static splashAdCounter. Each entry selects an AdMob app
 * open or interstitial ad, an Audience Network interstitial, or a local house dialog, and failures
 * call showFailAds to try the next entry. Dismissals and an exhausted list call nextscreen, which
 * invokes the stored callback.
 */
package com.sdk.ads.ADS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.brandemaker.dailypost.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.Oooo000;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import core.AppComponents;

import concurrent.InlineExecutor;

import config.ConfigComponent;
import config.ConfigSettings;
import config.ConfigTaskCallable;
import config.RemoteConfig;

import fetch.FetchContinuation;

import ads.SuccessCallback;
import ads.LocationPrefs;

import okhttp3.OkHttpClient;

import api.IpApiService;
import api.IpInfo;

import app.advert.AdvertPrefs;
import app.async.TaskCallbackHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppCompactActivity extends AppCompatActivity {

    /**
     * Index into splashAdName of the network now being tried. It is static, so it outlives the
     * activity instance. Only showFailAds changes it, and it resets to 0 only after stepping past
     * the last entry. nextActivity reads it without resetting it.
     */
    private static int splashAdCounter = 0;
    /**
     * Built by fetchAd and attached to each loaded app open ad, so a dismissal or a failure to
     * show reaches nextscreen or showFailAds.
     */
    public FullScreenContentCallback fullScreenContentCallback;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private InterstitialAd ADMOBInterstitialAd;
    private com.facebook.ads.InterstitialAd FB_interstitialAd;
    /**
     * Together with loadTime, feeds isAdAvailable. It is set in onAdLoaded after the ad has
     * already been shown.
     */
    public AppOpenAd appOpenAd = null;
    public long loadTime = 0;
    /**
     * Static, so nextscreen can reach it from any callback. ADSinit assigns it only on the
     * connected path.
     */
    public static SuccessCallback myCallback1;
    /**
     * Filled by nextActivity from "splash_change_type". showFailAds indexes it with
     * splashAdCounter.
     */
    public static String[] splashAdName;
    public IpApiService apiInterface;
    /**
     * Static slot that is reassigned every time localShowInter builds its dialog.
     */
    public static Animation animZoomIn;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_compact);

        // Connect, write and read timeouts of five minutes each apply to the IP lookup client
        // built here.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(5, TimeUnit.MINUTES);
        clientBuilder.writeTimeout(5, TimeUnit.MINUTES);
        clientBuilder.readTimeout(5, TimeUnit.MINUTES);
        OkHttpClient okHttpClient = clientBuilder.build();

        // The lookup goes to the server the "dorrinor.server" setting names (the replacement
        // server); Retrofit resolves relative endpoint paths against this base, which must end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("dorrinor.server", "http://127.0.0.1:7000") + "/")
                .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();
        apiInterface = retrofit.create(IpApiService.class);
        // Runs asynchronously and nothing in the ad flow waits for it, so the location prefs may
        // still be unset when ads start.
        CallIPAPI();
    }

    private void CallIPAPI() {
        // Retrofit on Android delivers these callbacks on the main thread, so the preference
        // writes run there.
        apiInterface.getIpInfo().enqueue(new Callback<IpInfo>() {
            @Override
            public void onResponse(Call<IpInfo> call, Response<IpInfo> response) {
                // A null body returns here, so the writes below run only for responses that carry a
                // body.
                if (response.body() == null) return;
                // getInstance is called before each use of the static LocationPrefs.prefs.
                // requireNonNull throws if it returns null.
                Objects.requireNonNull(LocationPrefs.getInstance(AppCompactActivity.this));
                SharedPreferences.Editor cityEditor = LocationPrefs.prefs.edit();
                // The keys are "cityName", "countryName" and "StateName" (note the capital S), and
                // readers must match them exactly.
                cityEditor.putString("cityName", response.body().getCity());
                cityEditor.apply();
                Objects.requireNonNull(LocationPrefs.getInstance(AppCompactActivity.this));
                SharedPreferences.Editor countryEditor = LocationPrefs.prefs.edit();
                countryEditor.putString("countryName", response.body().getCountryName());
                countryEditor.apply();
                Objects.requireNonNull(LocationPrefs.getInstance(AppCompactActivity.this));
                SharedPreferences.Editor stateEditor = LocationPrefs.prefs.edit();
                stateEditor.putString("StateName", response.body().getRegion());
                stateEditor.apply();

            }

            // Failures are ignored, so any previously stored location values stay in place.
            @Override
            public void onFailure(Call<IpInfo> call, Throwable t) {

            }
        });
    }

    /**
     * Entry point for the splash flow. Both SDK initializations run before the connectivity check,
     * so they run even when the device is offline.
     */
    public void ADSinit(Activity activity, SuccessCallback successCallback) {
        MobileAds.initialize(activity);
        AudienceNetworkAds.initialize(activity);
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and the null test
        // covers that case before isConnected is called.
        boolean isConnected = activeNetwork != null &&activeNetwork.isConnected();
        if (isConnected) {
            myCallback1 = successCallback;
            AppCompactActivity.ConfigFetchTask configFetchTask = new AppCompactActivity.ConfigFetchTask(this);
            // The empty argument array is ignored by doInBackground.
            configFetchTask.execute(new String[0]);
        } else {
            // Offline: the callback is not stored and no config is fetched. The dialog is the only
            // way forward.
            networkinfo();

        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class ConfigFetchTask extends AsyncTask<String, String, String> {

        public final Activity activity;
        public final AppCompactActivity outer = AppCompactActivity.this;

        public ConfigFetchTask(Activity activity) {
            this.activity = new WeakReference<>(activity).get();
        }

        public static final int DEFAULT_VALUE = 0;

        @Override
        public final String doInBackground(String... strings) {
            // Builds settings with a minimum fetch interval of 3600 seconds and submits them
            // through ConfigTaskCallable on the config executor. It then chains the fetched-config
            // cache, the FetchContinuation, and a success step on InlineExecutor.
            // TaskCallbackHandler is the completion listener, and it receives this task and the
            // RemoteConfig.
            RemoteConfig remoteConfig = AppComponents.getInstance().get(ConfigComponent.class).getDefault();
            ConfigSettings.Builder settingsBuilder = new ConfigSettings.Builder();
            settingsBuilder.fetchIntervalSeconds = 3600L; // 1 hour in seconds.
            ConfigSettings settings = new ConfigSettings(settingsBuilder);
            Tasks.call(remoteConfig.executor, new ConfigTaskCallable(remoteConfig, settings, 0));
            com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
            fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, 0L))
                    .onSuccessTask(InlineExecutor.INSTANCE, Oooo000.OooOOO)
                    .addOnCompleteListener(new TaskCallbackHandler(this, remoteConfig));
            // Returns as soon as the chain is scheduled. The fetch itself completes later on the
            // task executors, not within this background call.
            return "";
        }
    }

    private void networkinfo() {
        // Full-width dialog that cannot be cancelled by back press or an outside touch. The only
        // exit is tapping the text view.
        final Dialog dialog = new Dialog(this, R.style.FullWidth_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.network_check);
        TextView noConnection = dialog.findViewById(R.id.network);
        noConnection.setOnClickListener(v -> {
            Intent panelIntent = null;
            dialog.dismiss();
            try {
                // Below API 29, panelIntent stays null. Any exception from startActivity is caught
                // and printed, after finish has already run.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                }
                finish();
                startActivity(panelIntent);

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        dialog.show();
    }


    /**
     * Starts the splash ad sequence at the current splashAdCounter. Any "IsShowAds" value other
     * than exactly "yes" skips ads and goes straight to nextscreen.
     */
    public final void nextActivity() {
        String showAds = AdvertPrefs.getAdvertString(this, "IsShowAds");
        if(showAds.equals("yes"))
        {
            String adorders = AdvertPrefs.getAdvertString(this, "splash_change_type");
            // Entries are compared exactly, with no trimming. For example, "admob, fb" yields "
            // fb", which matches no branch and falls to showFailAds.
            splashAdName = adorders.split(",");

            if (splashAdName[splashAdCounter].equals("admob")) {
                String adtype = AdvertPrefs.getAdvertString(this, "ad_splash");
                // "ad_splash" equal to "appopen" selects the app open path. Any other value
                // selects the interstitial.
                if (adtype.equals("appopen")) {
                    fetchAd(0);
                } else {
                    showAdmobInter(0);
                }
            } else if (splashAdName[splashAdCounter].equals("fb")) {
                showFBAds();
            }
            else if (splashAdName[splashAdCounter].equals("qureka")) {

                String qureka = AdvertPrefs.getAdvertString(this, "ad_qureka");

                // The house ad shows only when "ad_qureka" is exactly "on" (case-sensitive here,
                // unlike the dialog labels). Any other value continues without an ad.
                if(qureka.equals("on")){
                    String adtype = AdvertPrefs.getAdvertString(this, "ad_splash");
                    if (adtype.equals("appopen")) {

                        showLocalAppopen(this);

                    } else {
                        localShowInter(this);
                    }
                }
                else {
                    nextscreen();
                }

            } else {
                // Unknown network names count as a failure and move on to the next entry.
                showFailAds();
            }
        }
        else {
            nextscreen();
        }
    }

    /**
     * Advances to the next network, or finishes the flow. For example, with "admob,fb": an admob
     * failure moves the counter to 1 and tries fb. An fb failure moves it to 2, which equals the
     * length, so the counter resets to 0 and nextscreen runs. A one-entry list goes straight to
     * nextscreen without advancing.
     */
    private void showFailAds() {
        if (splashAdName.length > 1) {
            splashAdCounter++;
            if (splashAdCounter == splashAdName.length) {
                splashAdCounter = 0;
                nextscreen();
            } else {
                if (splashAdName[splashAdCounter].equals("admob")) {
                    String adtype = AdvertPrefs.getAdvertString(this, "ad_splash");
                    if (adtype.equals("appopen")) {
                        fetchAd(0);
                    } else {
                        showAdmobInter(0);
                    }
                } else if (splashAdName[splashAdCounter].equals("fb")) {
                    showFBAds();
                }
                else if (splashAdName[splashAdCounter].equals("qureka")) {

                    String qureka = AdvertPrefs.getAdvertString(this, "ad_qureka");

                    if(qureka.equals("on")){
                        String adtype = AdvertPrefs.getAdvertString(this, "ad_splash");
                        if (adtype.equals("appopen")) {

                            showLocalAppopen(this);

                        } else {
                            localShowInter(this);
                        }
                    }
                    else {
                        nextscreen();
                    }

                } else {
                    // Recursion for an unknown name advances the counter again, so it ends once
                    // the counter reaches the list length.
                    showFailAds();
                }
            }
        } else {
            nextscreen();
        }
    }

    // appopen

    public void fetchAd(int index) {
        // When a fresh app open ad is already held, it returns without showing it or calling
        // nextscreen.
        if (isAdAvailable()) {
            return;
        }
        // Dismissal continues the flow. A failure to show moves to the next network.
        fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                nextscreen();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                adError.getMessage();
                showFailAds();
            }

            @Override
            public void onAdShowedFullScreenContent() {

            }
        };


        // index selects which '$'-separated app open id to load first. Callers start at 0.
        appopen_AdsLoad(index);

    }

    private void appopen_AdsLoad(int index) {
        // Reads the ids straight from the "advertsSdk" preferences rather than through
        // AdvertPrefs. A missing key yields "no data", which becomes a single id.
        SharedPreferences sharedPreferences = getSharedPreferences("advertsSdk", Context.MODE_MULTI_PROCESS);
        String ids = sharedPreferences.getString("admob_appopenid", "no data");
        String[] admobAppOpen = ids.split("\\$");
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                super.onAdLoaded(appOpenAd);
                // The ad is shown before the full-screen callback is attached and before the field
                // is set.
                appOpenAd.show(AppCompactActivity.this);
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                AppCompactActivity.this.appOpenAd = appOpenAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // try the next configured id while one is left
                if (index < admobAppOpen.length - 1 && admobAppOpen.length > 1) {
                    AppCompactActivity.this.appopen_AdsLoad(index + 1);
                } else {
                    showFailAds();
                }
            }
        };
        // admobAppOpen[index] must exist. Only the retry above raises index, and it stays within
        // length - 1.
        AppOpenAd.load(this, admobAppOpen[index], this.getAdRequest(), 1, loadCallback);
    }

    private AdRequest getAdRequest() {
        // A new default request is built for every load.
        AdRequest adRequest = (new AdRequest.Builder()).build();
        return adRequest;
    }

    final void nextscreen() {
        // Requires ADSinit to have stored myCallback1 on the connected path before any ad
        // finishes.
        myCallback1.onSuccess();
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Worked example: with numHours 4, the limit is 3,600,000 × 4 = 14,400,000 ms. An ad
        // loaded 3 hours ago (10,800,000 ms) counts as fresh.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < numMilliSecondsPerHour * numHours;
    }

    public boolean isAdAvailable() {
        return this.appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }


    /**
     * Full-screen house interstitial that cannot be cancelled. The close area dismisses the
     * dialog, and the dismiss listener continues the flow with nextscreen.
     */
    public void localShowInter(Activity act) {
        final Dialog dialog = new Dialog(act, R.style.FullWidth_Dialog);
        View view = LayoutInflater.from(act).inflate(R.layout.local_inter_ad, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        animZoomIn = AnimationUtils.loadAnimation(act, R.anim.slide_in_bottom);
        CardView cv_top_ad = dialog.findViewById(R.id.cvTopAd);
        RelativeLayout lay = dialog.findViewById(R.id.lat1);
        TextView call_action = dialog.findViewById(R.id.install);
        LinearLayout adClose = dialog.findViewById(R.id.ad_close);
        TextView add_body = dialog.findViewById(R.id.ad_body);
        TextView text_appname = dialog.findViewById(R.id.appname);
        ImageView iv_appicon = dialog.findViewById(R.id.app_icon);
        ImageView iv_banner = dialog.findViewById(R.id.ad_banner);
        CardView btn = dialog.findViewById(R.id.btn);
        cv_top_ad.startAnimation(animZoomIn);

        // Color.parseColor throws IllegalArgumentException for malformed values, so these must be
        // "#RRGGBB", "#AARRGGBB" or a named colour.
        String ads_theam_color = AdvertPrefs.getAdvertString(act, "btn_bg_color");
        String buttontextcolor = AdvertPrefs.getAdvertString(act, "btn_text_color");
        btn.setCardBackgroundColor(Color.parseColor(ads_theam_color));
        call_action.setTextColor(Color.parseColor(buttontextcolor));
        // Only "qureka" and "atme" replace the images. Any other value keeps the layout's own
        // drawables.
        String type_of_ad_loading_icons = AdvertPrefs.getAdvertString(act, "iconstype");
        if (type_of_ad_loading_icons.equals("qureka")) {
            int[] myImageList = new int[]{R.drawable.qureka_inter1, R.drawable.qureka_inter2,
                    R.drawable.qureka_inter3, R.drawable.qureka_inter4,
                    R.drawable.qureka_inter5};

            int[] myImageList_icon = new int[]{R.drawable.native_appiocn_1, R.drawable.native_appiocn_2,
                    R.drawable.native_appiocn_3, R.drawable.native_appiocn_4,
                    R.drawable.native_appiocn_5};
            Random rand_dice = new Random();
            // nextInt(5) yields 0–4, and the same index picks both the banner and the icon, so
            // they stay paired. Only the first five entries of each array can be picked.
            int rand = rand_dice.nextInt(5);
            try {
                iv_banner.setImageDrawable(act.getResources().getDrawable(myImageList[rand]));
                iv_appicon.setImageDrawable(act.getResources().getDrawable(myImageList_icon[rand]));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                iv_banner.setImageDrawable(act.getResources().getDrawable(R.drawable.qureka_inter1));
                iv_appicon.setImageDrawable(act.getResources().getDrawable(R.drawable.native_appiocn_1));

            }
        } else if (type_of_ad_loading_icons.equals("atme")) {
            int[] myImageList = new int[]{R.drawable.a_qureka_inter1, R.drawable.a_qureka_inter2,
                    R.drawable.a_qureka_inter3, R.drawable.a_qureka_inter4,
                    R.drawable.a_qureka_inter5};

            int[] myImageList_icon = new int[]{R.drawable.a_native_appiocn_1, R.drawable.a_native_appiocn_2,
                    R.drawable.a_native_appiocn_3, R.drawable.a_native_appiocn_4, R.drawable.a_native_appiocn_5,
                    R.drawable.a_native_appiocn_6};
            Random rand_dice = new Random();
            int rand = rand_dice.nextInt(5);
            try {
                iv_banner.setImageDrawable(act.getResources().getDrawable(myImageList[rand]));
                iv_appicon.setImageDrawable(act.getResources().getDrawable(myImageList_icon[rand]));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                // The "atme" fallback uses the "qureka" set's first images.
                iv_banner.setImageDrawable(act.getResources().getDrawable(R.drawable.qureka_inter1));
                iv_appicon.setImageDrawable(act.getResources().getDrawable(R.drawable.native_appiocn_1));

            }
        }


        String qureka = AdvertPrefs.getAdvertString(act, "ad_qureka");

        // The label ignores case. Values other than on and off keep the layout's text.
        if(qureka.equalsIgnoreCase("on")){
            call_action.setText("Play Now");

        }
        else if(qureka.equalsIgnoreCase("off")){
            call_action.setText("Install");
        }
        call_action.setOnClickListener(new InstallClickListener(act));
        lay.setOnClickListener(new DisableQurekaClickListener(act));
        adClose.setOnClickListener(new DismissDialogClickListener(dialog));
        // Every dismissal, including the one from the close button, calls nextscreen exactly once
        // per dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                nextscreen();
            }
        });

        // If show throws, the exception is printed and the dismiss listener never fires, so
        // nextscreen is not called from here.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // intersttitial admob

    public void showAdmobInter(int index) {
        // "admob_interid" holds '$'-separated ids, and index picks which one to load.
        String ids = AdvertPrefs.getAdvertString(this, "admob_interid");
        String[] myAdmobFull = ids.split("\\$");
        AdRequest adRequest = (new AdRequest.Builder()).build();
        InterstitialAd.load(this, myAdmobFull[index], adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ADMOBInterstitialAd = interstitialAd;
                // The content callback sends a dismissal to nextscreen and a failure to show to
                // showFailAds.
                ADMOBInterstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
                if (ADMOBInterstitialAd != null) {
                    ADMOBInterstitialAd.show(AppCompactActivity.this);
                } else {
                    showFailAds();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loadAdError.getMessage();

                // Worked trace: ids "x$y" have length 2. A failure at index 0 loads index 1, and a
                // failure at index 1 is the last id, so showFailAds runs. A single id goes
                // straight to showFailAds.
                if (index <= myAdmobFull.length - 1 && myAdmobFull.length > 1) {

                    if (index != myAdmobFull.length - 1) {
                        showAdmobInter(index + 1);

                    } else {
                        showFailAds();


                    }
                } else {
                    showFailAds();

                }


                return;
            }


        });
    }

    // fb intersitial ads

    public void showFBAds() {

        // Loads one Audience Network interstitial for "fb_inter_id" and shows it as soon as it
        // loads.
        String fbid = AdvertPrefs.getAdvertString(this, "fb_inter_id");
        FB_interstitialAd = new com.facebook.ads.InterstitialAd(this, fbid);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                nextscreen();

                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // A load error moves the flow to the next configured network.
                adError.getErrorMessage();
                showFailAds();


            }

            @Override
            public void onAdLoaded(Ad ad) {
                FB_interstitialAd = (com.facebook.ads.InterstitialAd) ad;
                try {
                    // Exceptions from show are swallowed, and then neither nextscreen nor
                    // showFailAds is reached from this path.
                    FB_interstitialAd.show();
                } catch (Exception e) {

                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        FB_interstitialAd.loadAd(
                FB_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    // local app open ads

    public void showLocalAppopen(Activity act) {
        // Translucent full-screen house app open ad showing one random media image. The continue
        // button dismisses the dialog, and the dismiss listener calls nextscreen.
        final Dialog dialog = new Dialog(act, android.R.style.Theme_Translucent_NoTitleBar);
        View view = LayoutInflater.from(act).inflate(R.layout.local_appopen, null);

        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout lay = dialog.findViewById(R.id.lay1);
        TextView call_action = dialog.findViewById(R.id.btn_call_to_action);
        LinearLayout adClose = dialog.findViewById(R.id.ll_continue_app);
        TextView text_appname = dialog.findViewById(R.id.txt_appname);
        ImageView iv_media = dialog.findViewById(R.id.media_view);
        TextView add_body = dialog.findViewById(R.id.add_body);
        CardView btn = dialog.findViewById(R.id.btn);
        String ads_theam_color = AdvertPrefs.getAdvertString(act, "btn_bg_color");
        String buttontextcolor = AdvertPrefs.getAdvertString(act, "btn_text_color");
        btn.setCardBackgroundColor(Color.parseColor(ads_theam_color));
        call_action.setTextColor(Color.parseColor(buttontextcolor));



        String type_of_ad_loading_icons = AdvertPrefs.getAdvertString(act, "iconstype");
        if (type_of_ad_loading_icons.equals("qureka")) {
            int[] myImageList = new int[]{R.drawable.native_appiocn_1, R.drawable.native_appiocn_2,
                    R.drawable.native_appiocn_3, R.drawable.native_appiocn_4, R.drawable.native_appiocn_5};
            Random rand = new Random();
            // nextInt(5) yields 0–4, so in the "atme" set only the first five of the six icons can
            // appear.
            int ran = rand.nextInt(5);
            try {
                iv_media.setImageDrawable(act.getResources().getDrawable(myImageList[ran]));

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                iv_media.setImageDrawable(act.getResources().getDrawable(R.drawable.native_appiocn_1));
            }
        } else if (type_of_ad_loading_icons.equals("atme")) {
            int[] myImageList = new int[]{R.drawable.a_native_appiocn_1, R.drawable.a_native_appiocn_2,
                    R.drawable.a_native_appiocn_3, R.drawable.a_native_appiocn_4,
                    R.drawable.a_native_appiocn_5, R.drawable.a_native_appiocn_6};
            Random rand = new Random();
            int ran = rand.nextInt(5);
            try {
                iv_media.setImageDrawable(act.getResources().getDrawable(myImageList[ran]));

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                // The fallback for both sets is the "qureka" set's first icon.
                iv_media.setImageDrawable(act.getResources().getDrawable(R.drawable.native_appiocn_1));
            }
        }

        String qureka = AdvertPrefs.getAdvertString(act, "ad_qureka");

        if(qureka.equalsIgnoreCase("on")){
            call_action.setText("Play Now");

        }
        else if(qureka.equalsIgnoreCase("off")){
            call_action.setText("Install");
        }


        // The button and the layout body both open the first "qureka_url" entry, through two
        // separate listener classes.
        call_action.setOnClickListener(new CallToActionClickListener(act));
        lay.setOnClickListener(new AdLayoutClickListener(act));
        adClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                nextscreen();
            }
        });
        dialog.show();


    }

    /**
     * Show-time callback of the splash AdMob interstitial: a close continues the flow, a failure to
     * show tries the next network.
     */
    final class InterstitialContentCallback extends FullScreenContentCallback {
        InterstitialContentCallback(InterstitialAdLoadCallback loadCallback) {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            nextscreen();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            showFailAds();
        }
    }

}
