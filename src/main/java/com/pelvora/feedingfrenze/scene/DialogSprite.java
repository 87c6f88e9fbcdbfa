/*
 * Settings-scene sprite that, on a touch-down, posts a ShowDialogTask to the UI thread. That task
 * shows a MapDialog and then calls the settings scene's loadContent. Other touch actions fall back
 * to Sprite's handling, and dithering is enabled on each draw.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class DialogSprite extends Sprite
{
    final SettingScene scene;

    DialogSprite(SettingScene p,float x, float y, ITextureRegion r, VertexBufferObjectManager v)
    {
        super(x,y, r, v);
        scene = p;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if(pSceneTouchEvent.isActionDown())
        {
            scene.game.runOnUiThread(new ShowDialogTask(this));
            // Returning true consumes the down event, so the default Sprite handling is skipped
            // for it.
            return true;
        }
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera)
    {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
