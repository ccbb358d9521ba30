// Stand-in for the ads library's Utils (not served): asks the package manager and opens the market.
package com.bussiness.gosa.haiz.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class Utils
{
  public static boolean isAppInstalled(Context pContext, String pPackageName)
  {
    try
    {
      pContext.getPackageManager().getPackageInfo(pPackageName, 0);
      return true;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      return false;
    }
  }

  public static void openMarket(Context pContext, String pPackageName)
  {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pPackageName));
    pContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
