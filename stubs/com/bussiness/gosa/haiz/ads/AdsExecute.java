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
  // The error code that Google Mobile Ads reports for a failed network request.
  public static final int ERROR_CODE_NETWORK_ERROR = 2;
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
      this.listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
      return;
    }
    if (!"disable".equals(this.activity.getBanerAds()))
    {
      this.banner = new AdView(this.activity);
      int height = Math.round(50 * this.activity.getResources().getDisplayMetrics().density);
      int gravity = this.activity.getAdsPosition() == 0 ? Gravity.TOP : Gravity.BOTTOM;
      this.activity.addContentView(this.banner, new FrameLayout.LayoutParams(-1, height, gravity));
      this.banner.addOnLayoutChangeListener(new View.OnLayoutChangeListener()
      {
        public void onLayoutChange(View pView, int l, int t, int r, int b, int ol, int ot, int or, int ob)
        {
          pView.removeOnLayoutChangeListener(this);
          AdsExecute.this.listener.onAdLoaded(AdsExecute.this.banner);
        }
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
