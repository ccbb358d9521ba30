// Stand-in for AndEngine's BoundCamera: a Camera whose bounds can be switched off (none are set here).
package org.andengine.engine.camera;

public class BoundCamera extends Camera
{
  private boolean mBoundsEnabled;

  public BoundCamera(float pX, float pY, float pWidth, float pHeight)
  {
    super(pX, pY, pWidth, pHeight);
  }

  public boolean isBoundsEnabled()
  {
    return this.mBoundsEnabled;
  }

  public void setBoundsEnabled(boolean pBoundsEnabled)
  {
    this.mBoundsEnabled = pBoundsEnabled;
  }
}
