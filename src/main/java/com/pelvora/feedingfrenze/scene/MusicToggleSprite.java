package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

 /**
  * Tapping it restores the music-on layout and hides the volume controls. It returns true so the
  * touch is not passed on.
  */
 class MusicToggleSprite extends Sprite {
final SettingScene scene;

     MusicToggleSprite(SettingScene settingscene, float f, float f1, ITextureRegion itextureregion, VertexBufferObjectManager vertexbufferobjectmanager)    {
        super(f, f1, itextureregion, vertexbufferobjectmanager);
        scene = settingscene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchevent, float f, float f1)
    {
        if(touchevent.isActionDown() && isVisible())
        {
            scene.musicOnButton.setVisible(true);
            setVisible(false);
            scene.musicOffButton.setVisible(false);
            scene.musicResumeButton.setVisible(true);
            scene.setControlsVisible(false);
            return true;
        } else
        {
            return super.onAreaTouched(touchevent, f, f1);
        }
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
