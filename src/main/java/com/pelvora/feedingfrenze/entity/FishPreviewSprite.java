/*
 * Shows a small badge with a preview of the fish for a level. Each loadLevel call swaps in a
 * freshly built fish, makes the badge visible and starts a two-second timer whose
 * HideTimerCallback hides it again.
 */
package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.level.EnemyFactory;
import com.pelvora.feedingfrenze.level.LevelConfig;
import com.pelvora.feedingfrenze.manager.ResourceManager;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FishPreviewSprite extends Sprite {
    FishSprite fish;

    public FishPreviewSprite(float x, float y, VertexBufferObjectManager manager) {
        super(x, y, ResourceManager.getInstance().game1.getRegion(41), manager);
        // Starts just above its parent's top edge, because y is minus its own height, and shows
        // the level 1 preview.
        setY(-getHeight());
        loadLevel(1);
    }

    public void loadLevel(int level) {
        if (fish != null) {
            detachChild(fish);
        }
        fish = EnemyFactory.createEnemy(LevelConfig.slots[level], null, 0, null);
        fish.setCurrentTileIndex(fish.firstMoveFrame);
        fish.setWidth(100.0f);
        fish.setHeight(40.0f);
        // Centres the forced 100 by 40 fish in the badge: a 200-wide, 60-high badge puts it at
        // (50, 10).
        fish.setPosition((getWidth() / 2.0f) - (fish.getWidth() / 2.0f), (getHeight() / 2.0f) - (fish.getHeight() / 2.0f));
        attachChild(fish);
        setVisible(true);
        // An earlier call's timer is dropped, so the badge always shows for the full 2 seconds.
        clearUpdateHandlers();
        registerUpdateHandler(new TimerHandler(2.0f, new HideTimerCallback(this)));
    }
}
