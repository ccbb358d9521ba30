// Stand-in for Google Mobile Ads' RewardedVideoAd (an ad service, not rebuilt): shows nothing.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd
{
}
