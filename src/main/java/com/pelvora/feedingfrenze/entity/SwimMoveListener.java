/*
 * Sets how a fish looks during each move that FishSprite.moveTo starts. On start it faces the fish
 * toward the target, tilts it 5 degrees, and after 0.2 s starts the looping swim frames. On
 * finish, kind 6 fish are hidden, marked eaten and detached, while other non-player fish pick a
 * new random target, which keeps them wandering.
 */
package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.manager.ResourceManager;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class SwimMoveListener implements IEntityModifierListener {
    final FishSprite owner;
    private final float targetX;
    private final float targetY;

    SwimMoveListener(FishSprite fish, float toX, float toY) {
        owner = fish;
        targetX = toX;
        targetY = toY;
    }

    public void onStart(IModifier<IEntity> iModifier, IEntity sprite) {
        // Moving left means flipped. The idle frame is set only when the facing changes, and kind
        // 6 keeps its current frame.
        if (owner.getX() > targetX) {
            if (!owner.isFlippedHorizontal()) {
                if (owner.kind != 6) {
                    owner.setCurrentTileIndex(owner.idleFrame);
                }
                owner.setFlippedHorizontal(true);
            }
        } else if (owner.isFlippedHorizontal()) {
            if (owner.kind != 6) {
                owner.setCurrentTileIndex(owner.idleFrame);
            }
            owner.setFlippedHorizontal(false);
        }
        owner.setRotationCenter(owner.getWidth() / 2.0f, owner.getHeight() / 2.0f);
        // Screen y grows downward, so a target above gives +5 when flipped and -5 otherwise. A
        // target below gives the opposite, and a level move gives 0.
        if (owner.getY() > targetY) {
            if (owner.isFlippedHorizontal()) {
                owner.setRotation(5.0f);
            } else {
                owner.setRotation(-5.0f);
            }
        } else if (owner.getY() == targetY) {
            owner.setRotation(0.0f);
        } else if (owner.isFlippedHorizontal()) {
            owner.setRotation(-5.0f);
        } else {
            owner.setRotation(5.0f);
        }
        owner.registerUpdateHandler(new TimerHandler(0.2f, new SwimAnimationCallback(this)));
    }

    public void onFinish(IModifier<IEntity> iModifier, IEntity sprite) {
        if (owner.kind == 6) {
            owner.setVisible(false);
            owner.eaten = true;
            // Marking the fish eaten stops onManagedUpdate from testing it, and the detach waits
            // for the update thread.
            ResourceManager.getInstance().engine.runOnUpdateThread(new DetachFishRunnable(this));
        } else if (!owner.isPlayer) {
            owner.moveRandomly();
            owner.setRotation(0.0f);
        }
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity sprite) {
        onFinish(iModifier, sprite);
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity sprite) {
        onStart(iModifier, sprite);
    }
}
