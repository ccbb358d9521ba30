package com.ixlevex.superbros.mario.lamgis3e.game.manager;

import android.graphics.Typeface;

import com.ixlevex.superbros.mario.lamgis3e.game.GameMarioActivity;
import com.ixlevex.superbros.mario.lamgis3e.game.scene.GameScene;
import com.ixlevex.superbros.mario.lamgis3e.game.scene.LevelSelectScene;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourcesManager
{
  private static final ResourcesManager INSTANCE = new ResourcesManager();
  public Engine engine;
  public GameMarioActivity activity;
  public BoundCamera camera;
  public VertexBufferObjectManager vbom;
  public Font font;
  // The game in play and the world select while shown; null otherwise.
  public GameScene gameScene;
  public LevelSelectScene lvlSelectScene;
  // No store is opened in this project: in-app billing is not rebuilt.
  public boolean storeOpened;
  // Set when the last life is lost, cleared when a new game starts.
  public boolean gameFinishedInApp;

  public static ResourcesManager getInstance()
  {
    return INSTANCE;
  }

  public static void prepareManager(Engine pEngine, GameMarioActivity pActivity, BoundCamera pCamera, VertexBufferObjectManager pVbom)
  {
    INSTANCE.engine = pEngine;
    INSTANCE.activity = pActivity;
    INSTANCE.camera = pCamera;
    INSTANCE.vbom = pVbom;
    INSTANCE.font = FontFactory.create(pEngine.getFontManager(), pEngine.getTextureManager(), 256, 256, Typeface.DEFAULT, 48);
    INSTANCE.font.load();
  }
}
