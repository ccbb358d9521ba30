/*
 * AndEngine game activity that sets up a fixed-landscape 1200x704 camera and a 60 fps engine,
 * hands loading to ResourcesManager and SceneManager, and forwards keys and lifecycle events to
 * whatever scenes exist. Startup runs onCreateEngineOptions, then onCreateEngine,
 * onCreateResources (which prepares ResourcesManager), onCreateScene (splash) and onPopulateScene,
 * where a one-shot two-second timer swaps in the menu scene. Ads go through an AdsExecute built in
 * intitActivityController; its listener stores the banner height in padYbaner, which padYBanner
 * and GameScene.updatePositionByAds then use. Most ad and feature settings are strings read from
 * getShared() preferences, each with a fallback default.
 */
package com.ixlevex.superbros.mario.lamgis3e.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.bussiness.gosa.haiz.ads.AdsExecute;
import com.bussiness.gosa.haiz.ads.AdsListener;
import com.bussiness.gosa.haiz.ads.BaseAndroidActivity;
import com.bussiness.gosa.haiz.ads.Trace;
import com.bussiness.gosa.haiz.ads.Utils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.ixlevex.superbros.mario.lamgis3e.game.manager.ResourcesManager;
import com.ixlevex.superbros.mario.lamgis3e.game.manager.SceneManager;
import com.ixlevex.superbros.mario.lamgis3e.game.scene.GameScene;

import java.io.IOException;
import java.security.MessageDigest;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.ui.IGameInterface;

public class GameMarioActivity extends BaseAndroidActivity
{
  /**
   * Built in onCreateEngineOptions and passed to ResourcesManager in onCreateResources, so it
   * exists before any resources load.
   */
  private BoundCamera camera;
  /**
   * Once-only flag: the first interstitial load sets it, so actionUtils("start") runs at most once
   * per activity instance; isRewardShow does the same for rewarded ads.
   */
  private boolean isShow;
  private boolean isRewardShow;
  private static boolean FB_PUSH;
  public static boolean LOAD_FROM_WEB_VIEW;
  /**
   * Banner height taken from the last loaded AdView; it stays 0 until a banner loads.
   */
  private float padYbaner;
  private AdsExecute adsExecute;

  static
  {
    FB_PUSH = false;
    LOAD_FROM_WEB_VIEW = false;
  }

  public GameMarioActivity()
  {
    this.isShow = false;
    this.isRewardShow = false;
    this.padYbaner = 0.0F;
  }

  protected void onCreate(Bundle pSavedInstanceState)
  {
    super.onCreate(pSavedInstanceState);
    // Reapplies the fullscreen flags whenever system UI visibility changes, for example when the
    // bars reappear after a swipe.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
      getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener()
      {
        public void onSystemUiVisibilityChange(int pVisibility)
        {
          GameMarioActivity.this.checkFullScreeen();
        }
      });
    }
  }

  public synchronized void onWindowFocusChanged(boolean pHasWindowFocus)
  {
    super.onWindowFocusChanged(pHasWindowFocus);
    // Fullscreen is reapplied only when focus is gained, such as after a dialog closes, not when
    // it is lost.
    if (pHasWindowFocus) {
      checkFullScreeen();
    }
  }

  void checkFullScreeen()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Immersive sticky fullscreen with hidden navigation and status bars
      getWindow().getDecorView().setSystemUiVisibility(5894);
    }
  }

  public Engine onCreateEngine(EngineOptions pEngineOptions)
  {
    // Caps engine updates at 60 per second.
    return new LimitedFPSEngine(pEngineOptions, 60);
  }

  public EngineOptions onCreateEngineOptions()
  {
    try
    {
      // Logs a Base64 SHA digest of each signing certificate under the "KeyHash:" tag; any failure
      // is swallowed so engine setup still continues.
      PackageInfo info = getPackageManager().getPackageInfo(
              getPackageName(),
              PackageManager.GET_SIGNATURES);
      for (Signature signature : info.signatures)
      {
        MessageDigest md = MessageDigest.getInstance("SHA");
        md.update(signature.toByteArray());
        // Base64.DEFAULT appends a trailing newline to the logged hash.
        Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
      }
    }
    catch (Exception e) {}
    // Bounds are disabled so the camera can move freely, and FillResolutionPolicy stretches the
    // 1200x704 view to fill the screen whatever its aspect ratio.
    this.camera = new BoundCamera(0.0F, 0.0F, 1200.0F, 704.0F);
    this.camera.setBoundsEnabled(false);
    EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), this.camera);
    // If any setting throws, the options are still returned with the settings applied before the
    // failure.
    try
    {
      engineOptions.getAudioOptions().setNeedsMusic(true);
      engineOptions.getAudioOptions().setNeedsSound(true);
      engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
      engineOptions.getTouchOptions().setNeedsMultiTouch(true);
      engineOptions.getRenderOptions().setDithering(true);
    }
    catch (Exception e) {}
    return engineOptions;
  }

  public void setAdVisible(boolean pVisible) {}

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    try
    {
      // Back goes to the scene's onBackKeyPressed and every other key to onKeyPressed; an
      // exception, such as having no current scene yet, is swallowed and false is returned.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
      } else
        SceneManager.getInstance().getCurrentScene().onKeyPressed(keyCode, event);
    }
    catch (Exception e) {}
    return false;
  }

  protected void onPause()
  {
    super.onPause();
    try
    {
      // Mutes music and sound while paused; onResume restores both levels from preferences.
      this.mEngine.getMusicManager().setMasterVolume(0.0F);
      this.mEngine.getSoundManager().setMasterVolume(0.0F);
    }
    catch (Exception e) {}
    // Pauses the running level only when the player is alive, the level isn't finished and the
    // store isn't open.
    if (ResourcesManager.getInstance().gameScene != null)
      if ((!ResourcesManager.getInstance().gameScene.player.dead)
              && (!ResourcesManager.getInstance().gameScene.levelFinished)
              && (!ResourcesManager.getInstance().storeOpened)) {
        ResourcesManager.getInstance().gameScene.pauseScene();
      }
  }

  protected synchronized void onResume()
  {
    super.onResume();
    try
    {
      // Music defaults to 0.25 and effects to 1.0 when "sound_music" and "sound_effects" are not
      // stored.
      this.mEngine.getMusicManager().setMasterVolume(getShared().getFloat("sound_music", 0.25F));
      this.mEngine.getSoundManager().setMasterVolume(getShared().getFloat("sound_effects", 1.0F));
    }
    catch (Exception e) {}
    // Each block is skipped if its scene hasn't been built yet; billing events are refreshed only
    // while gameFinishedInApp is false.
    if (ResourcesManager.getInstance().gameScene != null)
    {
      if (!ResourcesManager.getInstance().gameFinishedInApp) {
        ResourcesManager.getInstance().gameScene.updateInAppBillingEvents();
      }

    }
    if (ResourcesManager.getInstance().lvlSelectScene != null)
    {
      ResourcesManager.getInstance().lvlSelectScene.updateUnlockedWorlds();
    }
  }

  public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
          throws IOException
  {
    // This must finish before the callback, since onCreateScene runs next and relies on the
    // prepared manager.
    ResourcesManager.prepareManager(this.mEngine, this, this.camera, getVertexBufferObjectManager());
    pOnCreateResourcesCallback.onCreateResourcesFinished();
  }

  public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
          throws IOException
  {
    SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
  }

  public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
          throws IOException
  {
    this.mEngine.registerUpdateHandler(new FPSLogger());
    // One-shot two-second timer: it unregisters itself and then creates the menu scene, so the
    // splash stays up about two seconds after population.
    this.mEngine.registerUpdateHandler(new TimerHandler(2.0F, false, new ITimerCallback()
    {
      public void onTimePassed(TimerHandler pTimerHandler)
      {
        GameMarioActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler);
        SceneManager.getInstance().createMenuScene();
      }
    }));
    pOnPopulateSceneCallback.onPopulateSceneFinished();
  }

  protected void onDestroy()
  {
    // Ends the whole process here, so the code after this call in the method does not run and the
    // next launch starts with fresh static state.
    System.exit(0);
    super.onDestroy();
  }

  protected void onStop()
  {
    super.onStop();
  }

  public boolean isConnected()
  {
    ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo netInfo = cm.getActiveNetworkInfo();

    // A null active network counts as disconnected.
    return (netInfo != null) && (netInfo.isConnected());
  }

  public void achievementsButtonClick() {}

  public void leaderboardsButtonClick() {}

  public void actionUtils(String pWhere)
  {
    // Ignored until intitActivityController has created adsExecute.
    if (this.adsExecute != null)
      this.adsExecute.actionUtils(pWhere);
  }

  public void onBackPressed()
  {
    // Back presses that reach the activity are passed to adsExecute.quit with null.
    this.adsExecute.quit(null);
  }

  public void buildParams(Uri.Builder pBuilder) {}

  public String getAdsLocation()
  {
    // trim applies only to the default literal; a stored value is returned as saved.
    return getShared().getString("ADMOB_LOCATION", "over lose win pause".trim());
  }

  public String getBanerAds()
  {
    return getBanerAds(getShared());
  }

  public static String getBanerAds(SharedPreferences share) {
    // Static so code holding only a SharedPreferences can read it; returns "disable" when the key
    // is absent.
    return share.getString("YOUR_AD_UNIT_ID", "disable".trim());
  }

  public String getRewardVideoAdsLocation()
  {
    // Unlike the banner and interstitial getters, this one trims the stored value as well as the
    // default.
    return getShared().getString("ADMOB_REWARD_LOCATION", "begin").trim();
  }

  public String getRewardAds()
  {
    return getShared().getString("ADMOB_REWARD_ID", "ca-app-pub-0000000000000000/0000000000").trim();
  }

  public String getInterAds()
  {
    return getShared().getString("YOUR_AD_INTERSTITIAL_ID", "ca-app-pub-0000000000000000/0000000000".trim());
  }

  public static String getOneSignalAppIdStatic(SharedPreferences share)
  {
    return share.getString("ONE_SIGNAL_APP_ID", "00000000-0000-0000-0000-000000000000").trim();
  }

  public String getAppAdsId()
  {
    return getShared().getString("APP_ADS_ID", "ca-app-pub-0000000000000000~0000000000".trim());
  }

  public String getGoogleAnalytics()
  {
    return getShared().getString("ANALYTICS", "disable").trim();
  }

  public String getOneSignalAppId()
  {
    return getOneSignalAppIdStatic(getShared());
  }

  public int getAdsPosition()
  {
    // Always returns 0.
    return 0;
  }

  protected void intitActivityController()
  {
    // Banner loads store the height and reposition the game scene; the first interstitial load
    // triggers actionUtils("start") and the first rewarded load triggers
    // actionUtilsRewarad("begin"); failures are only logged.
    this.adsExecute = new AdsExecute(this, new AdsListener()
    {
      public void onAdLoaded(AdView adView)
      {
        GameMarioActivity.this.padYbaner = adView.getHeight();
        Trace.d("Ad loaded: " + adView.getHeight());
        // Repositioning happens only when a GameScene exists; before that, the stored height is
        // applied later through padYBanner.
        if ((ResourcesManager.getInstance().gameScene != null)
                && ((ResourcesManager.getInstance().gameScene instanceof GameScene)))
          ResourcesManager.getInstance().gameScene.updatePositionByAds();
      }

      public void loadDone()
      {
        Trace.d("========== AdsExecute loadDone");
      }

      public void onAdLoaded(InterstitialAd interstitialAd)
      {
        Trace.e("AdmobInterstitial onAdLoaded");
        if (!GameMarioActivity.this.isShow)
        {
          GameMarioActivity.this.isShow = true;
          GameMarioActivity.this.adsExecute.actionUtils("start");
        }
      }

      public void onAdLoaded(RewardedVideoAd rewardedVideoAd)
      {
        Trace.e("RewardedVideoAd onAdLoaded");
        if (!GameMarioActivity.this.isRewardShow)
        {
          GameMarioActivity.this.isRewardShow = true;
          GameMarioActivity.this.adsExecute.actionUtilsRewarad("begin");
        }
      }

      public void onAdFailedToLoad(int errorCode)
      {
        Trace.e("onAdFailedToLoad onAdLoaded errorCode " + errorCode);
      }
    });
  }

  protected String isWebView()
  {
    return getShared().getString("WEB_VIEW", "false").trim();
  }

  private String getMoreGameLink()
  {
    return getShared().getString("MORE_GAME", "disable").trim();
  }

  private boolean isHideBanner()
  {
    // Only the exact text "true" after trimming counts; any other value, including a missing key,
    // gives false.
    return "true".equals(getShared().getString("HIDE_BANER", "false").trim());
  }

  public boolean isFreeLock()
  {
    return "true".equals(getShared().getString("freeLock", "false").trim());
  }

  public float padYBanner()
  {
    // With a 150-pixel banner loaded and HIDE_BANER set to "true", this returns 0; with it unset,
    // it returns 150.
    return isHideBanner() ? 0.0F : this.padYbaner;
  }

  public void HideBanner()
  {
    // Acts only when HIDE_BANER is "true" and adsExecute exists; otherwise the call does nothing,
    // and ShowBanner follows the same rule.
    if (isHideBanner())
      if (this.adsExecute != null)
        this.adsExecute.hideBanner();
  }

  public void ShowBanner()
  {
    if (isHideBanner())
      if (this.adsExecute != null)
        this.adsExecute.showBanner();
  }

  public boolean visibleMoreGame()
  {
    // The button shows unless the preference is empty or "disable", which is also the default.
    return (getMoreGameLink() != null) && (!getMoreGameLink().equals("")) && (!getMoreGameLink().equals("disable"));
  }

  // Opens the store page of the first listed package that isn't installed yet
  public void moreGameButtonClick()
  {
    // The list is comma-separated; for "a.b, c.d" with a.b installed, the store opens for c.d, and
    // if every package is installed nothing opens.
    for (String pk : getMoreGameLink().split(","))
      if (!Utils.isAppInstalled(this, pk.trim()))
      {
        Utils.openMarket(this, pk.trim());
        break;
      }
  }

  /**
   * An instance field with the value 0 that hides the inherited Context.MODE_PRIVATE constant
   * inside this class.
   */
  public final int MODE_PRIVATE = 0;
}
