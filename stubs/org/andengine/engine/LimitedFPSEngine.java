// Stand-in for AndEngine's LimitedFPSEngine: an Engine that ticks at most the given frames a second.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine
{
  public LimitedFPSEngine(EngineOptions pEngineOptions, int pFramesPerSecond)
  {
    super(pEngineOptions);
    this.mFrameLength = 1000 / pFramesPerSecond;
  }
}
