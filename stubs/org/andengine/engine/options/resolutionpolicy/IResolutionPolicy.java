// Stand-in for AndEngine's IResolutionPolicy: how the surface would be fitted to the screen.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
