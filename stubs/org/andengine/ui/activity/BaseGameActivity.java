// Stand-in for AndEngine's BaseGameActivity: no OpenGL surface; the engine ticks on the main looper
// at its frame rate while the activity is resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Runs all three creation steps at once in onCreate, whether or not the callbacks fire, and ticks
 * with the fixed frame length; AndEngine chains the steps on their callbacks and measures real
 * frame time.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface
{
  protected Engine mEngine;
  private final Handler mHandler = new Handler();
  private final Runnable mTick = new Runnable()
  {
    public void run()
    {
      BaseGameActivity.this.mEngine.onUpdate(BaseGameActivity.this.mEngine.getFrameLength() / 1000.0F);
      BaseGameActivity.this.mHandler.postDelayed(this, BaseGameActivity.this.mEngine.getFrameLength());
    }
  };

  protected void onCreate(Bundle pSavedInstanceState)
  {
    super.onCreate(pSavedInstanceState);
    this.mEngine = onCreateEngine(onCreateEngineOptions());
    setContentView(new FrameLayout(this));
    try
    {
      onCreateResources(() -> {});
      onCreateScene(pScene -> this.mEngine.setScene(pScene));
      onPopulateScene(this.mEngine.getScene(), () -> {});
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);
    }
  }

  protected void onResume()
  {
    super.onResume();
    this.mHandler.postDelayed(this.mTick, this.mEngine.getFrameLength());
  }

  protected void onPause()
  {
    super.onPause();
    this.mHandler.removeCallbacks(this.mTick);
  }

  public Engine getEngine()
  {
    return this.mEngine;
  }

  public VertexBufferObjectManager getVertexBufferObjectManager()
  {
    return this.mEngine.getVertexBufferObjectManager();
  }
}
