// Stand-in for AndEngine's BoundCamera (no bounds are set here).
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
