/*
 * Settings-scene sprite with no touch handling; its only change from Sprite is turning on
 * dithering in preDraw.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class SoundOffSprite extends Sprite {
    final SettingScene scene;

    SoundOffSprite(SettingScene s,float x, float y, ITextureRegion r, VertexBufferObjectManager v)
    {
        super(x,y, r, v);
        scene = s;
    }
    @Override
    protected void preDraw(GLState pGLState, Camera pCamera)
    {
        super.preDraw(pGLState, pCamera);
        // Dithering is enabled after the base preDraw has set up the GL state for this draw.
        pGLState.enableDither();
    }
}
