/*
 * Main menu with PLAY, plus MORE GAMES when visibleMoreGame is true. Up and Down move the
 * highlight, Enter or the D-pad centre acts on it, and Back goes to the activity's onBackPressed.
 */
package com.ixlevex.superbros.mario.lamgis3e.game.scene;

import android.view.KeyEvent;

import com.ixlevex.superbros.mario.lamgis3e.game.manager.SceneManager;

public class MainMenuScene extends BaseScene
{
  public void createScene()
  {
    this.items.add(addText(600, 300, "PLAY"));
    if (this.activity.visibleMoreGame())
      this.items.add(addText(600, 400, "MORE GAMES"));
    select(0, this.items.size());
  }

  public void onBackKeyPressed()
  {
    this.activity.onBackPressed();
  }

  public void onKeyPressed(int pKeyCode, KeyEvent pEvent)
  {
    if (pKeyCode == KeyEvent.KEYCODE_DPAD_UP || pKeyCode == KeyEvent.KEYCODE_DPAD_DOWN)
      select(this.selected + (pKeyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1), this.items.size());
    else if (pKeyCode == KeyEvent.KEYCODE_ENTER || pKeyCode == KeyEvent.KEYCODE_DPAD_CENTER)
    {
      // Index 0 is always PLAY. select clamps to the items present, so any other index can only be
      // MORE GAMES.
      if (this.selected == 0)
        SceneManager.getInstance().loadLevelSelectScene();
      else
        this.activity.moreGameButtonClick();
    }
  }
}
