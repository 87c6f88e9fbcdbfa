// Stand-in for AndEngine's IOnAreaTouchListener: when a scene has one, it gets the touches on the
// scene's touch areas in their place.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnAreaTouchListener {
    boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
            float pTouchAreaLocalY);
}
