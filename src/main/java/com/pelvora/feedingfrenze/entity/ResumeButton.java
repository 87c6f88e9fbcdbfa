package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.manager.SceneManager;
import com.pelvora.feedingfrenze.manager.SceneType;
import com.pelvora.feedingfrenze.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Touch handler for the resume control of a MissionPanel.
 */
class ResumeButton extends Sprite {
    final MissionPanel owner;

    ResumeButton(MissionPanel panel, float x, float y, ITextureRegion region, VertexBufferObjectManager manager) {
        super(x, y, region, manager);
        owner = panel;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        // Acts only on the down event of a visible button, so a hidden button or a finger lift
        // does nothing, yet the touch is always consumed.
        if (touchEvent.isActionDown() && isVisible()) {
            GameScene.paused = false;
            SceneManager.getInstance().getCurrentScene().clearChildScene();
            // The clock timer exists only on GameScene, so it is restarted only when the game
            // scene is current; the cast would fail on any other scene.
            if (SceneManager.getInstance().getSceneType() == SceneType.SCENE_GAME) {
                ((GameScene) SceneManager.getInstance().getCurrentScene()).clockTimer.setAutoReset(true);
                ((GameScene) SceneManager.getInstance().getCurrentScene()).clockTimer.reset();
            }
        }
        return true;
    }
}
