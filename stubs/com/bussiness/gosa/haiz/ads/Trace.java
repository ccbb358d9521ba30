// Stand-in for the ads library's Trace (not served): logs under one tag.
package com.bussiness.gosa.haiz.ads;

import android.util.Log;

public class Trace
{
  public static final String TAG = "Trace";

  public static void d(String pMessage)
  {
    Log.d(TAG, pMessage);
  }

  public static void e(String pMessage)
  {
    Log.e(TAG, pMessage);
  }
}
