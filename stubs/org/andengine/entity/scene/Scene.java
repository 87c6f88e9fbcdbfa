// Stand-in for AndEngine's Scene: the root of what the engine shows, with an optional child
// scene laid over it, touch areas and a touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private Scene mChildScene;
    private boolean mChildSceneModalDraw;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;
    private final List<ITouchArea> mTouchAreas = new ArrayList<>();
    private IOnSceneTouchListener mOnSceneTouchListener;
    private IOnAreaTouchListener mOnAreaTouchListener;
    private boolean mBackgroundEnabled = true;

    public void setChildScene(Scene pChildScene) {
        setChildScene(pChildScene, false, false, false);
    }

    /**
     * With pModalUpdate this scene's own step is skipped while the child is set; with
     * pModalTouch touches stop at the child. Drawing is not done, so pModalDraw is only kept.
     */
    public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
        // AndEngine also makes this scene the child's parent scene; this stub keeps no such link.
        mChildScene = pChildScene;
        mChildSceneModalDraw = pModalDraw;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
    }

    public void clearChildScene() {
        mChildScene = null;
    }

    public void setBackgroundEnabled(boolean pEnabled) {
        // Only stored here; AndEngine skips drawing the background when it is disabled.
        mBackgroundEnabled = pEnabled;
    }

    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(ITouchArea pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
        mOnSceneTouchListener = pOnSceneTouchListener;
    }

    public void setOnAreaTouchListener(IOnAreaTouchListener pOnAreaTouchListener) {
        mOnAreaTouchListener = pOnAreaTouchListener;
    }

    /** The child scene is stepped after this one, even when a modal update skips this one. */
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        Scene childScene = mChildScene;
        if (childScene == null || !mChildSceneModalUpdate) {
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (childScene != null) {
            childScene.onUpdate(pSecondsElapsed);
        }
    }

    /**
     * The child scene gets the touch first. Then each touch area that contains the point, in the
     * order they were registered, until one returns true; hidden areas are asked too. Last comes
     * the scene touch listener. Coordinates are scene coordinates.
     */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        Scene childScene = mChildScene;
        if (childScene != null) {
            boolean handledByChild = childScene.onSceneTouchEvent(pSceneTouchEvent);
            if (handledByChild || mChildSceneModalTouch) {
                return true;
            }
        }
        float x = pSceneTouchEvent.getX();
        float y = pSceneTouchEvent.getY();
        for (ITouchArea touchArea : new ArrayList<>(mTouchAreas)) {
            if (!touchArea.contains(x, y)) {
                continue;
            }
            float[] local = touchArea.convertSceneToLocalCoordinates(x, y);
            boolean handled = mOnAreaTouchListener != null
                    ? mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, touchArea, local[0], local[1])
                    : touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
            if (handled) {
                return true;
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }
}
