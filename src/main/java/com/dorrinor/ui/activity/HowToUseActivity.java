/*
 * Intro screen that pages through three slides, asks the User Messaging Platform for consent, and
 * may show a banner. The page listener keeps seleted_pos and the dot and skip views in step with
 * the page on screen. NextStepClickListener and SkipClickListener receive this activity, change
 * those same public fields, and leave through nextActivity or onBackPressed, with fromsplash
 * choosing between the two. Consent success leads to loadConsentForm, and canRequestAds being true
 * leads to initializeMobileAdsSdk.
 */
package com.dorrinor.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorrinor.R;
import com.dorrinor.ui.adapter.HowtoUsePagerAdapter;
import com.dorrinor.ui.fragment.BaseFragment;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.AdManager;
import adstate.AdsHelper;
import app.advert.AdvertPrefs;

public class HowToUseActivity extends AppCompatActivity {


    public static boolean permite;
    public SharedPreferences sharedPreferencess;
    public SharedPreferences.Editor editor;
    public ViewPager viewpager1;
    public ImageView iv_dot;

    public ImageView btnNextStep;

    public ImageView txt_skip;
    /**
     * Taken from the "fromsplash" extra, false when absent. When true, leaving opens
     * DorriNorActivity; otherwise it goes back.
     */
    public Boolean fromsplash;
    /**
     * Index of the page on screen, 0 to 2, written by onPageSelected and read by the click
     * listeners to choose their step.
     */
    int seleted_pos = 0;
    private HowtoUsePagerAdapter adapter;
    public Dialog permission_dialog, seting_dialog;
    public boolean ifPer = false;

    private ConsentInformation consentInformation;
    /**
     * These three arrays hold one drawable per slide, in slide order, and are given to the pager
     * adapter together.
     */
    private int[] dec;
    private int[] flag;
    private int[] textDetails;
    private ActivityResultLauncher<Intent> resultHandler = null;

    public static void ignoreFormError(FormError formError) {
    }

    /**
     * Static path used by ConsentSuccessListener and the anonymous success listener to reach the
     * private loadConsentForm.
     */
    public static void showConsentFormIfRequired(HowToUseActivity activity) {
        activity.loadConsentForm();
    }

    @SuppressLint("WrongConstant")
    private void startIntent() {
        Intent mainIntent = new Intent(HowToUseActivity.this, DorriNorActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so pressing back in
        // DorriNorActivity does not return to the intro.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
        finish();
    }

    /**
     * Guard that lets the ads SDK start run at most once, although both onCreate and the consent
     * form callback can call it.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_how_to_use);

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The update runs asynchronously: its result arrives in one of the listeners while
        // onCreate carries on.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        showConsentFormIfRequired(HowToUseActivity.this);
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        ignoreFormError(formError);
                    }
                });

        // Checked at once as well as after the form, so consent already obtained earlier lets ads
        // start without waiting for the update.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }

        fromsplash = getIntent().getBooleanExtra("fromsplash", false);

        dec = new int[]{R.drawable.img_text1, R.drawable.img_text2, R.drawable.img_text3};
        flag = new int[]{R.drawable.dec_img1, R.drawable.dec_img2, R.drawable.dec_img3};
        textDetails = new int[]{R.drawable.img_text_details1, R.drawable.img_text_detail2, R.drawable.img_text_detail3};

        // The banner is shown only for users who are not ad free and when both stored advert
        // settings are "yes".
        if (!AdsHelper.isAdFree()) {
            if (AdvertPrefs.getAdvertString(this, "IsShowAds").equals("yes")) {
                if (AdvertPrefs.getAdvertString(this, "isBanner").equals("yes")) {
                    AdManager.getInstance(this).selectBannerByCountry(findViewById(R.id.native_banner));
                }
            }
        }
        ifPer = false;

        viewpager1 = findViewById(R.id.viewpager1);
        adapter = new HowtoUsePagerAdapter(HowToUseActivity.this, dec, flag, textDetails);
        viewpager1.setAdapter(adapter);
        // The listener is added before txt_skip and iv_dot are looked up; it touches them only
        // when a page is selected later.
        viewpager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                seleted_pos = position;
                // Skip stays visible on the first two pages and is hidden on the last; positions
                // above 2 change nothing.
                if (position == 0) {
                    txt_skip.setVisibility(View.VISIBLE);
                    iv_dot.setImageResource(R.drawable.dot_1);
                } else if (position == 1) {
                    iv_dot.setImageResource(R.drawable.dot_2);
                    txt_skip.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    iv_dot.setImageResource(R.drawable.dot_3);
                    txt_skip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        txt_skip = (ImageView) findViewById(R.id.txt_skip);

        btnNextStep = (ImageView) findViewById(R.id.lin_next);

        iv_dot = (ImageView) findViewById(R.id.iv_dot);

        // Both click listeners receive this activity and work on its public fields.
        btnNextStep.setOnClickListener(new NextStepClickListener(this));

        txt_skip.setOnClickListener(new SkipClickListener(this));

    }

    /**
     * Package-level path for the click listeners to reach the private startIntent.
     */
    final void nextActivity() {
        startIntent();
    }

    public void startBusinessIntent(BaseFragment fragment) {
        Intent mainIntent = new Intent(HowToUseActivity.this, BaseFragmentActivity.class);
        // The fragment travels as an intent extra, so BaseFragmentActivity receives it under
        // "EXTRA_FRAGMENT_SIGNUP".
        mainIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        startActivity(mainIntent);
        finish();
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first call sees false and goes past this
        // check.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
    }

    private void loadConsentForm() {
        // Shows the form only when the consent status requires it. The callback runs when the form
        // closes or when no form was needed, and it checks canRequestAds, not the error argument.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this,
                loadAndShowError ->
                {
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }
                });
    }

}
