/*
 * Robolectric tests of the game activity together with its scenes. Each test starts the activity,
 * advances the main looper past the splash, then drives it with key presses, activity pause and
 * resume, and values written into the app's shared preferences. Results are read back from the
 * scene manager, the resources singleton, the preferences and the log tag Trace, under which the
 * ad calls are logged. The managers are singletons that outlive a test, so the fields a game sets
 * are reset before each test.
 */
package com.ixlevex.superbros.mario.lamgis3e.game;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.ixlevex.superbros.mario.lamgis3e.game.manager.ResourcesManager;
import com.ixlevex.superbros.mario.lamgis3e.game.manager.SceneManager;
import com.ixlevex.superbros.mario.lamgis3e.game.scene.*;

import java.security.MessageDigest;
import java.time.Duration;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.*;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameMarioActivityTest
{
  private final ResourcesManager resources = ResourcesManager.getInstance();
  private ActivityController<GameMarioActivity> controller;
  private GameMarioActivity activity;

  @Before
  public void clearManagers()
  {
    this.resources.gameScene = null;
    this.resources.lvlSelectScene = null;
    this.resources.gameFinishedInApp = false;
  }

  private SharedPreferences shared()
  {
    // The same file that the activity's getShared opens: named after the package, in mode 0.
    return RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0);
  }

  // Saves the settings given as name, value pairs, starts the activity and waits past the splash.
  private void start(String... pSettings)
  {
    SharedPreferences.Editor editor = shared().edit();
    // pSettings must have an even length, and each pair is saved as a string; numeric settings are
    // written through shared() directly instead.
    for (int i = 0; i < pSettings.length; i += 2)
      editor.putString(pSettings[i], pSettings[i + 1]);
    editor.commit();
    this.controller = Robolectric.buildActivity(GameMarioActivity.class).setup();
    this.activity = this.controller.get();
    // 2000 ms passes the splash, which the first test shows ending between 1900 and 2100 ms.
    idle(2000);
  }

  private void idle(long pMillis)
  {
    shadowOf(this.activity.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
  }

  private void keys(int... pKeyCodes)
  {
    for (int code : pKeyCodes)
      assertFalse(this.activity.onKeyDown(code, new android.view.KeyEvent(ACTION_DOWN, code)));
  }

  private BaseScene scene()
  {
    return SceneManager.getInstance().getCurrentScene();
  }

  private long logged(String pMessage)
  {
    // Counts log lines whose message matches exactly.
    return ShadowLog.getLogsForTag("Trace").stream().filter(l -> l.msg.equals(pMessage)).count();
  }

  private String lives()
  {
    return ((Text) this.resources.camera.getHUD().getChildByIndex(0)).getText().toString();
  }

  @Test
  public void startShowsTheSplashThenTheMenuOnce()
  {
    // Set up without start so that the splash can be timed from setup.
    this.activity = Robolectric.buildActivity(GameMarioActivity.class).setup().get();
    Engine engine = this.activity.getEngine();
    EngineOptions options = engine.getEngineOptions();
    BoundCamera camera = (BoundCamera) options.getCamera();
    assertEquals(ScreenOrientation.LANDSCAPE_FIXED, options.getScreenOrientation());
    assertEquals(WakeLockOptions.SCREEN_ON, options.getWakeLockOptions());
    assertTrue(options.getAudioOptions().needsMusic && options.getAudioOptions().needsSound);
    assertTrue(options.getTouchOptions().needsMultiTouch && options.getRenderOptions().dithering && !camera.isBoundsEnabled());
    // Only the area is checked: 1200 × 704.
    assertEquals(1200 * 704, camera.getWidth() * camera.getHeight(), 0);
    // Integer division gives a frame length of 16 ms.
    assertEquals(1000 / 60, engine.getFrameLength());
    assertSame(engine, this.resources.engine);
    assertSame(scene(), engine.getScene());
    idle(1900);
    assertTrue(scene() instanceof SplashScene);
    idle(200);
    BaseScene menu = scene();
    assertTrue(menu instanceof MainMenuScene);
    assertSame(menu, engine.getScene());
    // One child means PLAY only, because MORE_GAME is not set.
    assertEquals(1, menu.getChildCount());
    // Three more seconds leave the menu in place, so the splash gives way only once.
    idle(3000);
    assertSame(menu, scene());
  }

  @Test
  public void fullScreenOnFocusAndOnASystemUiChange()
  {
    start();
    View decor = this.activity.getWindow().getDecorView();
    // Zeroing the flags first means the value checked must come from the activity: once on focus,
    // once through the system UI visibility change.
    decor.setSystemUiVisibility(0);
    this.activity.onWindowFocusChanged(true);
    assertEquals(5894, decor.getSystemUiVisibility());
    decor.setSystemUiVisibility(0);
    decor.dispatchSystemUiVisibilityChanged(0);
    assertEquals(5894, decor.getSystemUiVisibility());
  }

  @Test
  public void keysGoToTheCurrentScene()
  {
    start();
    keys(KEYCODE_ENTER);
    assertTrue(scene() instanceof LevelSelectScene);
    keys(KEYCODE_BACK);
    assertTrue(scene() instanceof MainMenuScene);
    // With no current scene, Back and Enter must neither throw nor finish the activity.
    SceneManager.getInstance().setScene(null);
    keys(KEYCODE_BACK, KEYCODE_ENTER);
    assertFalse(this.activity.isFinishing());
  }

  @Test
  public void menuOpensMoreGamesAndQuits()
  {
    // com.one is installed and com.two is not; choosing MORE GAMES is expected to open the market
    // page of com.two.
    PackageInfo installed = new PackageInfo();
    installed.packageName = "com.one";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
    start("MORE_GAME", "com.one, com.two");
    assertEquals(2, scene().getChildCount());
    keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
    assertEquals("market://details?id=com.two", shadowOf(this.activity).getNextStartedActivity().getDataString());
    keys(KEYCODE_BACK);
    assertTrue(this.activity.isFinishing());
  }

  @Test
  public void worldSelectUnlocksByProgressOrFreeLock()
  {
    shared().edit().putInt("unlocked", 2).commit();
    start();
    keys(KEYCODE_ENTER, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT);
    BaseScene worlds = scene();
    // With 2 saved, two Right presses clamp at index 1, which is highlighted (blue 0), while world
    // 3 stays grey (0.5).
    assertEquals(0, worlds.getChildByIndex(1).getBlue(), 0);
    assertEquals(0.5F, worlds.getChildByIndex(2).getBlue(), 0);
    shared().edit().putString("freeLock", "true").commit();
    // Pause and resume must pick up freeLock. Right then reaches world 3, whose row "##.#.#.#.##F"
    // has 8 tiles, so with the player the scene has 9 children.
    this.controller.pause().resume();
    keys(KEYCODE_DPAD_RIGHT, KEYCODE_ENTER);
    assertEquals(GameScene.LEVELS[2].replace(".", "").length() + 1, this.resources.gameScene.getChildCount());
  }

  @Test
  public void playLosesLivesEndsTheGameAndReachesTheGoal()
  {
    start();
    keys(KEYCODE_ENTER);
    // Each round starts world 1 and steps right twice onto the gap at column 2; Enter then goes
    // back to the world select. The saved lives go 2, 1, then 3 once none are left.
    for (int left = 2; left >= 0; left--)
    {
      keys(KEYCODE_ENTER, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT);
      assertTrue(this.resources.gameScene.player.dead);
      assertEquals(left > 0 ? left : 3, shared().getInt("lives", 0));
      keys(KEYCODE_ENTER);
    }
    assertEquals(2, logged("Interstitial shown: lose"));
    assertEquals(1, logged("Interstitial shown: over"));
    assertTrue(this.resources.gameFinishedInApp);
    // A new game: the jump path 0→1→3→4→6→7 lands only on ground in "##.##.##F", and the final
    // Right reaches the goal at column 8.
    keys(KEYCODE_ENTER, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_UP, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_UP, KEYCODE_DPAD_RIGHT);
    GameScene game = this.resources.gameScene;
    assertEquals(game.player.getX() + 32, this.resources.camera.getCenterX(), 0);
    keys(KEYCODE_DPAD_RIGHT);
    assertTrue(game.levelFinished && !game.player.dead && !this.resources.gameFinishedInApp);
    assertEquals(2, shared().getInt("unlocked", 0));
    assertEquals(1, logged("Interstitial shown: win"));
  }

  @Test
  public void pauseOnlyMidPlay()
  {
    start();
    // Back pauses the game, and Right is then ignored, so x stays 0.
    keys(KEYCODE_ENTER, KEYCODE_ENTER, KEYCODE_BACK, KEYCODE_DPAD_RIGHT);
    GameScene game = this.resources.gameScene;
    assertTrue(game.paused);
    assertEquals(0, game.player.getX(), 0);
    assertEquals(1, logged("Interstitial shown: pause"));
    keys(KEYCODE_ENTER, KEYCODE_DPAD_RIGHT);
    assertEquals(64, game.player.getX(), 0);
    // Pausing the activity while the game is paused keeps it paused and mutes music and sound.
    this.controller.pause();
    assertTrue(game.paused);
    assertEquals(0, this.activity.getEngine().getMusicManager().getMasterVolume(), 0);
    assertEquals(0, this.activity.getEngine().getSoundManager().getMasterVolume(), 0);
    this.controller.resume();
    // Enter and Right end on the gap at column 2, and pausing the activity after that death leaves
    // paused false.
    keys(KEYCODE_ENTER, KEYCODE_DPAD_RIGHT);
    this.controller.pause();
    assertFalse(game.paused);
  }

  @Test
  public void resumeRestoresVolumesAndRereadsLivesUntilTheGameIsOver()
  {
    shared().edit().putFloat("sound_effects", 0.5F).commit();
    start();
    keys(KEYCODE_ENTER, KEYCODE_ENTER);
    // Written mid-game, so resume must re-read it and show LIVES 1.
    shared().edit().putInt("lives", 1).commit();
    this.controller.pause().resume();
    assertEquals(0.25F, this.activity.getEngine().getMusicManager().getMasterVolume(), 0);
    assertEquals(0.5F, this.activity.getEngine().getSoundManager().getMasterVolume(), 0);
    assertEquals("LIVES 1", lives());
    keys(KEYCODE_ENTER, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT);
    // The fall stores 3 for the next game, so LIVES 0 after resume shows the lives are no longer
    // re-read once the game is over.
    this.controller.pause().resume();
    assertEquals("LIVES 0", lives());
  }

  @Test
  public void adsLoadMoveTheHudAndShowWhereListed()
  {
    // The banner is on and interstitials are listed only for start and pause, so lose logs
    // nothing.
    start("YOUR_AD_UNIT_ID", "banner", "ADMOB_LOCATION", "start pause");
    assertEquals(1, logged("Interstitial shown: start"));
    assertEquals(1, logged("Rewarded video shown: begin"));
    assertEquals(1, logged("========== AdsExecute loadDone"));
    // 50 is the banner height that AdsExecute gives at the test display's density.
    assertEquals(50, this.activity.padYBanner(), 0);
    keys(KEYCODE_ENTER, KEYCODE_ENTER);
    assertEquals(50, this.resources.camera.getHUD().getY(), 0);
    View banner = ((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildAt(1);
    // A taller banner must move the HUD once it is laid out again.
    banner.getLayoutParams().height = 80;
    banner.requestLayout();
    idle(100);
    assertEquals(80, this.resources.camera.getHUD().getY(), 0);
    this.activity.actionUtils("lose");
    assertEquals(0, logged("Interstitial shown: lose"));
    // The banner stays visible until HIDE_BANER is true; after that it is gone and the offset is
    // 0. Back then pauses the game, which shows the banner again.
    this.activity.HideBanner();
    assertEquals(View.VISIBLE, banner.getVisibility());
    shared().edit().putString("HIDE_BANER", "true").commit();
    this.activity.HideBanner();
    assertEquals(View.GONE, banner.getVisibility());
    assertEquals(0, this.activity.padYBanner(), 0);
    keys(KEYCODE_BACK);
    assertEquals(View.VISIBLE, banner.getVisibility());
  }

  @Test
  public void settingsHaveDefaultsAndSavedValues()
  {
    start();
    GameMarioActivity a = this.activity;
    String id = "ca-app-pub-0000000000000000";
    assertEquals("over lose win pause|disable|begin|" + id + "/0000000000|" + id + "/0000000000|" + id + "~0000000000",
            String.join("|", a.getAdsLocation(), a.getBanerAds(), a.getRewardVideoAdsLocation(), a.getRewardAds(), a.getInterAds(), a.getAppAdsId()));
    assertEquals("00000000-0000-0000-0000-000000000000|disable|false",
            String.join("|", a.getOneSignalAppId(), a.getGoogleAnalytics(), a.isWebView()));
    assertFalse(a.isFreeLock() || a.visibleMoreGame() || a.getAdsPosition() != 0);
    // The ad location is returned untrimmed, while the OneSignal id is trimmed.
    shared().edit().putString("ADMOB_LOCATION", " win ").putString("ONE_SIGNAL_APP_ID", " id ").commit();
    assertEquals(" win |id", a.getAdsLocation() + "|" + a.getOneSignalAppId());
  }

  @Test
  public void offlineTheAdsFailToLoad()
  {
    ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    // With no active network, the activity reports itself offline, the load fails with code 2, and
    // loadDone never comes.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    start();
    assertFalse(this.activity.isConnected());
    assertEquals(1, logged("onAdFailedToLoad onAdLoaded errorCode 2"));
    assertEquals(0, logged("========== AdsExecute loadDone"));
  }

  @Test
  public void keyHashLoggedAndAFailureIgnored() throws Exception
  {
    Application application = RuntimeEnvironment.getApplication();
    PackageInfo info = shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName());
    // The logged key hash is the SHA digest of the signature bytes, Base64-encoded with flag 0.
    // Without signatures, a second start must still reach the menu.
    info.signatures = new Signature[] { new Signature(new byte[] { 1, 2 }) };
    start();
    String hash = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(new byte[] { 1, 2 }), 0);
    assertEquals(hash, ShadowLog.getLogsForTag("KeyHash:").get(0).msg);
    info.signatures = null;
    start();
    assertTrue(scene() instanceof MainMenuScene);
  }
}
