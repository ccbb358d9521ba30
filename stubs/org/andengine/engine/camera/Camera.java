// Stand-in for AndEngine's Camera: renders nothing.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/**
 * Stores only the view rectangle and HUD; AndEngine's Camera also updates and draws that HUD.
 */
public class Camera
{
  private float mX;
  private float mY;
  private final float mWidth;
  private final float mHeight;
  private HUD mHUD;

  public Camera(float pX, float pY, float pWidth, float pHeight)
  {
    this.mX = pX;
    this.mY = pY;
    this.mWidth = pWidth;
    this.mHeight = pHeight;
  }

  public float getWidth()
  {
    return this.mWidth;
  }

  public float getHeight()
  {
    return this.mHeight;
  }

  public float getCenterX()
  {
    return this.mX + this.mWidth / 2;
  }

  public float getCenterY()
  {
    return this.mY + this.mHeight / 2;
  }

  public void setCenter(float pCenterX, float pCenterY)
  {
    this.mX = pCenterX - this.mWidth / 2;
    this.mY = pCenterY - this.mHeight / 2;
  }

  public HUD getHUD()
  {
    return this.mHUD;
  }

  public void setHUD(HUD pHUD)
  {
    this.mHUD = pHUD;
  }
}
