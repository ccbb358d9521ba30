// Stand-in for the ads library's AdsListener (an ad service, not rebuilt).
package com.bussiness.gosa.haiz.ads;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public interface AdsListener
{
  void onAdLoaded(AdView adView);

  void loadDone();

  void onAdLoaded(InterstitialAd interstitialAd);

  void onAdLoaded(RewardedVideoAd rewardedVideoAd);

  void onAdFailedToLoad(int errorCode);
}
