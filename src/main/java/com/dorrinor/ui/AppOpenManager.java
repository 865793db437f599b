/*
 * Loads and shows app-open ads, using ad unit ids stored in the "advertsSdk" preferences and
 * driven by process start events. The constructor registers for activity callbacks, which point
 * currentActivity at the latest started or resumed activity, and for process lifecycle events,
 * whose ON_START calls showAdIfAvailable. fetchAd loads into appOpenAdd and tries the
 * "$"-separated ids in order after each failure. showAdIfAvailable shows a loaded ad on that
 * activity; once the ad is dismissed or fails to show, it clears the ad and loads again from the
 * first id.
 */
package com.dorrinor.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Holds the loaded ad until it is shown; while it is non-null, isAdAvailable is true and
     * fetchAd returns at once.
     */
    private AppOpenAd appOpenAdd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final MyApplication myApplication;
    private long loadTime = 0;
    private Activity currentActivity;

    /**
     * Static, so all instances share it; it is set when an ad reaches the screen, cleared on
     * dismissal, and blocks another show while true.
     */
    private static boolean isShowingAd = false;

    /**
     * Lets the first showAdIfAvailable call pass without showing; it goes from 0 to 1 and nothing
     * here resets it.
     */
    public int load=0;
    public SharedPreferences sharedPreferences;
    public Context context;

    public AppOpenManager(MyApplication myApplication, Context applicationContext) {
        context=applicationContext;
        sharedPreferences=context.getSharedPreferences("advertsSdk",0);
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * current indexes the ids read from "admob_appopenid": "a$b$c" gives three ids, and a failed
     * load at 0 tries 1, then 2, then stops. With no stored value, the default string becomes the
     * only id.
     */
    public void fetchAd(final int current){

        if (isAdAvailable()) {
            return;
        }
        String adids=sharedPreferences.getString("admob_appopenid","no data");
        final String[] appopenIds=adids.split("\\$");
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Fall back to the next configured ad unit id, if there is one
                        if(current<appopenIds.length-1){
                            if(appopenIds.length>1){
                                fetchAd(current+1);
                            }
                        }

                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAdd = ad;
                        loadTime = (new Date()).getTime();
                    }
                };
        AdRequest request = getAdRequest();


        AppOpenAd.load(
                myApplication, appopenIds[current], request,
                1, loadCallback);
    }


    public void showAdIfAvailable() {

        // The first start only counts; ads are shown from the next one on
        if(load==0){
            load++;
            return;
        }

        // An ad is shown only when "IsShowAds" is "yes", no ad is on screen and adType is "admob";
        // if adType differs, nothing happens. Otherwise the else branch starts a fresh load.
        if(!isShowingAd && sharedPreferences.getString("IsShowAds","no data").equals("yes")){
            String adType=sharedPreferences.getString("adType","no data");
            if(adType.equals("admob") ){
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // appOpenAdd is cleared before fetchAd because fetchAd returns at
                                // once while an ad is still held.
                                appOpenAdd = null;
                                isShowingAd = false;
                                fetchAd(0);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                appOpenAdd = null;
                                fetchAd(0);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingAd = true;
                            }
                        };

                if(null!=appOpenAdd){
                    appOpenAdd.show(currentActivity);
                    appOpenAdd.setFullScreenContentCallback(fullScreenContentCallback);
                }else {
                    fetchAd(0);

                }
            }
        }else{
            fetchAd(0);

        }

    }



    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        showAdIfAvailable();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the target, so the ad appears on the most recently
        // started or resumed activity; destroying any activity clears it.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }


    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return  appOpenAdd != null;
    }
}
