/*
 * Game-scene sprite that opens the pause menu on a touch-down, but only while the static
 * GameScene.paused flag is false.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class PauseButton extends Sprite {
    final GameScene scene;

    PauseButton(GameScene g, float x, float y, ITextureRegion r, VertexBufferObjectManager v)
    {
        super(x, y, r, v);
        scene = g;
    }
    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        // While paused, a press falls through and returns Sprite's default result instead of true,
        // so showPauseMenu is not called again.
        if (sceneTouchEvent.isActionDown() && !GameScene.paused) {
            scene.showPauseMenu();
            return true;
        }
        return super.onAreaTouched( sceneTouchEvent, touchAreaLocalX, touchAreaLocalY);
    }
}
