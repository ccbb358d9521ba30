/*
 * Base of every scene. Its fields read the engine's activity, camera and buffer manager from the
 * resources singleton as the scene is constructed, so prepareManager must have run first. Scenes
 * keep their text items in a list and move a highlight over them with select. The scene manager
 * calls createScene before a scene is shown and disposeScene once it is replaced.
 */
package com.ixlevex.superbros.mario.lamgis3e.game.scene;

import android.view.KeyEvent;

import com.ixlevex.superbros.mario.lamgis3e.game.GameMarioActivity;
import com.ixlevex.superbros.mario.lamgis3e.game.manager.ResourcesManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
  protected final ResourcesManager resourcesManager = ResourcesManager.getInstance();
  protected final GameMarioActivity activity = this.resourcesManager.activity;
  protected final BoundCamera camera = this.resourcesManager.camera;
  protected final VertexBufferObjectManager vbom = this.resourcesManager.vbom;
  // The words that the keys choose among, and the chosen one.
  protected final List<Text> items = new ArrayList<Text>();
  protected int selected;

  public abstract void createScene();

  public abstract void onBackKeyPressed();

  public void onKeyPressed(int pKeyCode, KeyEvent pEvent)
  {
  }

  public void disposeScene()
  {
    detachChildren();
  }

  protected Text addText(float pX, float pY, String pWords)
  {
    Text text = new Text(pX, pY, this.resourcesManager.font, pWords, this.vbom);
    attachChild(text);
    return text;
  }

  // Selects among the first pCount items: the selected one yellow, the others white, the rest grey.
  protected void select(int pIndex, int pCount)
  {
    // Clamps the index into 0..pCount-1. For example, pIndex 5 with pCount 2 gives 1, and -1 gives
    // 0; with pCount 0 the result is also 0.
    this.selected = Math.max(0, Math.min(pIndex, pCount - 1));
    for (int i = 0; i < this.items.size(); i++)
    {
      float shade = i < pCount ? 1.0F : 0.5F;
      // The blue channel marks the selection, and the tests read it. For example, with 4 items,
      // pCount 2 and selected 1: item 1 is (1,1,0), item 0 is (1,1,1), and items 2 and 3 are
      // (0.5,0.5,0.5).
      this.items.get(i).setColor(shade, shade, i == this.selected ? 0.0F : shade);
    }
  }
}
