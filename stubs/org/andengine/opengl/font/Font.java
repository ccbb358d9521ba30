// Stand-in for AndEngine's Font: nothing is drawn, so no texture is made.
package org.andengine.opengl.font;

public class Font
{
  public void load()
  {
  }
}
