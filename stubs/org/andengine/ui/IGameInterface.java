// Stand-in for AndEngine's IGameInterface.
package org.andengine.ui;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Holds only the creation steps; AndEngine's interface also has pause, resume and destroy
 * callbacks.
 */
public interface IGameInterface
{
  EngineOptions onCreateEngineOptions();

  Engine onCreateEngine(EngineOptions pEngineOptions);

  void onCreateResources(OnCreateResourcesCallback pCallback) throws IOException;

  void onCreateScene(OnCreateSceneCallback pCallback) throws IOException;

  void onPopulateScene(Scene pScene, OnPopulateSceneCallback pCallback) throws IOException;

  interface OnCreateResourcesCallback
  {
    void onCreateResourcesFinished();
  }

  interface OnCreateSceneCallback
  {
    void onCreateSceneFinished(Scene pScene);
  }

  interface OnPopulateSceneCallback
  {
    void onPopulateSceneFinished();
  }
}
