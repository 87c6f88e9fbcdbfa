/*
 * Growing fill of the loading bar: ProgressTicker widens it by 10 each tick and uses its right
 * edge to place the marker. Like the other loading sprites it draws with dithering enabled.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ProgressFill extends Sprite {
    final LoadingScene scene;

    ProgressFill(LoadingScene loadingScene, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vbom) {
        super(x,y,textureRegion,vbom);
        scene = loadingScene;
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
