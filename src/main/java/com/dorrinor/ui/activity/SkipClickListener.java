/*
 * Handles clicks on the intro's skip button. It marks the intro as seen, then leaves at once for
 * subscribers, or after an interstitial closes for everyone else. Leaving means DorriNorActivity
 * when the intro came from the splash, and going back otherwise.
 */
package com.dorrinor.ui.activity;

import android.content.Context;
import android.view.View;

import com.dorrinor.core.session.SessionManager;

import ads.AdManager;

class SkipClickListener
        implements View.OnClickListener {
    public final HowToUseActivity owner;

    public SkipClickListener(HowToUseActivity the_owner) {
        owner = (the_owner);
    }

    /**
     * Reached from ConsentSuccessListener.onAdClosed through invokeSkipCallback once the
     * interstitial closes.
     */
    private void onSkipAdClosed(Boolean ignored) {
        AdManager.interShowing = (false);
        if (owner.fromsplash) {
            owner.nextActivity();
        } else {
            owner.onBackPressed();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Writes the same flag that NextStepClickListener writes on the last page, so skipping
        // also ends the intro for later launches.
        owner.sharedPreferencess = owner.getSharedPreferences("my_pref_first", Context.MODE_PRIVATE);
        owner.editor = owner.sharedPreferencess.edit();
        owner.editor.putBoolean("is_first_time", false);
        owner.editor.apply();

        if (SessionManager.getInstance().getSubscription()) {
            if (owner.fromsplash) {
                owner.nextActivity();
            } else {
                owner.onBackPressed();
            }
        } else {
            AdManager.getInstance(owner).showInterstitialByCountry(owner, new ConsentSuccessListener(this));
        }
    }

    public static void invokeSkipCallback(SkipClickListener listener) {
        listener.onSkipAdClosed(Boolean.TRUE);
    }
}
