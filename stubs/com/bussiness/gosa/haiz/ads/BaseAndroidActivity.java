// Stand-in for the ads library's BaseAndroidActivity (an ad service, not rebuilt): the game
// activity's settings, and the members of it that AdsExecute calls.
package com.bussiness.gosa.haiz.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.andengine.ui.activity.BaseGameActivity;

public abstract class BaseAndroidActivity extends BaseGameActivity
{
  protected void onCreate(Bundle pSavedInstanceState)
  {
    super.onCreate(pSavedInstanceState);
    intitActivityController();
  }

  public SharedPreferences getShared()
  {
    return getSharedPreferences(getPackageName(), 0);
  }

  protected abstract void intitActivityController();

  public abstract boolean isConnected();

  public abstract String getBanerAds();

  public abstract String getInterAds();

  public abstract String getRewardAds();

  public abstract String getAdsLocation();

  public abstract String getRewardVideoAdsLocation();

  public abstract int getAdsPosition();
}
