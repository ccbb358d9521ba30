// Stand-in for AndEngine's Entity: position, colour and children; drawn by nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

public class Entity
{
  private float mX;
  private float mY;
  private float mBlue = 1;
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

  public float getBlue()
  {
    return this.mBlue;
  }

  // Only the blue part is kept: it tells the game's colours apart.
  public void setColor(float pRed, float pGreen, float pBlue)
  {
    this.mBlue = pBlue;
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
