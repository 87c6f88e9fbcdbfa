/*
 * A sprite that, when pressed while visible, sets MissionPanel.selectedTab to 1 and asks the
 * current scene to release its resources, keeping a reference to the MissionPanel it was built
 * for.
 */
package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Touch handler for the next-level control of a MissionPanel.
 */
class NextLevelButton extends Sprite {
    final MissionPanel owner;

    NextLevelButton(MissionPanel panel, float x, float y, ITextureRegion region, VertexBufferObjectManager manager) {
        super(x, y, region, manager);
        owner = panel;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        // Only the press of a tap acts, so the matching release does nothing, and a hidden button
        // acts on nothing.
        if (touchEvent.isActionDown() && isVisible()) {
            // Set before the release call, so the choice is already stored when the scene
            // releases.
            MissionPanel.selectedTab = 1;
            SceneManager.getInstance().getCurrentScene().releaseResources();
        }
        // True for every event, pressed or not and visible or not, so the touch is reported as
        // handled.
        return true;
    }
}
