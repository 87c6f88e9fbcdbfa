package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Toggle for sound effects. Every press moves its slider knob 150 pixels and flips the effect flag.
 */
class EffectToggleSprite extends Sprite {
    final SettingScene scene;

    EffectToggleSprite(SettingScene s,float x, float y, ITextureRegion r, VertexBufferObjectManager v)
    {
        super(x,y, r, v);
        scene = s;
    }
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // A press is not consumed here: the event still goes on to the default handling below.
        if (pSceneTouchEvent.isActionDown() && this.isVisible()) {
            // slide the knob to the other side and flip the setting
            int diff = scene.resources.audioManager.soundEnabled ? 150 : -150;
            // The offset is picked from the flag before it flips: a knob at 300 with sound on goes
            // to 450 with sound off, then back to 300 on the next press.
            scene.effectSlider.setX(diff + scene.effectSlider.getX());
            scene.resources.audioManager.soundEnabled = !scene.resources.audioManager.soundEnabled;
        }
        return super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera)
    {
        // Dither is turned on after the parent's setup, as in the other setting sprites.
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
