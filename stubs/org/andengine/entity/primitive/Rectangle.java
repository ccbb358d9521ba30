// Stand-in for AndEngine's Rectangle: a solid shape of a given size.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends Entity
{
  private final float mWidth;
  private final float mHeight;

  public Rectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager)
  {
    super(pX, pY);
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
}
