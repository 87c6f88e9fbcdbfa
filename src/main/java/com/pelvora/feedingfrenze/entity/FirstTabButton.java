/*
 * A sprite that acts as a button for a mission panel. Pressing it while it is visible sets the
 * panel's shared selectedTab to 0 and then asks the current scene to release its resources.
 */
package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class FirstTabButton extends Sprite {


    final MissionPanel panel;

    FirstTabButton(MissionPanel missionPanel, float x, float y, ITextureRegion textureRegion,
                   VertexBufferObjectManager manager) {
        super(x, y, textureRegion, manager);
        this.panel = missionPanel;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

        // Only a press on a visible button counts. A hidden button that is still registered as a
        // touch area does nothing here.
        if (touchEvent.isActionDown() && this.isVisible()) {

            MissionPanel.selectedTab = 0;
            SceneManager.getInstance().getCurrentScene().releaseResources();
        }
        // Returns true for every touch, pressed or not and visible or not, so the event is always
        // reported as handled.
        return true;
    }

}
