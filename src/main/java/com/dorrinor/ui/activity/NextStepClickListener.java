/*
 * Handles clicks on the intro's next button, choosing the step from the current page. On pages 0
 * and 1 it moves to the next page, at once for ad-free users, otherwise after an interstitial
 * closes. On page 2 it records that the intro was seen and leaves, after an interstitial unless a
 * subscription is active. Each ad-closed path clears AdManager.interShowing before it updates the
 * views.
 */
package com.dorrinor.ui.activity;

import android.content.Context;
import android.view.View;

import com.dorrinor.R;
import com.dorrinor.core.session.SessionManager;

import ads.AdManager;
import adstate.AdsHelper;

class NextStepClickListener
        implements View.OnClickListener {
    public final HowToUseActivity owner;

    public NextStepClickListener(HowToUseActivity the_owner) {
        owner = (the_owner);
    }

    /**
     * Runs after the page 0 ad closes. It reads seleted_pos again at that moment, so it advances
     * from whatever page is current then.
     */
    private void onFirstPageAdClosed(Boolean ignored) {
        AdManager.interShowing = (false);
        owner.viewpager1.setCurrentItem(owner.seleted_pos + 1);
        owner.iv_dot.setImageResource(R.drawable.dot_2);
        owner.txt_skip.setVisibility(View.VISIBLE);
    }

    /**
     * Reached from WrappedBillingListener.onAdClosed through invokeSecondPageCallback; it shows
     * dot 3 and hides skip for the last page.
     */
    private void onSecondPageAdClosed(Boolean ignored) {
        AdManager.interShowing = (false);
        owner.viewpager1.setCurrentItem(owner.seleted_pos + 1);
        owner.iv_dot.setImageResource(R.drawable.dot_3);

        owner.txt_skip.setVisibility(View.INVISIBLE);
    }

    /**
     * Reached from SubscriptionFlowListener.onAdClosed; it leaves the same way as the subscribed
     * branch of onClick.
     */
    private void onLastPageAdClosed(Boolean ignored) {
        AdManager.interShowing = (false);
        owner.txt_skip.setVisibility(View.INVISIBLE);
        if (owner.fromsplash) {
            owner.nextActivity();
        } else {
            owner.onBackPressed();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (owner.seleted_pos == 0) {

            // Pages 0 and 1 check ad-free status, while page 2 checks the subscription instead.
            if (AdsHelper.isAdFree())
            {
                owner.viewpager1.setCurrentItem(owner.seleted_pos + 1);
                owner.iv_dot.setImageResource(R.drawable.dot_2);
                owner.txt_skip.setVisibility(View.VISIBLE);
            }
            else
            {
                AdManager.getInstance(owner).showInterstitialByCountry(owner, () -> onFirstPageAdClosed(Boolean.TRUE));
            }
        } else if (owner.seleted_pos == 1) {
            if (AdsHelper.isAdFree()) {
                owner.viewpager1.setCurrentItem(owner.seleted_pos + 1);
                owner.iv_dot.setImageResource(R.drawable.dot_3);

                owner.txt_skip.setVisibility(View.INVISIBLE);
            }
            else {
                AdManager.getInstance(owner).showInterstitialByCountry(owner, new WrappedBillingListener(this));
            }
        } else if (owner.seleted_pos == 2) {
            // Setting is_first_time to false in my_pref_first means SplashActivity no longer sends
            // later launches to this intro.
            owner.sharedPreferencess = owner.getSharedPreferences("my_pref_first", Context.MODE_PRIVATE);
            owner.editor = owner.sharedPreferencess.edit();
            owner.editor.putBoolean("is_first_time", false);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the flag is set before the screen is left.
            owner.editor.apply();

            if (SessionManager.getInstance().getSubscription()) {
                owner.txt_skip.setVisibility(View.INVISIBLE);
                if (owner.fromsplash) {
                    owner.nextActivity();
                } else {
                    owner.onBackPressed();
                }
            } else {
                AdManager.getInstance(owner).showInterstitialByCountry(owner, new SubscriptionFlowListener(this));
            }
        }
    }

    /**
     * Static bridges that let the ad callback classes reach the private page handlers.
     */
    public static void invokeSecondPageCallback(NextStepClickListener listener) {
        listener.onSecondPageAdClosed(Boolean.TRUE);
    }

    public static void invokeThirdPageCallback(NextStepClickListener listener) {
        listener.onLastPageAdClosed(Boolean.TRUE);
    }
}
