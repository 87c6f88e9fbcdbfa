/*
 * Pickup sprite that, once it touches the hero while visible, hides itself, triggers its spawning
 * fish's eaten effect and queues its own removal on the update thread.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.entity.FishSprite;
import com.pelvora.feedingfrenze.entity.ItemSprite;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

class CollectibleSprite extends ItemSprite {
    final GameScene scene;
    private final FishSprite spawner;

    CollectibleSprite(GameScene gameScene, float x, float y, int type, VertexBufferObjectManager vbm, int slot, FishSprite fishSprite) {
        super(x,y,type,vbm,slot);
        scene = gameScene;
        spawner = fishSprite;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed)
    {
        if (this.collidesWith(GameScene.hero) && this.isVisible())
        {
            // Hiding first fails the visibility test on later frames, so the pickup fires once
            // before removal.
            this.setVisible(false);
            // Fish of kind 6 stay put; others jump to this sprite's position.
            if(spawner.kind != 6) {
                spawner.setPosition(this);
            }
            spawner.playEatenEffect();
            scene.engine.runOnUpdateThread(new DetachRunnable(this));
        }

        super.onManagedUpdate(pSecondsElapsed);
    }

}
