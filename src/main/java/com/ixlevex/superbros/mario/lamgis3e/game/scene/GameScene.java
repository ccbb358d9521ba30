/*
 * Plays one world as a single row of tiles walked with the D-pad. move clamps the player's column
 * and places the player and camera there; a gap then calls fall and the goal calls finish. Lives
 * and the count of unlocked worlds are kept in the activity's shared preferences, which the world
 * select also reads, and each pause, loss, game over and win is passed to the activity's
 * actionUtils. The flags dead, levelFinished and paused decide how keys are read. Only Enter
 * clears paused, so after a fall or the goal just Enter or Back do anything, and both lead to the
 * world select.
 */
package com.ixlevex.superbros.mario.lamgis3e.game.scene;

import android.view.KeyEvent;

import com.ixlevex.superbros.mario.lamgis3e.game.manager.SceneManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameScene extends BaseScene
{
  // One row of tiles a world: '#' ground, '.' a one-tile gap, 'F' the goal.
  public static final String[] LEVELS = { "##.##.##F", "#.##.#.##.#F", "##.#.#.#.##F", "#.#.#.##.#.#F" };
  private static final float TILE = 64;
  /**
   * Ground is the last 64-pixel row of a 704-high view, at 704 - 64 = 640, and the player stands
   * one tile higher, at 576.
   */
  private static final float GROUND_Y = 704 - TILE;
  public Player player;
  public boolean levelFinished;
  public boolean paused;
  private final int world;
  private final String row;
  private final HUD hud = new HUD();
  private Text livesText;
  private int column;
  private int facing = 1;
  private int lives;

  public GameScene(int pWorld)
  {
    this.world = pWorld;
    // pWorld must be an index of LEVELS, 0 to 3; the world select passes its selected item.
    this.row = LEVELS[pWorld];
  }

  public void createScene()
  {
    // Clears the game-over flag that an earlier game may have set.
    this.resourcesManager.gameFinishedInApp = false;
    // Each '#' or 'F' becomes one tile at x = i * 64, so the scene has one child per non-gap
    // character plus the player.
    for (int i = 0; i < this.row.length(); i++)
      if (this.row.charAt(i) != '.')
      {
        // Placeholders: brown ground, a green goal, a red player.
        Rectangle tile = new Rectangle(i * TILE, GROUND_Y, TILE, TILE, this.vbom);
        tile.setColor(this.row.charAt(i) == 'F' ? 0.1F : 0.6F, this.row.charAt(i) == 'F' ? 0.8F : 0.3F, 0.1F);
        attachChild(tile);
      }
    this.player = new Player(0, GROUND_Y - TILE, this.vbom);
    this.player.setColor(0.9F, 0.1F, 0.1F);
    attachChild(this.player);
    this.livesText = new Text(20, 20, this.resourcesManager.font, "", this.vbom);
    this.hud.attachChild(this.livesText);
    this.camera.setHUD(this.hud);
    // Runs after livesText exists, because updateInAppBillingEvents writes the lives into it.
    updatePositionByAds();
    updateInAppBillingEvents();
    // move(0) centres the camera on column 0 and checks that tile, which is ground in every level.
    move(0);
    this.activity.HideBanner();
  }

  public void onBackKeyPressed()
  {
    // Once the round has ended or is paused, Back leaves for the world select; during play it only
    // pauses.
    if (this.player.dead || this.levelFinished || this.paused)
      SceneManager.getInstance().loadLevelSelectScene();
    else
      pauseScene();
  }

  public void onKeyPressed(int pKeyCode, KeyEvent pEvent)
  {
    if (this.player.dead || this.levelFinished)
    {
      if (pKeyCode == KeyEvent.KEYCODE_ENTER)
        onBackKeyPressed();
    }
    else if (this.paused)
    {
      if (pKeyCode == KeyEvent.KEYCODE_ENTER)
      {
        this.paused = false;
        this.activity.HideBanner();
      }
    }
    else if (pKeyCode == KeyEvent.KEYCODE_DPAD_LEFT || pKeyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
    {
      // The facing is kept so that Up jumps in the last direction walked.
      this.facing = pKeyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1;
      move(this.facing);
    }
    else if (pKeyCode == KeyEvent.KEYCODE_DPAD_UP)
      move(2 * this.facing);
  }

  // Steps the player pTiles along the row, the camera following; then the tile it ends on counts.
  private void move(int pTiles)
  {
    // Clamped to the row: a left step at column 0 stays at 0, and a right step on the last column
    // stays there.
    this.column = Math.max(0, Math.min(this.column + pTiles, this.row.length() - 1));
    this.player.setX(this.column * TILE);
    // The camera centres on the middle of the player's tile, at x + 32.
    this.camera.setCenter(this.player.getX() + TILE / 2, this.camera.getCenterY());
    if (this.row.charAt(this.column) == '.')
      fall();
    else if (this.row.charAt(this.column) == 'F')
      finish();
  }

  private void fall()
  {
    this.player.dead = true;
    // Drops the player one tile below the ground line.
    this.player.setY(GROUND_Y + TILE);
    this.lives--;
    this.livesText.setText("LIVES " + this.lives);
    // A new game starts with three lives again.
    this.activity.getShared().edit().putInt("lives", this.lives > 0 ? this.lives : 3).apply();
    if (this.lives > 0)
      this.activity.actionUtils("lose");
    else
    {
      this.resourcesManager.gameFinishedInApp = true;
      this.activity.actionUtils("over");
    }
  }

  private void finish()
  {
    this.levelFinished = true;
    // Finishing world w raises the saved count to w + 2 unless it is already higher, capped at the
    // number of levels. For example, finishing world 0 with 1 saved stores 2; finishing world 3
    // gives 5, stored as 4.
    int unlocked = Math.max(this.activity.getShared().getInt("unlocked", 1), this.world + 2);
    this.activity.getShared().edit().putInt("unlocked", Math.min(unlocked, LEVELS.length)).apply();
    this.activity.actionUtils("win");
  }

  public void pauseScene()
  {
    this.paused = true;
    this.activity.ShowBanner();
    this.activity.actionUtils("pause");
  }

  // The HUD's top sits below the banner.
  public void updatePositionByAds()
  {
    // The banner offset comes from the activity, and the HUD is moved down by it.
    this.hud.setY(this.activity.padYBanner());
  }

  // Re-reads the saved lives, where a life bought in the store would land.
  public void updateInAppBillingEvents()
  {
    // Defaults to 3 when nothing is saved.
    this.lives = this.activity.getShared().getInt("lives", 3);
    this.livesText.setText("LIVES " + this.lives);
  }

  public void disposeScene()
  {
    super.disposeScene();
    this.camera.setHUD(null);
    // Puts the view back on the first screen, so the next scene, drawn at fixed coordinates, is
    // seen from its start.
    this.camera.setCenter(this.camera.getWidth() / 2, this.camera.getCenterY());
  }

  /**
   * A tile-sized rectangle with a dead flag. Its constructor is package-private, so only this
   * package creates players.
   */
  public static class Player extends Rectangle
  {
    public boolean dead;

    Player(float pX, float pY, VertexBufferObjectManager pVbom)
    {
      super(pX, pY, TILE, TILE, pVbom);
    }
  }
}
