/*
 * Decides when an interstitial, native or banner ad is shown, and whether it comes from AdMob or
 * Audience Network, using string settings read through AdvertPrefs. loadAll starts loads that keep
 * ready ads in fields. The select and by-country entry points count calls separately for listed
 * and other locations. When a counter reaches its threshold, they hand over to a by-type method
 * that picks a provider from a comma-separated list in fix or rotate mode. When the chosen
 * provider has no ad or fails, the matching advance method tries further entries until the list is
 * used up, and interstitial chains then call the shared AdCallback. The context, callback, loader
 * dialog and indexes are all shared fields, so the load and list-filling calls must run before the
 * show calls that read them.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brandemaker.dailypost.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import app.advert.AdvertPrefs;

/**
 * Keeps all ad state in fields. The static ones are shared by every instance, and getInstance
 * hands back one lazily built instance while updating the shared context.
 */
public final class AdManager {

    /**
     * Called when the screen may go on. This happens after an interstitial is dismissed, when a
     * counter skips the turn, when ads are off, or when every provider in the list has failed.
     */
    public interface AdCallback {
        void onAdClosed();
    }

    /**
     * Created by getInstance only. The constructor does not set it, so an instance built with new
     * is separate from it but still shares all the static fields.
     */
    @SuppressLint("StaticFieldLeak")
    public static AdManager instance;
    /**
     * Used by every instance and by the static load and show methods. The constructor and
     * getInstance both overwrite it, so it holds the most recent context passed to either.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    /**
     * Assigns the static field through this, so building any instance repoints the context that
     * all loads and settings reads use.
     */
    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * Replaces the shared context on each call, even when the instance already exists, so later
     * AdvertPrefs reads and ad loads use the latest context passed in.
     */
    public static AdManager getInstance(Context context) {
        AdManager.context = context;
        if (instance == null)
            return instance = new AdManager(context);
        return instance;
    }

    /**
     * Front chain state: interCounter and interCountryCounter count skipped calls per location
     * group. interIndex is the next rotate-mode entry, interFixIndex is the fix-mode entry in use,
     * and interRotation is the number of fallback steps taken in the current rotate turn. The
     * back-prefixed fields play the same roles for the back-press chain.
     */
    public int interCounter = 0, interFixIndex = 0, interIndex = 0, interRotation = 0, backInterCounter = 0, backInterIndex = 0, backFixIndex = 0, backRotation = 0, interCountryCounter = 0;
    /**
     * Each is replaced by a new, unloaded object on every reload. The ad on screen is reached
     * through fbShownAd or fbBackShownAd instead.
     */
    public com.facebook.ads.InterstitialAd fbInterstitial, fbInterstitialBack;
    /**
     * admobInterstitial serves the front chain and admobInterstitialBack the back chain. Both are
     * loaded from the same admob_interid list and are only written when a load succeeds.
     */
    public InterstitialAd admobInterstitial, admobInterstitialBack;
    /**
     * Split from inter_change_type and inter_change_back_type. Entries are compared with admob and
     * fb exactly, without trimming or ignoring case.
     */
    public String[] interTypes, backInterTypes;
    /**
     * fbBanner is the view most recently built for loading; fbBannerView is the one last put into
     * a container.
     */
    public static com.facebook.ads.AdView fbBanner, fbBannerView;
    /**
     * Set by the load listeners and cleared by the show methods just before they start the next
     * load, so a show call only uses an ad whose load has reported success.
     */
    public static boolean admobBannerLoaded = false, nativeBannerLoaded = false;
    public static int bannerFixIndex = 0;
    /**
     * Set when a banner load succeeds and read by showFbBanner as the sign that a banner has
     * loaded.
     */
    public static Ad fbBannerAd;
    /**
     * Written only on a successful load. It stays set after the ad is shown, until the next
     * success replaces it.
     */
    public static com.google.android.gms.ads.nativead.NativeAd admobNativeAd;
    /**
     * Replaced by a new object on every loadFbNative call; showFbNative checks isAdLoaded on it
     * rather than a flag.
     */
    public static com.facebook.ads.NativeAd fbNativeAd;
    /**
     * Replaced on every loadFbNativeBanner call; nativeBannerLoaded, not this field, tells whether
     * the current one has loaded.
     */
    public static NativeBannerAd fbNativeBannerAd;
    /**
     * countries is refilled from country_name by every selection call. nativeTypes and bannerTypes
     * must be filled by the select methods before showNative, showBannerByType or their fallbacks
     * read them.
     */
    public static String[] countries, nativeTypes, bannerTypes;
    /**
     * Native and banner counterparts of the interstitial indexes. The index fields pick the entry
     * for rotate mode, and the rotation fields count the fallback steps within one turn.
     */
    public static int nativeFixIndex = 0, nativeIndex = 0, nativeRotation = 0, bannerIndex = 0, bannerRotation = 0;
    /**
     * Overwritten by each interstitial show entry point. If a new show starts before the previous
     * ad closes, the earlier caller's callback is no longer reachable.
     */
    public static AdCallback callback;
    /**
     * Toggled by showInterstitial and showInterstitialByCountry. While it is set, the next call to
     * either only clears it.
     */
    public static boolean interShowing = false;
    /**
     * Rebuilt on the current activity by each interstitial entry point. The fb show paths show it
     * when fbShowingLoader is yes, and the dismissal, error and give-up paths dismiss it if it is
     * showing.
     */
    public static Dialog loaderDialog;
    /**
     * Counters of skipped calls per location group, for back interstitials, natives and banners.
     * Each one returns to 0 when it reaches its threshold and an ad is attempted.
     */
    public static int interBackCountryCounter = 0;
    public static int nativeCountryCounter =0;
    public static int bannerCountryCounter =0;
    public static int bannerCounter = 0;
    public static int nativeCounter =0;
    /**
     * Newest AdMob banner view. loadAdmobBanner swaps in a new view on every attempt, including
     * retries with the next id.
     */
    public static AdView admobBanner;
    // Listener and ad of the interstitial currently shown by each fb chain.
    private InterstitialAdListener fbShowListener, fbBackShowListener;
    /**
     * Compared by reference in the load listeners, so only events from the ad that was actually
     * put on screen reach the show listener.
     */
    private Ad fbShownAd, fbBackShownAd;

    /**
     * Starts every load at once. Each load completes later, so a show call made before then finds
     * no ad and falls back. The AdMob loads begin at the first id of their lists.
     */
    public final void loadAll() {
        loadAdmobInterstitialBack(0);
        loadAdmobInterstitial(0);
        loadAdmobNative(0);
        loadAdmobBanner(0);
        loadFbBanner();
        loadFbInterstitialBack();
        loadFbInterstitial();
        loadFbNative();
        loadFbNativeBanner();
    }

    /**
     * Builds a new Audience Network interstitial, which showFbInterstitial shows for the back
     * chain. This listener passes the shown ad's dismissal and errors to the listener set by
     * showFbInterstitial.
     */
    public final void loadFbInterstitial() {
        // A new ad object is built on each call. The earlier one is still reachable only through
        // fbShownAd, if it is the ad currently on screen.
        fbInterstitial = new com.facebook.ads.InterstitialAd(context, AdvertPrefs.getAdvertString(context, "fb_inter_id"));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Sends the dismissal to the show listener when it comes from the ad
                // showFbInterstitial put on screen. Any other dismissal just lets the caller go
                // on.
                if (ad == fbShownAd && fbShowListener != null) {
                    fbShowListener.onInterstitialDismissed(ad);
                } else if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors from any other ad are dropped, so a failed background load of the next ad
                // does not start a fallback for the back chain.
                if (ad == fbShownAd && fbShowListener != null) {
                    fbShowListener.onError(ad, adError);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbInterstitial = (com.facebook.ads.InterstitialAd) ad;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The load runs asynchronously; isAdLoaded stays false until the SDK reports success to
        // the listener.
        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

    }


    // Ad unit ids are separated by '$'; on a load failure the next id is tried.
    public final void loadAdmobInterstitial(int index) {
        // adUnits[index] must exist, so index has to stay below the number of ids; retries stop at
        // the last id.
        String adUnits[] = AdvertPrefs.getAdvertString(context, "admob_interid").split("\\$");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        InterstitialAd.load(context, adUnits[index], adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        admobInterstitial = interstitialAd;
                        // showAdmobInterstitial sets its own content callback on this ad before
                        // showing it, replacing this one.
                        admobInterstitial.setFullScreenContentCallback(new FullScreenAdCallback());
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The three tests reduce to index < adUnits.length - 1. With ids a$b$c, a
                        // failure at 0 tries 1, a failure at 1 tries 2, and a failure at 2 stops
                        // with no ad loaded.
                        if (index <= adUnits.length - 1 && adUnits.length > 1 && index != adUnits.length - 1) {
                            loadAdmobInterstitial(index + 1);
                        }
                    }
                });

    }

    /**
     * Same id list and retry rule as loadAdmobInterstitial, but the result goes into
     * admobInterstitialBack for the back chain.
     */
    public final void loadAdmobInterstitialBack(int index) {
        String adUnits[] = AdvertPrefs.getAdvertString(context, "admob_interid").split("\\$");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        InterstitialAd.load(context, adUnits[index], adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        admobInterstitialBack = interstitialAd;
                        // showAdmobBackInterstitial replaces this callback with its own before it
                        // shows the ad.
                        admobInterstitialBack.setFullScreenContentCallback(new FullScreenDismissCallback());
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Only a failure on an id before the last one moves on to the next id.
                        if (index <= adUnits.length - 1 && adUnits.length > 1 && index != adUnits.length - 1) {
                            loadAdmobInterstitialBack(index + 1);
                        }
                    }
                });
    }

    /**
     * Picks the provider for the front interstitial from interTypes, which showInterstitial or
     * showInterstitialByCountry must have filled first. Fix mode uses the entry at interFixIndex;
     * otherwise entries are used in turn. An fb entry goes to showFbInterstitialBack, whose
     * failures advance this front chain through advanceInterAd.
     */
    public final void showInterstitialByType(final Activity activity) {
        // Fix mode starts at interFixIndex. advanceInterAd moves it on while a turn falls back,
        // and a dismissal or a used-up list sets it back to 0.
        if (AdvertPrefs.getAdvertString(context, "inter_ad_type").equals("fix")) {
            if (interTypes[interFixIndex].equals("admob")) {
                showAdmobInterstitial(activity, callback);
            } else if (interTypes[interFixIndex].equals("fb")) {
                showFbInterstitialBack(activity, callback);
            }

        } else {
            // The index moves on before the show call. A fallback that comes back synchronously
            // through advanceInterAd therefore sees the entry after the one tried, and
            // fallbackEntry steps back over it.
            if (interTypes.length > 1) {
                if (interTypes[interIndex].equals("admob")) {
                    interIndex++;
                    showAdmobInterstitial(activity, callback);
                } else if (interTypes[interIndex].equals("fb")) {
                    interIndex++;
                    showFbInterstitialBack(activity, callback);
                }
                // The wrap happens only after the show call returns. For example, with admob,fb
                // and interIndex 1, fb is tried, interIndex becomes 2 during any synchronous
                // fallback, and is set to 0 here afterwards.
                if (interIndex == interTypes.length) {
                    interIndex = 0;
                }
            } else {
                // A one-entry list leaves interIndex where it is, so every turn reads the same
                // entry.
                if (interTypes[interIndex].equals("admob")) {
                    showAdmobInterstitial(activity, callback);
                } else if (interTypes[interIndex].equals("fb")) {
                    showFbInterstitialBack(activity, callback);
                }
            }
        }
    }

    /**
     * Back-chain mirror of showInterstitialByType. It reads inter_ad_back_type and backInterTypes,
     * which showBackInterstitialByCountry fills, and sends fb entries to showFbInterstitial, whose
     * failures continue through advanceBackAd.
     */
    public final void showBackInterstitial(Activity activity) {
        if (AdvertPrefs.getAdvertString(activity, "inter_ad_back_type").equals("fix")) {
            if (backInterTypes[backFixIndex].equals("admob")) {
                showAdmobBackInterstitial(activity, callback);
            } else if (backInterTypes[backFixIndex].equals("fb")) {
                showFbInterstitial(activity, callback);
            }
        } else {
            if (backInterTypes.length > 1) {
                // backInterIndex moves on before the show, exactly as interIndex does, so
                // advanceBackAd can find the tried entry through fallbackEntry.
                if (backInterTypes[backInterIndex].equals("admob")) {
                    backInterIndex++;
                    showAdmobBackInterstitial(activity, callback);
                } else if (backInterTypes[backInterIndex].equals("fb")) {
                    backInterIndex++;
                    showFbInterstitial(activity, callback);
                }
                if (backInterIndex == backInterTypes.length) {
                    backInterIndex = 0;
                }
            } else {
                if (backInterTypes[backInterIndex].equals("admob")) {
                    showAdmobBackInterstitial(activity, callback);
                } else if (backInterTypes[backInterIndex].equals("fb")) {
                    showFbInterstitial(activity, callback);
                }
            }
        }
    }

    /**
     * Shows fbInterstitial for the back chain if its load has finished; otherwise it moves the
     * back turn on and starts a new load. cback replaces the shared callback first, so the
     * fallback path reports to it as well.
     */
    public final void showFbInterstitial(final Activity activity, AdCallback cback) {
        callback = cback;
        if (fbInterstitial != null) {
            if (fbInterstitial.isAdLoaded()) {
                // loaderDialog must already have been built by one of the entry points, or this
                // call fails; the handlers below dismiss it.
                if (AdvertPrefs.getAdvertString(activity, "fbShowingLoader").contentEquals("yes")) {
                    loaderDialog.show();
                }
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // A successful show ends the back turn. Fix mode starts again at the first
                        // entry, and the rotation count starts again from zero.
                        backFixIndex = 0;
                        backRotation = 0;
                        loadFbInterstitial();
                        if (loaderDialog.isShowing()) {
                            loaderDialog.dismiss();
                        }

                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A show error starts a new load and then lets advanceBackAd try the next
                        // back entry, which may close the turn through the callback.
                        loadFbInterstitial();
                        if (loaderDialog.isShowing()) {
                            loaderDialog.dismiss();
                        }
                        advanceBackAd(activity);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };

                // Setting these before show lets this ad's load-time listener forward its
                // dismissal and errors to the handlers above.
                fbShowListener = interstitialAdListener;
                fbShownAd = fbInterstitial;
                try {
                    fbInterstitial.show();

                } catch (Exception e) {

                }
                // The replacement load starts straight after show and repoints fbInterstitial, but
                // fbShownAd still matches the ad on screen.
                loadFbInterstitial();

            } else {
                // Loaded but not ready: the turn falls back first, then a fresh load is started
                // for a later turn.
                advanceBackAd(activity);
                loadFbInterstitial();
            }
        } else {
            // Null until loadFbInterstitial has run at least once, for example through loadAll.
            advanceBackAd(activity);
            loadFbInterstitial();
        }
    }

    /**
     * Same as loadFbInterstitial, but fills fbInterstitialBack, which showFbInterstitialBack shows
     * for the front chain, and routes events through fbBackShownAd and fbBackShowListener. Both
     * methods read fb_inter_id, so the two chains load from one id.
     */
    public final void loadFbInterstitialBack() {
        fbInterstitialBack = new com.facebook.ads.InterstitialAd(context, AdvertPrefs.getAdvertString(context, "fb_inter_id"));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Only the ad showFbInterstitialBack put on screen reaches its listener; other
                // dismissals just call the callback.
                if (ad == fbBackShownAd && fbBackShowListener != null) {
                    fbBackShowListener.onInterstitialDismissed(ad);
                } else if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (ad == fbBackShownAd && fbBackShowListener != null) {
                    fbBackShowListener.onError(ad, adError);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbInterstitialBack = (com.facebook.ads.InterstitialAd) ad;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        fbInterstitialBack.loadAd(fbInterstitialBack.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Front-chain counterpart of showFbInterstitial. Its failures go to advanceInterAd, and a
     * dismissal resets the front fix and rotate state.
     */
    public final void showFbInterstitialBack(final Activity activity, AdCallback cback) {
        callback = cback;
        if (fbInterstitialBack != null) {
            if (fbInterstitialBack.isAdLoaded()) {
                if (AdvertPrefs.getAdvertString(activity, "fbShowingLoader").contentEquals("yes")) {
                    loaderDialog.show();
                }
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Lets the next front turn start from the first fix entry and a zero
                        // rotation count.
                        interFixIndex = 0;
                        interRotation = 0;
                        loadFbInterstitialBack();
                        if (loaderDialog.isShowing()) {
                            loaderDialog.dismiss();
                        }
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A new load starts, then advanceInterAd tries the next front entry or
                        // closes the turn.
                        loadFbInterstitialBack();
                        if (loaderDialog.isShowing()) {
                            loaderDialog.dismiss();
                        }
                        advanceInterAd(activity);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };

                // Registered before show so the load-time listener of fbInterstitialBack forwards
                // to it, even after the reload below replaces the field.
                fbBackShowListener = interstitialAdListener;
                fbBackShownAd = fbInterstitialBack;
                try {
                    fbInterstitialBack.show();

                } catch (Exception e) {

                }
                loadFbInterstitialBack();

            } else {
                advanceInterAd(activity);
                loadFbInterstitialBack();
            }
        } else {
            advanceInterAd(activity);
            loadFbInterstitialBack();
        }
    }

    /**
     * Shows admobInterstitial for the front chain. A new content callback is set on each call, so
     * the dismissal and failure handling belong to this show and use this activity for any
     * fallback.
     */
    public final void showAdmobInterstitial(final Activity activity, AdCallback cback) {
        callback = cback;
        if (admobInterstitial != null) {
            admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // A dismissal ends the front turn, so fix mode and rotation start over on the
                    // next turn.
                    interFixIndex = 0;
                    interRotation = 0;
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    // A failed show moves the front turn on to the next entry.
                    advanceInterAd(activity);
                    adError.getMessage();
                }

                @Override
                public void onAdShowedFullScreenContent() {

                }
            });

            admobInterstitial.show(activity);
            // A replacement load starts from the first id at once. admobInterstitial keeps
            // pointing at the shown ad until that load succeeds.
            loadAdmobInterstitial(0);
        } else {
            // No ad has loaded yet, so the turn falls back at once.
            advanceInterAd(activity);
        }
    }

    /**
     * Back-chain counterpart of showAdmobInterstitial, resetting backFixIndex and backRotation on
     * dismissal and falling back through advanceBackAd.
     */
    public final void showAdmobBackInterstitial(final Activity activity, AdCallback cback) {
        callback = cback;
        if (admobInterstitialBack != null) {
            admobInterstitialBack.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    backFixIndex = 0;
                    backRotation = 0;
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    advanceBackAd(activity);
                    adError.getMessage();
                }

                @Override
                public void onAdShowedFullScreenContent() {

                }
            });
            admobInterstitialBack.show(activity);
            // Starts the next back-chain load from the first id as soon as this one is on screen.
            loadAdmobInterstitialBack(0);
        } else {
            advanceBackAd(activity);
        }
    }


    /**
     * Called when a back-chain provider has no ad or fails. Fix mode walks forward from
     * backFixIndex and closes the turn at the list end without wrapping. Rotate mode counts steps
     * in backRotation, tries the entry fallbackEntry gives, and closes once the step count reaches
     * the length. Closing means dismissing the loader and calling the callback, which is also what
     * a one-entry list or an entry other than admob or fb gets.
     */
    public final void advanceBackAd(Activity activity) {
        if (AdvertPrefs.getAdvertString(activity, "inter_ad_back_type").equals("fix")) {
            if (backInterTypes.length > 1) {
                // With admob,fb,admob in fix mode and backFixIndex 0, the first failure tries 1
                // and the next tries 2. A further failure brings the index to 3, which resets it
                // to 0 and closes the turn.
                backFixIndex++;
                if (backFixIndex == backInterTypes.length) {
                    if (loaderDialog.isShowing()) {
                        loaderDialog.dismiss();
                    }
                    backFixIndex = 0;
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                } else {
                    if (backInterTypes[backFixIndex].equals("admob")) {
                        showAdmobBackInterstitial(activity, callback);
                    } else if (backInterTypes[backFixIndex].equals("fb")) {
                        showFbInterstitial(activity, callback);
                    } else {
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    }
                }
            } else {
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
        } else {
            if (backInterTypes.length > 1) {
                // With three entries and a turn that used index 1, so backInterIndex is 2, step 1
                // tries (2+2+1)%3 = 2 and step 2 tries (2+2+2)%3 = 0. Step 3 equals the length and
                // closes, so each entry has been tried once.
                backRotation++;
                if (backRotation == backInterTypes.length) {
                    if (loaderDialog.isShowing()) {
                        loaderDialog.dismiss();
                    }
                    backRotation = 0;
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                } else {
                    int next = fallbackEntry(backInterIndex, backRotation, backInterTypes.length);
                    if (backInterTypes[next].equals("admob")) {
                        showAdmobBackInterstitial(activity, callback);
                    } else if (backInterTypes[next].equals("fb")) {
                        showFbInterstitial(activity, callback);
                    } else {
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    }
                }
            } else {
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
        }
    }

    /**
     * The entry a rotate-mode fallback tries: it counts on by rotation from the entry the turn used
     * (the one before turnIndex, which the turn has already moved on), wrapping past the end.
     */
    private static int fallbackEntry(int turnIndex, int rotation, int length) {
        // Adding length before taking 1 keeps the sum non-negative when turnIndex is 0. For
        // example, turnIndex 0, rotation 1 and length 2 give (0+2-1+1)%2 = 0. That is the entry
        // after index 1, which the turn used before its index wrapped.
        return (turnIndex + length - 1 + rotation) % length;
    }

    /**
     * Front-chain counterpart of advanceBackAd. It reads inter_ad_type and moves interFixIndex or
     * interRotation; fix mode does not wrap, and rotate mode stops after as many steps as there
     * are entries.
     */
    public final void advanceInterAd(Activity activity) {
        if (AdvertPrefs.getAdvertString(activity, "inter_ad_type").equals("fix")) {
            if (interTypes.length > 1) {
                // With a two-entry list in fix mode, a failure at 0 tries entry 1. A failure at 1
                // brings the index to 2, which resets it, dismisses the loader and calls the
                // callback.
                interFixIndex++;
                if (interFixIndex == interTypes.length) {
                    if (loaderDialog.isShowing()) {
                        loaderDialog.dismiss();
                    }
                    interFixIndex = 0;
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                } else {
                    if (interTypes[interFixIndex].equals("admob")) {
                        showAdmobInterstitial(activity, callback);
                    } else if (interTypes[interFixIndex].equals("fb")) {
                        showFbInterstitialBack(activity, callback);
                    }
                }

            } else {
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
        } else {
            if (interTypes.length > 1) {
                interRotation++;
                if (interRotation == interTypes.length) {
                    if (loaderDialog.isShowing()) {
                        loaderDialog.dismiss();
                    }
                    interRotation = 0;
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                } else {
                    // interIndex may still equal the length here when the failure came back
                    // synchronously from showInterstitialByType; the modulo inside fallbackEntry
                    // maps it to the right entry.
                    int next = fallbackEntry(interIndex, interRotation, interTypes.length);
                    if (interTypes[next].equals("admob")) {
                        showAdmobInterstitial(activity, callback);
                    } else if (interTypes[next].equals("fb")) {
                        showFbInterstitialBack(activity, callback);
                    }
                }

            } else {
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
        }
    }


    /**
     * Front-chain entry point for a screen that wants an interstitial. With IsShowAds yes, it
     * refills interTypes and countries and picks the counter for the caller's location group. It
     * then either starts a turn through showInterstitialByType or reports straight back through
     * the callback.
     */
    public final void showInterstitialByCountry(final Activity activity, AdCallback cback) {
        // A new dialog per call ties the loader to this activity. The show and advance methods
        // call show, isShowing and dismiss on it, so it has to exist before any of them runs,
        // which is why it is built ahead of the interShowing check.
        loaderDialog = new Dialog(activity);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loaderDialog.setCancelable(false);
        loaderDialog.setContentView(R.layout.dialog_loader);
        // A call made while interShowing is set only clears the flag and returns without
        // calling cback.
        if (!interShowing) {
            // The flag is cleared only by the next call to this method or showInterstitial, so
            // successive calls alternate between taking a turn and returning at once.
            interShowing = true;
            callback = cback;
            // With ads off, the callback is called without a null check, so cback must be non-null
            // in that case.
            if (AdvertPrefs.getAdvertString(activity, "IsShowAds").equals("yes")) {
                interTypes = AdvertPrefs.getAdvertString(activity, "inter_change_type").split(",");
                countries = AdvertPrefs.getAdvertString(activity, "country_name").split(",");
                String countryName = LocationPrefs.getInstance(activity).getCountryName();
                String stateName = LocationPrefs.getInstance(activity).getStateName();
                String cityName = LocationPrefs.getInstance(activity).getCityName();

                // Listed locations use their own counter; every other location uses the general one.
                // The location is matched against every entry first, so the turn below runs once.
                boolean matched = false;
                for (int i = 0; i < countries.length; i++) {
                    // Matching ignores case but does not trim entries, so a space after a comma in
                    // country_name keeps that entry from matching. A null name simply fails to
                    // match.
                    matched |= countries[i].equalsIgnoreCase(countryName) || countries[i].equalsIgnoreCase(cityName) || countries[i].equalsIgnoreCase(stateName);
                }
                {
                    if (matched) {
                        // The threshold counts skipped calls. With country_counter 2, the counter
                        // reads 0, 1 and 2 over three calls: the first two only call the callback,
                        // and the third resets it and starts a turn. The setting must parse as an
                        // int, or parseInt throws.
                        if (interCountryCounter == Integer.parseInt(AdvertPrefs.getAdvertString(activity, "country_counter"))) {
                            interCountryCounter = 0;
                            showInterstitialByType(activity);
                        } else {
                            interCountryCounter++;
                            if (callback != null) {
                                callback.onAdClosed();
                            }
                        }
                    } else {
                        // Same scheme for locations that are not listed, with inter_count as the
                        // threshold.
                        if (interCounter == Integer.parseInt(AdvertPrefs.getAdvertString(activity, "inter_count"))) {
                            interCounter = 0;
                            showInterstitialByType(activity);

                        } else {
                            interCounter++;
                            if (callback != null) {
                                callback.onAdClosed();
                            }
                        }
                    }

                }

            } else {
                callback.onAdClosed();
            }
        } else {
            interShowing = false;
        }
    }

    /**
     * Counter gate for native slots, like the interstitial one but using native_country_count and
     * native_count. A skipped call leaves nativeView as it is and has no callback to notify. It
     * reads the shared context rather than an activity.
     */
    public final void selectNativeByCountry(ViewGroup nativeView, String nativeSize) {

        if (AdvertPrefs.getAdvertString(context, "IsShowAds").equals("yes")) {
            nativeTypes = AdvertPrefs.getAdvertString(context, "native_change_type").split(",");
            countries = AdvertPrefs.getAdvertString(context, "country_name").split(",");
            String countryName = LocationPrefs.getInstance(context).getCountryName();
            String stateName = LocationPrefs.getInstance(context).getStateName();
            String cityName = LocationPrefs.getInstance(context).getCityName();

            // The location is matched against every entry first, so the turn below runs once.
            boolean matched = false;
            for (int i = 0; i < countries.length; i++) {
                matched |= countries[i].equalsIgnoreCase(countryName) || countries[i].equalsIgnoreCase(cityName) || countries[i].equalsIgnoreCase(stateName);
            }
            {
                if (matched) {
                    // With native_country_count 0 the counter always equals the threshold, so
                    // every call from a listed location attempts a native ad.
                    if (nativeCountryCounter == Integer.parseInt(AdvertPrefs.getAdvertString(context, "native_country_count"))) {
                        nativeCountryCounter = 0;
                        showNative(context, nativeView, nativeSize);
                    } else {
                        nativeCountryCounter++;
                    }
                } else {
                    if (nativeCounter == Integer.parseInt(AdvertPrefs.getAdvertString(context, "native_count"))) {
                        nativeCounter = 0;
                        showNative(context, nativeView, nativeSize);
                    } else {
                        nativeCounter++;
                    }
                }
            }
        }
    }


    /**
     * Static, so it reads native_ad_type through the shared context while passing its own context
     * on for inflation. nativeTypes must already be filled by selectNativeByCountry.
     */
    public static void showNative(Context activity, ViewGroup nativeView, String nativeSize) {
        if (AdvertPrefs.getAdvertString(context, "native_ad_type").equals("fix")) {
            if (nativeTypes[nativeFixIndex].equals("admob")) {
                showAdmobNative(activity, nativeView, nativeSize);
            } else if (nativeTypes[nativeFixIndex].equals("fb")) {
                showFbNative(activity, nativeView, nativeSize);
            }
        } else {
            if (nativeTypes.length > 1) {
                // Unlike the interstitial chains, the wrap comes before the read. nativeIndex can
                // therefore equal the length between calls and during a fallback, and
                // fallbackEntry copes with both cases.
                if (nativeIndex == nativeTypes.length) {
                    nativeIndex = 0;
                }
                if (nativeTypes[nativeIndex].equals("admob")) {
                    nativeIndex++;
                    showAdmobNative(activity, nativeView, nativeSize);
                } else if (nativeTypes[nativeIndex].equals("fb")) {
                    nativeIndex++;
                    showFbNative(activity, nativeView, nativeSize);
                }
            } else {
                if (nativeTypes[nativeIndex].equals("admob")) {
                    showAdmobNative(activity, nativeView, nativeSize);
                } else if (nativeTypes[nativeIndex].equals("fb")) {
                    showFbNative(activity, nativeView, nativeSize);
                }
            }
        }
    }

    public static void loadFbBanner() {
        // Builds a new 50-high banner view on each call, so the field no longer points at the view
        // a caller may already have placed.
        fbBanner = new com.facebook.ads.AdView(context, AdvertPrefs.getAdvertString(context, "fb_banner_id"), AdSize.BANNER_HEIGHT_50);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                adError.getErrorMessage();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbBannerAd = ad;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        fbBanner.loadAd(fbBanner.buildLoadAdConfig().withAdListener(adListener).build());

    }

    @SuppressLint("MissingPermission")
    public static void loadAdmobBanner(int index) {
        // A new AdView is built on each attempt, so a retry with the next id replaces admobBanner
        // and the view that failed is dropped.
        final String adUnits[] = AdvertPrefs.getAdvertString(context, "admob_bannerid").split("\\$");
        admobBanner = new AdView(context);
        admobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        admobBanner.setAdUnitId(adUnits[index]);
        AdRequest adRequest = new AdRequest.Builder().build();

        admobBanner.loadAd(adRequest);

        admobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                admobBannerLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Retries stop after the last id. For example, with two ids, a failure on the
                // second leaves admobBannerLoaded false, so showAdmobBanner falls back.
                if (index <= adUnits.length - 1 && adUnits.length > 1 && index != adUnits.length - 1) {
                    loadAdmobBanner(index + 1);

                }
            }
        });
    }

    /**
     * Replaces fbNativeAd with a new object at once. Until it loads, isAdLoaded is false and
     * showFbNative falls back to the next provider.
     */
    public static void loadFbNative() {
        fbNativeAd = new com.facebook.ads.NativeAd(context, AdvertPrefs.getAdvertString(context, "fb_native_id"));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                adError.getErrorMessage();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbNativeAd = (NativeAd) ad;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        fbNativeAd.loadAd(
                fbNativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    @SuppressLint("MissingPermission")
    public static void loadAdmobNative(int index) {
        // admobNativeAd is written only on success. Each failure tries the next '$'-separated id,
        // up to the last one.
        String adUnits[] = AdvertPrefs.getAdvertString(context, "admob_nativeid").split("\\$");
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnits[index]);

        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                admobNativeAd = nativeAd;
            }
        });

        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (index <= adUnits.length - 1 && adUnits.length > 1 && index != adUnits.length - 1) {
                    loadAdmobNative(index + 1);

                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    public static void loadFbNativeBanner() {
        // Replaced on each call; the previous banner ad is no longer referenced here once this
        // runs.
        fbNativeBannerAd = new NativeBannerAd(context, AdvertPrefs.getAdvertString(context, "fb_native_banner_id"));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                adError.getErrorMessage();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbNativeBannerAd = (NativeBannerAd) ad;
                // showFbNativeBanner checks this flag rather than isAdLoaded, and clears it when
                // it uses the ad.
                nativeBannerLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        fbNativeBannerAd.loadAd(
                fbNativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Native ad shown in a banner slot. It works like showAdmobNative, but with no AdMob native it
     * moves the banner chain on through showBanner instead of the native chain. A new load from
     * the first id follows in both cases.
     */
    public static void showAdmobNativeFallback(Context context, ViewGroup nativeView, String nativeSize) {
        if (admobNativeAd != null) {
            NativeAdView adView;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is chosen by size: small, medium, or the full layout for any other value,
            // including an unknown one.
            if (nativeSize.equals("small")) {
                adView = (NativeAdView) inflater.inflate(R.layout.admob_small_native, null);
            } else if (nativeSize.equals("medium")) {
                adView = (NativeAdView) inflater.inflate(R.layout.admob_nativemedium, null);
            } else {
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native, null);
            }
            nativeView.setVisibility(View.VISIBLE);
            // The view is populated before it is attached; removeAllViews then clears any ad
            // already in the slot.
            populateAdmobNativeAd(admobNativeAd, adView, nativeSize);
            nativeView.removeAllViews();
            nativeView.addView(adView);
        } else {
            showBanner(nativeView);
        }
        loadAdmobNative(0);
    }

    /**
     * Shows the stored AdMob native in nativeView, or moves the native chain on when none has
     * loaded yet. It reloads from the first id either way.
     */
    public static void showAdmobNative(Context context, ViewGroup nativeView, String nativeSize) {
        if (admobNativeAd != null) {
            NativeAdView adView;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (nativeSize.equals("small")) {
                adView = (NativeAdView) inflater.inflate(R.layout.admob_small_native, null);
            } else if (nativeSize.equals("medium")) {
                adView = (NativeAdView) inflater.inflate(R.layout.admob_nativemedium, null);
            } else {
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native, null);
            }
            nativeView.setVisibility(View.VISIBLE);
            populateAdmobNativeAd(admobNativeAd, adView, nativeSize);
            nativeView.removeAllViews();
            nativeView.addView(adView);
        } else {
            // The native chain tries its next entry, which may call this method again for another
            // admob entry, bounded by the rotation or fix index.
            advanceNativeIndex(context, nativeView, nativeSize);
        }
        // The reload runs even when a fallback showed a different provider.
        loadAdmobNative(0);
    }

    /**
     * Shows fbNativeAd in a layout chosen by size if it has loaded, otherwise moves the native
     * chain on. A new load follows in every case.
     */
    public static void showFbNative(Context context, ViewGroup nativeView, String nativeSize) {
        if (fbNativeAd == null || !fbNativeAd.isAdLoaded()) {
            advanceNativeIndex(context, nativeView, nativeSize);
        } else {
            nativeView.setVisibility(View.VISIBLE);
            // Detaches the ad from any view it was registered with before binding it to a new
            // layout; populateFbNativeAd does the same.
            fbNativeAd.unregisterView();
            if (nativeSize.equals("small")) {
                NativeAdLayout adView = (NativeAdLayout) LayoutInflater.from(context).inflate(R.layout.fb_small_native_banner, null);
                // The layout is added to the slot before it is populated, the opposite order to
                // the AdMob path.
                nativeView.removeAllViews();
                nativeView.addView(adView);
                populateFbNativeAd(fbNativeAd, adView);
            } else if (nativeSize.equals("medium")) {
                NativeAdLayout adView = (NativeAdLayout) LayoutInflater.from(context).inflate(R.layout.fb_native_meduim, null);
                nativeView.removeAllViews();
                nativeView.addView(adView);
                populateFbNativeAd(fbNativeAd, adView);
            } else {
                NativeAdLayout adView = (NativeAdLayout) LayoutInflater.from(context).inflate(R.layout.fb_native, null);
                nativeView.removeAllViews();
                nativeView.addView(adView);
                populateFbNativeAd(fbNativeAd, adView);
            }
        }
        // Swaps a new, unloaded ad into fbNativeAd, so the next call needs that load to finish
        // before it can show anything.
        loadFbNative();


    }

    /**
     * Native counterpart of advanceBackAd over nativeTypes. When the list is used up, or has only
     * one entry, it resets and returns, leaving the slot as the failing method left it.
     */
    public static void advanceNativeIndex(Context context, ViewGroup nativeView, String nativeSize) {

        if (AdvertPrefs.getAdvertString(context, "native_ad_type").equals("fix")) {
            if (nativeTypes.length > 1) {
                // With admob,fb in fix mode and nativeFixIndex 0, a failure tries entry 1. A
                // failure there brings the index to 2, which resets it with nothing shown.
                nativeFixIndex++;
                if (nativeFixIndex == nativeTypes.length) {
                    nativeFixIndex = 0;
                } else {
                    if (nativeTypes[nativeFixIndex].equals("admob")) {
                        showAdmobNative(context, nativeView, nativeSize);
                    } else if (nativeTypes[nativeFixIndex].equals("fb")) {
                        showFbNative(context, nativeView, nativeSize);
                    }
                }
            }
        } else {

            if (nativeTypes.length > 1) {
                nativeRotation++;
                if (nativeRotation == nativeTypes.length) {
                    nativeRotation = 0;
                } else {
                    // nativeIndex has already moved past the entry this turn used, possibly up to
                    // the length; fallbackEntry counts on from the used entry.
                    int next = fallbackEntry(nativeIndex, nativeRotation, nativeTypes.length);
                    if (nativeTypes[next].equals("admob")) {
                        showAdmobNative(context, nativeView, nativeSize);
                    } else if (nativeTypes[next].equals("fb")) {
                        showFbNative(context, nativeView, nativeSize);
                    }
                }
            }
        }
    }


    @SuppressLint("MissingPermission")
    public static void showAdmobBanner(ViewGroup adContainer) {
        adContainer.setVisibility(View.VISIBLE);
        if (admobBannerLoaded) {
            if (admobBanner != null) {
                adContainer.removeAllViews();
                adContainer.addView(admobBanner);
                // Cleared before the reload so the next show waits for the new view's onAdLoaded.
                // loadAdmobBanner swaps a new view into admobBanner, so the one just placed stays
                // only in this container.
                admobBannerLoaded = false;
                loadAdmobBanner(0);
            } else {
                showBanner(adContainer);
            }
        } else {
            showBanner(adContainer);
        }
    }


    /**
     * Binds the ad's assets to the views of an inflated AdMob layout and colours them from
     * bg_color, btn_bg_color, btn_text_color and text_color. Color.parseColor throws on a value it
     * cannot parse. Each id looked up must exist in the chosen layout.
     */
    public static void populateAdmobNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView, String nativeSize) {
        if (!nativeSize.equals("small")) {
            // Only layouts other than small get a media view bound, stretched with FIT_XY.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.getMediaView().setImageScaleType(ImageView.ScaleType.FIT_XY);
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView((TextView) adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        RelativeLayout background = adView.findViewById(R.id.background);
        CardView cardView = adView.findViewById(R.id.btn);
        TextView btnText = adView.findViewById(R.id.ad_call_to_action);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);

        background.setBackgroundColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "bg_color")));
        cardView.setCardBackgroundColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "btn_bg_color")));
        btnText.setTextColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "btn_text_color")));
        headline.setTextColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "text_color")));
        body.setTextColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "text_color")));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body or call to action is made INVISIBLE, which keeps its space in the layout,
        // while a missing icon below is set to GONE.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Medium layouts skip the icon; small and full ones show it when the ad has one.
        if (!nativeSize.equals("medium")) {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating
                    (nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view has been set, so the SDK registers all of them with this
        // ad.
        adView.setNativeAd(nativeAd);

        // A successful populate ends the native turn: fix mode starts at the first entry again and
        // the rotation count is cleared.
        nativeFixIndex = 0;
        nativeRotation = 0;
    }

    /**
     * Binds an Audience Network native ad to its layout, adds the AdChoices view, colours the
     * views from the same settings as the AdMob path and registers the clickable views. It ends
     * the native turn the same way.
     */
    public static void populateFbNativeAd(NativeAd nativeAd, NativeAdLayout adView) {
        nativeAd.unregisterView();
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices view goes first in its container, replacing whatever an earlier populate
        // put there.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adView);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        CardView cardView = adView.findViewById(R.id.btn);
        NativeAdLayout adsView = adView.findViewById(R.id.ad_unit);

        cardView.setCardBackgroundColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "btn_bg_color")));
        nativeAdCallToAction.setTextColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "btn_text_color")));
        sponsoredLabel.setTextColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "text_color")));
        nativeAdBody.setTextColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "text_color")));
        nativeAdSocialContext.setTextColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "text_color")));
        nativeAdTitle.setTextColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "text_color")));
        adsView.setBackgroundColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "bg_color")));
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Only the title and the call to action respond to clicks; the media and icon views are
        // passed separately below.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

        nativeFixIndex = 0;
        nativeRotation = 0;
    }


    /**
     * Builds the small native banner layout for fbNativeBannerAd, styles it from the colour
     * settings and registers it for clicks. Without a loaded ad, the banner chain moves on through
     * showBanner. It uses the shared context, not one from the caller.
     */
    public static void showFbNativeBanner(final ViewGroup adContainer) {
        adContainer.setVisibility(View.VISIBLE);
        if (nativeBannerLoaded) {
            if (fbNativeBannerAd != null) {
                Context context = AdManager.context;
                NativeAdLayout adView = (NativeAdLayout) LayoutInflater.from(context).inflate(R.layout.fb_small_native_banner, null);
                adContainer.addView(adView);
                fbNativeBannerAd.unregisterView();
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(context, fbNativeBannerAd, adView);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                CardView cardView = adView.findViewById(R.id.btn);
                NativeAdLayout adsView = adView.findViewById(R.id.ad_unit);

                adsView.setBackgroundColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "bg_color")));
                cardView.setCardBackgroundColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "btn_bg_color")));
                nativeAdCallToAction.setTextColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "btn_text_color")));
                sponsoredLabel.setTextColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "text_color")));
                nativeAdBody.setTextColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "text_color")));
                nativeAdSocialContext.setTextColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "text_color")));
                nativeAdTitle.setTextColor(Color.parseColor(AdvertPrefs.getAdvertString(context, "text_color")));
                nativeAdTitle.setText(fbNativeBannerAd.getAdvertiserName());
                nativeAdBody.setText(fbNativeBannerAd.getAdBodyText());
                nativeAdSocialContext.setText(fbNativeBannerAd.getAdSocialContext());
                nativeAdCallToAction.setVisibility(fbNativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(fbNativeBannerAd.getAdCallToAction());
                sponsoredLabel.setText(fbNativeBannerAd.getSponsoredTranslation());

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                fbNativeBannerAd.registerViewForInteraction(
                        adView,
                        nativeAdIcon,
                        clickableViews);
                // Cleared before the next load, so a call made before that load completes falls
                // back instead of reusing this ad.
                nativeBannerLoaded = false;
                loadFbNativeBanner();
            } else {
                showBanner(adContainer);
            }
        } else {
            showBanner(adContainer);
        }
    }

    /**
     * Places the loaded Audience Network banner view, or moves the banner chain on when no banner
     * load has succeeded yet.
     */
    public static void showFbBanner(ViewGroup adContainer) {
        adContainer.setVisibility(View.VISIBLE);
        // fbBannerView keeps the view placed here after loadFbBanner swaps a new, unloaded view
        // into fbBanner.
        fbBannerView = fbBanner;
        if (fbBannerView != null && fbBannerAd != null) {
            adContainer.removeAllViews();
            adContainer.addView(fbBannerView);
            loadFbBanner();
        } else {
            showBanner(adContainer);
        }
    }

    /**
     * Uses the same fix and rotate scheme as the interstitials, keyed by banner_ad_type.
     * banneradstype equal to banner shows a plain banner; any other value shows a native ad in the
     * slot, sized by nativeAdsType for AdMob. bannerTypes must already be filled by
     * selectBannerByCountry.
     */
    public final void showBannerByType(ViewGroup adContainer) {
        // banneradstype is read in each branch, so a change of that setting takes effect on the
        // next call.
        if (AdvertPrefs.getAdvertString(context, "banner_ad_type").equals("fix")) {
            if (bannerTypes[bannerFixIndex].equals("admob")) {
                if (AdvertPrefs.getAdvertString(context, "banneradstype").equals("banner")) {
                    showAdmobBanner(adContainer);
                } else {

                    showAdmobNativeFallback(context, adContainer, AdvertPrefs.getAdvertString(context, "nativeAdsType"));
                }
            } else if (bannerTypes[bannerFixIndex].equals("fb")) {
                if (AdvertPrefs.getAdvertString(context, "banneradstype").equals("banner")) {
                    showFbBanner(adContainer);
                } else {
                    showFbNativeBanner(adContainer);

                }
            }
        } else {
            if (bannerTypes.length > 1) {
                // As in showNative, the wrap comes before the read, so bannerIndex may equal the
                // length when showBanner later computes a fallback.
                if (bannerIndex == bannerTypes.length) {
                    bannerIndex = 0;
                }
                if (bannerTypes[bannerIndex].equals("admob")) {
                    bannerIndex++;
                    if (AdvertPrefs.getAdvertString(context, "banneradstype").equals("banner")) {
                        showAdmobBanner(adContainer);
                    } else {
                        showAdmobNativeFallback(context, adContainer, AdvertPrefs.getAdvertString(context, "nativeAdsType"));
                    }
                } else if (bannerTypes[bannerIndex].equals("fb")) {
                    bannerIndex++;
                    if (AdvertPrefs.getAdvertString(context, "banneradstype").equals("banner")) {
                        showFbBanner(adContainer);
                    } else {
                        showFbNativeBanner(adContainer);
                    }
                }
            } else {
                if (bannerTypes[bannerIndex].equals("admob")) {
                    if (AdvertPrefs.getAdvertString(context, "banneradstype").equals("banner")) {
                        showAdmobBanner(adContainer);
                    } else {
                        showAdmobNativeFallback(context, adContainer, AdvertPrefs.getAdvertString(context, "nativeAdsType"));
                    }
                } else if (bannerTypes[bannerIndex].equals("fb")) {
                    if (AdvertPrefs.getAdvertString(context, "banneradstype").equals("banner")) {

                        showFbBanner(adContainer);
                    } else {
                        showFbNativeBanner(adContainer);
                    }
                }
            }
        }
    }

    /**
     * Banner-slot fallback after a provider had nothing to show. It follows the native chain's
     * rules on bannerFixIndex and bannerRotation, and shows the next entry as a plain banner or a
     * native ad according to banneradstype. A used-up or one-entry list just resets.
     */
    public static void showBanner(ViewGroup adContainer) {
        if (AdvertPrefs.getAdvertString(context, "banner_ad_type").equals("fix")) {
            if (bannerTypes.length > 1) {
                bannerFixIndex++;
                if (bannerFixIndex == bannerTypes.length) {
                    bannerFixIndex = 0;
                } else {
                    if (bannerTypes[bannerFixIndex].equals("admob")) {
                        if (AdvertPrefs.getAdvertString(context, "banneradstype").equals("banner")) {
                            showAdmobBanner(adContainer);
                        } else {
                            showAdmobNativeFallback(context, adContainer, AdvertPrefs.getAdvertString(context, "nativeAdsType"));
                        }
                    } else if (bannerTypes[bannerFixIndex].equals("fb")) {
                        if (AdvertPrefs.getAdvertString(context, "banneradstype").equals("banner")) {
                            showFbBanner(adContainer);
                        } else {
                            showFbNativeBanner(adContainer);

                        }
                    }
                }

            }

        } else {
            if (bannerTypes.length > 1) {
                // For example, with admob,fb after a turn that used index 0, bannerIndex is 1.
                // Step 1 tries (1+2-1+1)%2 = 1, which is fb, and if that fails too, step 2 equals
                // the length and resets.
                bannerRotation++;
                if (bannerRotation == bannerTypes.length) {
                    bannerRotation = 0;
                } else {
                    int next = fallbackEntry(bannerIndex, bannerRotation, bannerTypes.length);
                    if (bannerTypes[next].equals("admob")) {
                        if (AdvertPrefs.getAdvertString(context, "banneradstype").equals("banner")) {
                            showAdmobBanner(adContainer);
                        } else {
                            showAdmobNativeFallback(context, adContainer, AdvertPrefs.getAdvertString(context, "nativeAdsType"));
                        }
                    } else if (bannerTypes[next].equals("fb")) {
                        if (AdvertPrefs.getAdvertString(context, "banneradstype").equals("banner")) {
                            showFbBanner(adContainer);
                        } else {

                            showFbNativeBanner(adContainer);

                        }
                    }
                }
            }
        }

    }

    /**
     * Counter gate for banner slots using banner_country_count and banner_count. It fills
     * bannerTypes before any banner show runs, and a skipped call leaves the container untouched.
     */
    public final void selectBannerByCountry(final ViewGroup adContainter) {
        if (AdvertPrefs.getAdvertString(context, "IsShowAds").equals("yes")) {
            bannerTypes = AdvertPrefs.getAdvertString(context, "banner_change_type").split(",");
            countries = AdvertPrefs.getAdvertString(context, "country_name").split(",");
            String countryName = LocationPrefs.getInstance(context).getCountryName();
            String stateName = LocationPrefs.getInstance(context).getStateName();
            String cityName = LocationPrefs.getInstance(context).getCityName();

            // The location is matched against every entry first, so the turn below runs once.
            boolean matched = false;
            for (int i = 0; i < countries.length; i++) {
                matched |= countries[i].equalsIgnoreCase(countryName) || countries[i].equalsIgnoreCase(cityName) || countries[i].equalsIgnoreCase(stateName);
            }
            {
                if (matched) {
                    // With banner_country_count 1, calls from a listed location alternate between
                    // a skipped call and one that places a banner.
                    if (bannerCountryCounter == Integer.parseInt(AdvertPrefs.getAdvertString(context, "banner_country_count"))) {
                        bannerCountryCounter = 0;
                        showBannerByType(adContainter);
                    } else {
                        bannerCountryCounter++;
                    }
                } else {
                    if (bannerCounter == Integer.parseInt(AdvertPrefs.getAdvertString(context, "banner_count"))) {
                        bannerCounter = 0;
                        showBannerByType(adContainter);
                    } else {
                        bannerCounter++;
                    }
                }
            }
        }

    }

    /**
     * General front-chain entry point. It has the same dialog setup, interShowing toggle and
     * counters as showInterstitialByCountry.
     */
    public final void showInterstitial(Activity activity, AdCallback cback) {
        loaderDialog = new Dialog(activity);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loaderDialog.setCancelable(false);
        loaderDialog.setContentView(R.layout.dialog_loader);
        if (!interShowing) {
            interShowing = true;
            callback = cback;
            if (AdvertPrefs.getAdvertString(activity, "IsShowAds").equals("yes")) {
                // all_screen_inter must also be yes here. showInterstitialByCountry skips this check and
                // otherwise follows the same steps.
                if (AdvertPrefs.getAdvertString(activity, "all_screen_inter").equals("yes")) {
                    interTypes = AdvertPrefs.getAdvertString(activity, "inter_change_type").split(",");
                    countries = AdvertPrefs.getAdvertString(activity, "country_name").split(",");
                    String countryName = LocationPrefs.getInstance(activity).getCountryName();
                    String stateName = LocationPrefs.getInstance(activity).getStateName();
                    String cityName = LocationPrefs.getInstance(activity).getCityName();

                    // The location is matched against every entry first, so the turn below runs once.
                    boolean matched = false;
                    for (int i = 0; i < countries.length; i++) {
                        matched |= countries[i].equalsIgnoreCase(countryName) || countries[i].equalsIgnoreCase(cityName) || countries[i].equalsIgnoreCase(stateName);
                    }
                    {
                        if (matched) {
                            if (interCountryCounter == Integer.parseInt(AdvertPrefs.getAdvertString(activity, "country_counter"))) {
                                interCountryCounter = 0;
                                showInterstitialByType(activity);
                            } else {
                                interCountryCounter++;
                                if (callback != null) {
                                    callback.onAdClosed();
                                }
                            }
                        } else {
                            if (interCounter == Integer.parseInt(AdvertPrefs.getAdvertString(activity, "inter_count"))) {
                                interCounter = 0;
                                showInterstitialByType(activity);
                            } else {
                                interCounter++;
                                if (callback != null) {
                                    callback.onAdClosed();
                                }
                            }
                        }
                    }
                } else {
                    // all_screen_inter off: the caller continues at once. The callback is used
                    // without a null check, so cback must be non-null here.
                    callback.onAdClosed();
                }
            } else {
                // Ads off: cback must be non-null here too.
                callback.onAdClosed();
            }
        } else {
            interShowing = false;
        }

    }

    /**
     * Back-press counterpart of showInterstitial. It has no interShowing guard, so every call
     * goes through the counter. The thresholds are inter_back_country_counter and
     * back_inter_count.
     */
    public final void showBackInterstitialByCountry(Activity activity, AdCallback cback) {
        // The dialog is rebuilt on this activity because showFbInterstitial and advanceBackAd may
        // show or dismiss it during the turn.
        loaderDialog = new Dialog(activity);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loaderDialog.setCancelable(false);
        loaderDialog.setContentView(R.layout.dialog_loader);
        callback = cback;
        if (AdvertPrefs.getAdvertString(activity, "IsShowAds").equals("yes")) {
            // Fills backInterTypes, which showBackInterstitial and advanceBackAd index; it must be
            // done before either runs.
            backInterTypes = AdvertPrefs.getAdvertString(activity, "inter_change_back_type").split(",");
            countries = AdvertPrefs.getAdvertString(activity, "country_name").split(",");
            String countryName = LocationPrefs.getInstance(activity).getCountryName();
            String stateName = LocationPrefs.getInstance(activity).getStateName();
            String cityName = LocationPrefs.getInstance(activity).getCityName();

            // The location is matched against every entry first, so the turn below runs once.
            boolean matched = false;
            for (int i = 0; i < countries.length; i++) {
                matched |= countries[i].equalsIgnoreCase(countryName) || countries[i].equalsIgnoreCase(cityName) || countries[i].equalsIgnoreCase(stateName);
            }
            {
                if (matched) {
                    // With inter_back_country_counter 1, listed locations get a back-press ad on
                    // every second call. The skipped call reports straight back through the
                    // callback.
                    if (interBackCountryCounter == Integer.parseInt(AdvertPrefs.getAdvertString(activity, "inter_back_country_counter"))) {
                        interBackCountryCounter = 0;
                        showBackInterstitial(activity);
                    } else {
                        interBackCountryCounter++;
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    }
                } else {
                    // Same scheme for locations that are not listed, with back_inter_count as the
                    // threshold; the setting must parse as an int.
                    if (backInterCounter == Integer.parseInt(AdvertPrefs.getAdvertString(activity, "back_inter_count"))) {
                        backInterCounter = 0;
                        showBackInterstitial(activity);
                    } else {
                        backInterCounter++;
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    }
                }
            }
        } else {
            // With ads off, cback must be non-null, since it is called without a check.
            callback.onAdClosed();
        }

    }
}
