/*
 * Runs the activity under Robolectric as a JUnit test, driven from the command line. The keys
 * system property is a space-separated list in which each word is pause, resume or a key name.
 * After each step it runs the pending main-looper tasks and prints the current scene. During play
 * it also prints the player's position, the HUD text and the three flags; the engine's music and
 * sound volumes are printed on every line.
 */
package com.ixlevex.superbros.mario.lamgis3e.game;

import android.view.KeyEvent;

import com.ixlevex.superbros.mario.lamgis3e.game.manager.ResourcesManager;
import com.ixlevex.superbros.mario.lamgis3e.game.manager.SceneManager;
import com.ixlevex.superbros.mario.lamgis3e.game.scene.GameScene;

import java.time.Duration;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

// The start, not part of the suite (see the README): GameMarioActivity under Robolectric, then the
// keys of -Dkeys, printing the game after each step.
@RunWith(RobolectricTestRunner.class)
public class GameLauncher
{
  @Test
  public void run()
  {
    ShadowLog.stream = System.out;
    ActivityController<GameMarioActivity> controller = Robolectric.buildActivity(GameMarioActivity.class).setup();
    GameMarioActivity activity = controller.get();
    print("start");
    // Two seconds of looper time let the splash give way to the menu.
    shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
    print("2 s later");
    // With no property the split yields one empty word, which presses nothing and only prints once
    // more.
    for (String key : System.getProperty("keys", "").trim().split("\\s+"))
    {
      if (key.equals("pause"))
        controller.pause();
      else if (key.equals("resume"))
        controller.resume();
      else if (!key.isEmpty())
      {
        // A word is a key code name without its prefix; for example, DPAD_RIGHT gives
        // KEYCODE_DPAD_RIGHT.
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
        activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
      }
      shadowOf(activity.getMainLooper()).idle();
      print(key);
    }
  }

  private static void print(String pStep)
  {
    ResourcesManager resources = ResourcesManager.getInstance();
    // gameScene is null outside play, which skips the game part of the line. The HUD's first child
    // is the lives text that GameScene attaches.
    GameScene game = resources.gameScene;
    System.out.println(pStep + " -> " + SceneManager.getInstance().getCurrentScene().getClass().getSimpleName()
            + (game == null ? "" : " x " + game.player.getX() + " y " + game.player.getY() + " "
            + ((Text) resources.camera.getHUD().getChildByIndex(0)).getText() + " dead " + game.player.dead
            + " finished " + game.levelFinished + " paused " + game.paused) + " volumes "
            + resources.engine.getMusicManager().getMasterVolume() + " " + resources.engine.getSoundManager().getMasterVolume());
  }
}
