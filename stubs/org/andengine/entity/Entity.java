// Stand-in for AndEngine's Entity: position, size, colour, visibility and children; drawn by nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

public class Entity
{
  private float mX;
  private float mY;
  private float mRed = 1;
  private float mGreen = 1;
  private float mBlue = 1;
  private boolean mVisible = true;
  private final List<Entity> mChildren = new ArrayList<Entity>();

  public Entity(float pX, float pY)
  {
    this.mX = pX;
    this.mY = pY;
  }

  public float getX()
  {
    return this.mX;
  }

  public float getY()
  {
    return this.mY;
  }

  public void setX(float pX)
  {
    this.mX = pX;
  }

  public void setY(float pY)
  {
    this.mY = pY;
  }

  public float getRed()
  {
    return this.mRed;
  }

  public float getGreen()
  {
    return this.mGreen;
  }

  public float getBlue()
  {
    return this.mBlue;
  }

  public void setColor(float pRed, float pGreen, float pBlue)
  {
    this.mRed = pRed;
    this.mGreen = pGreen;
    this.mBlue = pBlue;
  }

  public boolean isVisible()
  {
    return this.mVisible;
  }

  public void setVisible(boolean pVisible)
  {
    this.mVisible = pVisible;
  }

  public int getChildCount()
  {
    return this.mChildren.size();
  }

  public Entity getChildByIndex(int pIndex)
  {
    return this.mChildren.get(pIndex);
  }

  public void attachChild(Entity pEntity)
  {
    this.mChildren.add(pEntity);
  }

  public void detachChildren()
  {
    this.mChildren.clear();
  }
}
