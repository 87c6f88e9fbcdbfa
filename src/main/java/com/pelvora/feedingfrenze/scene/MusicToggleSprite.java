/*
 * A settings sprite that turns on dithering when drawn and, on a down touch while visible, swaps
 * itself for the music-on sprite, shows music-resume in place of music-off, and hides the volume
 * controls.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

 class MusicToggleSprite extends Sprite {
final SettingScene scene;

     MusicToggleSprite(SettingScene s, float x, float y, ITextureRegion r, VertexBufferObjectManager v)    {
        super(x, y, r, v);
        scene = s;
    }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        if(sceneTouchEvent.isActionDown() && isVisible())
        {
            scene.musicOnButton.setVisible(true);
            setVisible(false);
            scene.musicOffButton.setVisible(false);
            scene.musicResumeButton.setVisible(true);
            // Besides hiding the volume and effect rows, this shows the home and sound-on buttons
            // and hides their alternates.
            scene.setControlsVisible(false);
            return true;
        } else
        {
            // Touches that are not a down event, or that land while the sprite is hidden, fall
            // through to Sprite's own handling.
            return super.onAreaTouched(sceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
