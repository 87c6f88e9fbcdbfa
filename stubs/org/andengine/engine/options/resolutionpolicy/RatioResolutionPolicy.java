// Stand-in for AndEngine's RatioResolutionPolicy: would keep the given width to height ratio;
// nothing is measured here.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
    }
}
