/*
 * Volume slider sprite for the settings scene; it has no touch handling and only enables dithering
 * before each draw.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class VolumeSliderSprite extends Sprite {
    final SettingScene scene;

    VolumeSliderSprite(SettingScene S,float x, float y, ITextureRegion r, VertexBufferObjectManager v)
    {
        super(x,y, r, v);
        scene = S;
    }
    @Override
    protected void preDraw(GLState pGLState, Camera pCamera)
    {
        super.preDraw(pGLState, pCamera);
        // Called after the base preDraw, so dithering is added to the state it prepared.
        pGLState.enableDither();
    }
}
