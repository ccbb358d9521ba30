// Stand-in for AndEngine's music and sound managers: keeps the master volume; plays nothing.
package org.andengine.audio;

public class BaseAudioManager
{
  private float mMasterVolume = 1.0F;

  public float getMasterVolume()
  {
    return this.mMasterVolume;
  }

  public void setMasterVolume(float pMasterVolume)
  {
    this.mMasterVolume = pMasterVolume;
  }
}
