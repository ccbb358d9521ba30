/*
 * Shows one WORLD label per level in a row. Left and Right move among the unlocked worlds, Enter
 * starts the selected world, and Back returns to the menu. The unlocked count comes from the
 * shared preferences, or covers every world when isFreeLock is true.
 */
package com.ixlevex.superbros.mario.lamgis3e.game.scene;

import android.view.KeyEvent;

import com.ixlevex.superbros.mario.lamgis3e.game.manager.SceneManager;

public class LevelSelectScene extends BaseScene
{
  private int unlocked;

  public void createScene()
  {
    for (int i = 0; i < GameScene.LEVELS.length; i++)
      this.items.add(addText(150 + 300 * i, 352, "WORLD " + (i + 1)));
    updateUnlockedWorlds();
  }

  public void updateUnlockedWorlds()
  {
    // When run again on a shown scene, this keeps the current choice, clamped to the new count.
    // The default of 1 leaves only the first world open.
    this.unlocked = this.activity.isFreeLock() ? this.items.size() : this.activity.getShared().getInt("unlocked", 1);
    select(this.selected, this.unlocked);
  }

  public void onBackKeyPressed()
  {
    SceneManager.getInstance().createMenuScene();
  }

  public void onKeyPressed(int pKeyCode, KeyEvent pEvent)
  {
    if (pKeyCode == KeyEvent.KEYCODE_DPAD_LEFT || pKeyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
      select(this.selected + (pKeyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1), this.unlocked);
    else if (pKeyCode == KeyEvent.KEYCODE_ENTER)
      SceneManager.getInstance().loadGameScene(this.selected);
  }
}
