/*
 * Pressed form of the settings home button. A touch-down while it is visible hides it, shows
 * homeButton, shows soundOnButton and hides soundOffButton, then consumes the event. HomeSprite
 * makes the opposite four changes. A touch while it is hidden goes to Sprite's default handling.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Mirror of HomeSprite. Pressing it shows the home button and the sound-on state.
 */
class HomePressedSprite extends Sprite
{
    final SettingScene scene;

    HomePressedSprite(SettingScene p,float x, float y, ITextureRegion r, VertexBufferObjectManager v)
    {
        super(x,y, r, v);
        scene = p;
    }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // The isVisible check limits the swap to whichever sprite of the pair is showing. Without
        // it, a touch on the hidden one would flip the four states again.
        if (sceneTouchEvent.isActionDown() && this.isVisible()) {
            scene.homeButton.setVisible(true);
            setVisible(false);
            scene.soundOnButton.setVisible(true);
            scene.soundOffButton.setVisible(false);
            return true;
        }
        return super.onAreaTouched( sceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera)
    {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
