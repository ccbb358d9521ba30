package com.ixlevex.superbros.mario.lamgis3e.game.scene;

import org.andengine.entity.primitive.Rectangle;

public class SplashScene extends BaseScene
{
  public void createScene()
  {
    // A placeholder for the splash art: one red block in the middle of the screen.
    Rectangle logo = new Rectangle(400, 252, 400, 200, this.vbom);
    logo.setColor(0.8F, 0.1F, 0.1F);
    attachChild(logo);
  }

  public void onBackKeyPressed()
  {
  }
}
