/*
 * Shop background sprite, placed at (0, 0) by ShopScene.buildItems; it only adds dithering to
 * Sprite's drawing.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ShopBackground extends Sprite {
    final ShopScene shop;

    ShopBackground(ShopScene s, float x, float y, ITextureRegion r, VertexBufferObjectManager b) {
        super(x, y, r, b);
        shop = s;
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
