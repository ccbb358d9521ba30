// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
  public InterstitialAd(Context pContext)
  {
  }
}
