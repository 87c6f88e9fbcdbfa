/*
 * A settings-row sprite that turns on dithering when drawn and, on a down touch while visible,
 * shifts the volume slider and toggles music through the audio manager.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

 /**
  * Tapping it flips music and slides the knob 150 px in the direction of the new state.
  */
 class VolumeToggleSprite extends Sprite {
final SettingScene scene;

     VolumeToggleSprite(SettingScene s, float x, float y, ITextureRegion r, VertexBufferObjectManager v)    {
        super(x, y, r, v);
        scene = s;
    }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        if(sceneTouchEvent.isActionDown() && isVisible())
        {
            // The offset is read before toggleMusic. With music on, the knob moves +150 and music
            // then turns off, so a knob at x 150 goes to 300. With music off, it moves -150.
            int i = scene.resources.audioManager.musicOn ? 150 : -150;
            scene.volumeSlider.setX(i + scene.volumeSlider.getX());
            scene.resources.audioManager.toggleMusic();
        }
        // Runs for every touch, including a handled down touch, so the return value always comes
        // from Sprite's own handling.
        return super.onAreaTouched(sceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
