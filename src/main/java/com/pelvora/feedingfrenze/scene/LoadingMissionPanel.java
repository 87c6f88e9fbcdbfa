/*
 * Mission panel for the loading screen, built by LoadingScene with a back-reference to it, that
 * turns on dithering for its own draw.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.entity.MissionPanel;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class LoadingMissionPanel extends MissionPanel {
    final LoadingScene scene;
    LoadingMissionPanel(LoadingScene loadingScene, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vbom)
    {
        super(x,y,textureRegion,vbom);
        scene = loadingScene;
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Enabled after the base preDraw so dithering is on when this panel's quad is drawn,
        // softening colour banding.
        pGLState.enableDither();
    }
}
