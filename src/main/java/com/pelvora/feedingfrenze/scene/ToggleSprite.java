/*
 * Music toggle in settings. A touch-down while it is visible hides it and musicOnButton, shows
 * musicOffButton and musicToggleButton, and calls the scene's setControlsVisible with true,
 * consuming the event. A touch while it is hidden goes to Sprite's default handling.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ToggleSprite extends Sprite {
    final SettingScene scene;

    ToggleSprite(SettingScene p,float x, float y, ITextureRegion r, VertexBufferObjectManager v)
    {
        super(x,y, r, v);
        scene = p;
    }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Nothing in this class shows the sprite again, so once hidden it ignores touches until
        // other code makes it visible.
        if (sceneTouchEvent.isActionDown()&& isVisible()) {
            scene.musicOnButton.setVisible(false);
            setVisible(false);
            scene.musicOffButton.setVisible(true);
            scene.musicToggleButton.setVisible(true);
            scene.setControlsVisible(true);
            return true;
        }
        return super.onAreaTouched(sceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera)
    {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
