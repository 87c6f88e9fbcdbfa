/*
 * Sprite bound to a settings scene; its only change from the base Sprite is turning on dithering
 * in preDraw.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sound effect slider knob with dither enabled. It has no touch handling.
 */
class EffectSliderSprite extends Sprite {
    final SettingScene scene;

    EffectSliderSprite(SettingScene p,float x, float y, ITextureRegion r, VertexBufferObjectManager v)
    {
        super(x,y, r, v);
        scene = p;
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera)
    {
        super.preDraw(pGLState, pCamera);
        // Called after the base preDraw, so dithering is added to the GL state that was already
        // set up for this sprite's draw.
        pGLState.enableDither();
    }
}
