/*
 * Listener for an item sprite's fade-out that is tied to a fish. When the modifier finishes it
 * hides the sprite at once and queues a RemoveAndNotifyTask on the engine's update thread. That
 * task detaches the sprite and respawns the fish unless the scene is lost.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.entity.FishSprite;
import com.pelvora.feedingfrenze.entity.ItemSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class FadeOutListener implements IEntityModifier.IEntityModifierListener
{
    private final ItemSprite sprite;
    final GameScene scene;
    private final FishSprite fish;

    FadeOutListener(GameScene s ,ItemSprite spr, FishSprite f)
    {
        scene = s;
        sprite = spr;
        fish = f;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
        // Hiding first keeps the sprite from being drawn before the queued detach runs.
        sprite.setVisible(false);
        scene.engine.runOnUpdateThread(new RemoveAndNotifyTask(this, sprite,fish));
    }
}
