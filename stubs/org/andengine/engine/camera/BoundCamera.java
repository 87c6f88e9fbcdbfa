// Stand-in for AndEngine's BoundCamera: the game sets no bounds on it, so it moves like a Camera.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
    public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }
}
