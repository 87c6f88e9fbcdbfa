// Stand-in for AndEngine's CameraScene: a scene placed relative to the camera, so touches given
// in scene coordinates are moved by the camera's top-left corner before they are handled.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class CameraScene extends Scene {
    private Camera mCamera;

    public CameraScene() {
        this(null);
    }

    public CameraScene(Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public void setCamera(Camera pCamera) {
        mCamera = pCamera;
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // Without a camera the touch is handled unmoved here; AndEngine returns false.
        if (mCamera == null) {
            return super.onSceneTouchEvent(pSceneTouchEvent);
        }
        return super.onSceneTouchEvent(TouchEvent.obtain(pSceneTouchEvent.getX() - mCamera.getXMin(),
                pSceneTouchEvent.getY() - mCamera.getYMin(), pSceneTouchEvent.getAction(),
                pSceneTouchEvent.getPointerID(), pSceneTouchEvent.getMotionEvent()));
    }
}
