/*
 * Shop sprite that, on a touch-down, posts a BuyTask to the game's UI thread, and that task asks
 * SceneManager to show the game scene. Other touch actions go to Sprite's default handling, and
 * dithering is switched on before each draw.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class BuyButton extends Sprite {
    final ShopScene shop;

    BuyButton(ShopScene s, float x, float y, ITextureRegion r, VertexBufferObjectManager b) {
        super(x, y, r, b);
        shop = s;
    }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (sceneTouchEvent.isActionDown()) {
            shop.game.runOnUiThread(new BuyTask(this));
            // Returning true marks the down event as handled; the scene switch itself runs later
            // through runOnUiThread.
            return true;
        }
        return super.onAreaTouched(sceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
