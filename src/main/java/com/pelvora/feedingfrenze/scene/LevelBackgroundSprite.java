/*
 * A background sprite that holds the LevelSelectScene it was built for and turns on OpenGL
 * dithering each time it is drawn, after the superclass has prepared the draw state.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

 class LevelBackgroundSprite extends Sprite {
final LevelSelectScene scene;

     LevelBackgroundSprite(LevelSelectScene s, float x, float y, ITextureRegion r, VertexBufferObjectManager v)    {
        super(x, y, r, v);
        scene = s;
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
