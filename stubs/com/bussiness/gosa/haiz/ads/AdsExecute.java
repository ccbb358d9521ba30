// Stand-in for the ads library's AdsExecute (an ad service, not rebuilt): a banner View and ads that
// show nothing; what would be shown is logged through Trace.
package com.bussiness.gosa.haiz.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Arrays;

public class AdsExecute
{
  private final BaseAndroidActivity activity;
  private final AdsListener listener;
  private AdView banner;

  public AdsExecute(BaseAndroidActivity pActivity, AdsListener pListener)
  {
    this.activity = pActivity;
    this.listener = pListener;
    // Loads once the caller holds this object, as a real network load would.
    new Handler(Looper.getMainLooper()).post(this::load);
  }

  private void load()
  {
    if (!this.activity.isConnected())
    {
      // 2: Google Mobile Ads' error code for a failed network request.
      this.listener.onAdFailedToLoad(2);
      return;
    }
    if (!"disable".equals(this.activity.getBanerAds()))
    {
      this.banner = new AdView(this.activity);
      int height = Math.round(50 * this.activity.getResources().getDisplayMetrics().density);
      int gravity = this.activity.getAdsPosition() == 0 ? Gravity.TOP : Gravity.BOTTOM;
      this.activity.addContentView(this.banner, new FrameLayout.LayoutParams(-1, height, gravity));
      // Reported once laid out, and again if its height changes.
      this.banner.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) ->
      {
        if (b - t != ob - ot)
          this.listener.onAdLoaded(this.banner);
      });
    }
    Trace.d("Interstitial loaded: " + this.activity.getInterAds());
    this.listener.onAdLoaded(new InterstitialAd(this.activity));
    Trace.d("Rewarded ad loaded: " + this.activity.getRewardAds());
    this.listener.onAdLoaded(new RewardedVideoAd() {});
    this.listener.loadDone();
  }

  public void actionUtils(String pWhere)
  {
    if (lists(this.activity.getAdsLocation(), pWhere))
      Trace.d("Interstitial shown: " + pWhere);
  }

  public void actionUtilsRewarad(String pWhere)
  {
    if (lists(this.activity.getRewardVideoAdsLocation(), pWhere))
      Trace.d("Rewarded video shown: " + pWhere);
  }

  private static boolean lists(String pPlaces, String pWhere)
  {
    return Arrays.asList(pPlaces.trim().split("\\s+")).contains(pWhere);
  }

  public void hideBanner()
  {
    if (this.banner != null)
      this.banner.setVisibility(View.GONE);
  }

  public void showBanner()
  {
    if (this.banner != null)
      this.banner.setVisibility(View.VISIBLE);
  }

  public void quit(Runnable pAfterQuit)
  {
    this.activity.finish();
  }
}
