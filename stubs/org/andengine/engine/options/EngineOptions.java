// Stand-in for AndEngine's EngineOptions.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/**
 * The fullscreen flag and resolution policy are dropped in the constructor, while AndEngine's
 * EngineOptions keeps both.
 */
public class EngineOptions
{
  private final ScreenOrientation mScreenOrientation;
  private final Camera mCamera;
  private final AudioOptions mAudioOptions = new AudioOptions();
  private final TouchOptions mTouchOptions = new TouchOptions();
  private final RenderOptions mRenderOptions = new RenderOptions();
  private WakeLockOptions mWakeLockOptions;

  public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, IResolutionPolicy pResolutionPolicy, Camera pCamera)
  {
    this.mScreenOrientation = pScreenOrientation;
    this.mCamera = pCamera;
  }

  public ScreenOrientation getScreenOrientation()
  {
    return this.mScreenOrientation;
  }

  public Camera getCamera()
  {
    return this.mCamera;
  }

  public AudioOptions getAudioOptions()
  {
    return this.mAudioOptions;
  }

  public TouchOptions getTouchOptions()
  {
    return this.mTouchOptions;
  }

  public RenderOptions getRenderOptions()
  {
    return this.mRenderOptions;
  }

  public WakeLockOptions getWakeLockOptions()
  {
    return this.mWakeLockOptions;
  }

  public void setWakeLockOptions(WakeLockOptions pWakeLockOptions)
  {
    this.mWakeLockOptions = pWakeLockOptions;
  }

  public static class AudioOptions
  {
    public boolean needsMusic;
    public boolean needsSound;

    public void setNeedsMusic(boolean pNeedsMusic)
    {
      this.needsMusic = pNeedsMusic;
    }

    public void setNeedsSound(boolean pNeedsSound)
    {
      this.needsSound = pNeedsSound;
    }
  }

  public static class TouchOptions
  {
    public boolean needsMultiTouch;

    public void setNeedsMultiTouch(boolean pNeedsMultiTouch)
    {
      this.needsMultiTouch = pNeedsMultiTouch;
    }
  }

  public static class RenderOptions
  {
    public boolean dithering;

    public void setDithering(boolean pDithering)
    {
      this.dithering = pDithering;
    }
  }
}
