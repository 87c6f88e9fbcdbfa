/*
 * Listener for the hero's exit move that ExitTimer starts. When the move starts it unflips the
 * hero horizontally, and when the move finishes it asks the game scene to show the end panel with
 * false.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class ExitListener implements IEntityModifier.IEntityModifierListener
{
    final ExitTimer timer;
    ExitListener(ExitTimer s)
    {
        timer = s;
    }
    @Override
    public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity)
    {
        GameScene.hero.setFlippedHorizontal(false);
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity)
    {
        // The scene is reached through the timer, because this listener holds no scene of its own.
        timer.scene.showEndPanel(false);
    }
}
