// Stand-in for Google Mobile Ads' RewardedVideoAd (an ad service, not rebuilt).
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd
{
}
