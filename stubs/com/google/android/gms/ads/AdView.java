// Stand-in for Google Mobile Ads' AdView (an ad service, not rebuilt): an empty banner View.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
  public AdView(Context pContext)
  {
    super(pContext);
  }
}
