/*
 * A settings sprite that keeps its SettingScene and turns on OpenGL dithering before each draw.
 * MusicToggleSprite hides it when touched.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

 class MusicOffSprite extends Sprite {
final SettingScene scene;

     MusicOffSprite(SettingScene s, float x, float y, ITextureRegion r, VertexBufferObjectManager v)    {
        super(x, y, r, v);
        scene = s;
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
