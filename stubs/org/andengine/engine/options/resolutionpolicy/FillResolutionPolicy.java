// Stand-in for AndEngine's FillResolutionPolicy: the camera fills the whole screen.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy
{
}
