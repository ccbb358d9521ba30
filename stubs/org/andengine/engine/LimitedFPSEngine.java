// Stand-in for AndEngine's LimitedFPSEngine.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine
{
  public LimitedFPSEngine(EngineOptions pEngineOptions, int pFramesPerSecond)
  {
    super(pEngineOptions);
    // Only sets the tick length (60 gives 16 ms); AndEngine's sleeps to cap frames.
    this.mFrameLength = 1000 / pFramesPerSecond;
  }
}
