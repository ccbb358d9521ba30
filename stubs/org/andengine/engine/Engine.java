// Stand-in for AndEngine's Engine: runs its update handlers and holds the scene; renders nothing.
package org.andengine.engine;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.BaseAudioManager;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Each onUpdate runs only the registered handlers; AndEngine's Engine also updates the scene and
 * camera and draws.
 */
public class Engine
{
  private final EngineOptions mEngineOptions;
  private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
  private final BaseAudioManager mMusicManager = new BaseAudioManager();
  private final BaseAudioManager mSoundManager = new BaseAudioManager();
  private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
  private final FontManager mFontManager = new FontManager();
  private final TextureManager mTextureManager = new TextureManager();
  private Scene mScene;
  protected long mFrameLength = 16;

  public Engine(EngineOptions pEngineOptions)
  {
    this.mEngineOptions = pEngineOptions;
  }

  public long getFrameLength()
  {
    return this.mFrameLength;
  }

  public void onUpdate(float pSecondsElapsed)
  {
    for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers))
      handler.onUpdate(pSecondsElapsed);
  }

  public void registerUpdateHandler(IUpdateHandler pUpdateHandler)
  {
    this.mUpdateHandlers.add(pUpdateHandler);
  }

  public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler)
  {
    this.mUpdateHandlers.remove(pUpdateHandler);
  }

  public EngineOptions getEngineOptions()
  {
    return this.mEngineOptions;
  }

  public Scene getScene()
  {
    return this.mScene;
  }

  public void setScene(Scene pScene)
  {
    this.mScene = pScene;
  }

  public BaseAudioManager getMusicManager()
  {
    return this.mMusicManager;
  }

  public BaseAudioManager getSoundManager()
  {
    return this.mSoundManager;
  }

  public VertexBufferObjectManager getVertexBufferObjectManager()
  {
    return this.mVertexBufferObjectManager;
  }

  public FontManager getFontManager()
  {
    return this.mFontManager;
  }

  public TextureManager getTextureManager()
  {
    return this.mTextureManager;
  }
}
