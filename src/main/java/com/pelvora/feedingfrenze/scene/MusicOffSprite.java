package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

 /**
  * A plain dithered music icon, hidden at start, with no touch handling.
  */
 class MusicOffSprite extends Sprite {
final SettingScene scene;

     MusicOffSprite(SettingScene settingscene, float f, float f1, ITextureRegion itextureregion, VertexBufferObjectManager vertexbufferobjectmanager)    {
        super(f, f1, itextureregion, vertexbufferobjectmanager);
        scene = settingscene;
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
