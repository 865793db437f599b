// Stand-in for Google Mobile Ads (AdMob): com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd (type only; never loaded).
package com.google.android.gms.ads.rewardedinterstitial;

public abstract class RewardedInterstitialAd {
}
