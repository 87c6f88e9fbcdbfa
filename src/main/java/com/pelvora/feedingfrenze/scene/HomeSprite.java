/*
 * Unpressed settings home button. A touch-down while it is visible shows homePressedButton, hides
 * itself, hides soundOnButton and shows soundOffButton, then returns true.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This class and HomePressedSprite swap with each other. Pressing this one shows the pressed home
 * button and the sound-off state.
 */
class HomeSprite extends Sprite
{
    final SettingScene scene;
    HomeSprite(SettingScene p,float x, float y, ITextureRegion r, VertexBufferObjectManager v)
    {
        super(x,y, r, v);
        scene = p;
    }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // When it is hidden, the event passes to Sprite's handling, so one press never flips the
        // pair twice.
        if (sceneTouchEvent.isActionDown() && this.isVisible()) {
            scene.homePressedButton.setVisible(true);
            setVisible(false);
            scene.soundOnButton.setVisible(false);
            scene.soundOffButton.setVisible(true);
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
