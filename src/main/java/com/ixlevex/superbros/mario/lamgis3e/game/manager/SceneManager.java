/*
 * Holds the one scene the engine shows and swaps it. Each create or load method builds a scene,
 * runs its createScene, then hands it to setScene, which records it in the resources singleton,
 * gives it to the engine and disposes the scene it replaced. The splash is handed to the engine's
 * creation callback instead, so no scene is disposed and the resources' scene fields stay as they
 * were.
 */
package com.ixlevex.superbros.mario.lamgis3e.game.manager;

import com.ixlevex.superbros.mario.lamgis3e.game.scene.BaseScene;
import com.ixlevex.superbros.mario.lamgis3e.game.scene.GameScene;
import com.ixlevex.superbros.mario.lamgis3e.game.scene.LevelSelectScene;
import com.ixlevex.superbros.mario.lamgis3e.game.scene.MainMenuScene;
import com.ixlevex.superbros.mario.lamgis3e.game.scene.SplashScene;

import org.andengine.ui.IGameInterface;

public class SceneManager
{
  private static final SceneManager INSTANCE = new SceneManager();
  private BaseScene currentScene;

  public static SceneManager getInstance()
  {
    return INSTANCE;
  }

  public BaseScene getCurrentScene()
  {
    return this.currentScene;
  }

  public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
  {
    this.currentScene = create(new SplashScene());
    pOnCreateSceneCallback.onCreateSceneFinished(this.currentScene);
  }

  public void createMenuScene()
  {
    setScene(create(new MainMenuScene()));
  }

  public void loadLevelSelectScene()
  {
    setScene(create(new LevelSelectScene()));
  }

  public void loadGameScene(int pWorld)
  {
    setScene(create(new GameScene(pWorld)));
  }

  private static BaseScene create(BaseScene pScene)
  {
    pScene.createScene();
    return pScene;
  }

  /**
   * The new scene goes to the engine before the old one's disposeScene runs, so the old scene's
   * cleanup comes last (a GameScene drops the HUD and recentres the camera). A null pScene is
   * accepted and sets both resource scene fields to null.
   */
  public void setScene(BaseScene pScene)
  {
    BaseScene previous = this.currentScene;
    ResourcesManager resourcesManager = ResourcesManager.getInstance();
    resourcesManager.gameScene = pScene instanceof GameScene ? (GameScene) pScene : null;
    resourcesManager.lvlSelectScene = pScene instanceof LevelSelectScene ? (LevelSelectScene) pScene : null;
    resourcesManager.engine.setScene(pScene);
    this.currentScene = pScene;
    if (previous != null)
      previous.disposeScene();
  }
}
