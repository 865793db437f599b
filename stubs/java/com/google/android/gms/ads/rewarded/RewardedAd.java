// Stand-in for Google Mobile Ads (AdMob): com.google.android.gms.ads.rewarded.RewardedAd (type only; never loaded).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAd {
}
