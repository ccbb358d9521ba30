// Stand-in for AndEngine's TimerHandler: calls back once its time has passed, again each time with
// auto reset.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Fires at most once per update, even if one update covers several periods; AndEngine's auto-reset
 * timer loops instead.
 */
public class TimerHandler implements IUpdateHandler
{
  private final float mTimerSeconds;
  private final boolean mAutoReset;
  private final ITimerCallback mTimerCallback;
  private float mSecondsElapsed;
  private boolean mTimerCallbackTriggered;

  public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback)
  {
    this.mTimerSeconds = pTimerSeconds;
    this.mAutoReset = pAutoReset;
    this.mTimerCallback = pTimerCallback;
  }

  public void onUpdate(float pSecondsElapsed)
  {
    if (this.mTimerCallbackTriggered)
      return;
    this.mSecondsElapsed += pSecondsElapsed;
    if (this.mSecondsElapsed >= this.mTimerSeconds)
    {
      this.mTimerCallbackTriggered = !this.mAutoReset;
      this.mSecondsElapsed -= this.mTimerSeconds;
      this.mTimerCallback.onTimePassed(this);
    }
  }

  public void reset()
  {
    this.mTimerCallbackTriggered = false;
    this.mSecondsElapsed = 0;
  }
}
