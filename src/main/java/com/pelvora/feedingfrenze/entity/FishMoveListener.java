/*
 * Listener on each school fish's MoveModifier. On start, it turns the fish toward its target and
 * schedules the swim animation. On finish, it levels the fish and asks the FishGroup to wander,
 * which starts the next move.
 */
package com.pelvora.feedingfrenze.entity;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class FishMoveListener implements IEntityModifierListener {
    private final FishSprite fish;
    private final float targetX;
    private final float targetY;
    final FishGroup group;

    FishMoveListener(FishGroup fishGroup, final FishSprite fish, final float toX, final float toY) {
        this.group = fishGroup;
        this.fish = fish;
        this.targetX = toX;
        this.targetY = toY;
    }


    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				faceDirection(pModifier, pItem);
    }

    public void faceDirection(IModifier<IEntity> pModifier, IEntity pItem) {

					// Flips the fish when the target lies to its left; the idle frame is set only
					// when the facing actually changes.
					if(this.fish.getX() > this.targetX){
						if(!this.fish.isFlippedHorizontal()) {
							this.fish.setCurrentTileIndex(this.fish.idleFrame);
							this.fish.setFlippedHorizontal(true);
						}
					}else{
						if(this.fish.isFlippedHorizontal()){
							this.fish.setCurrentTileIndex(this.fish.idleFrame);
							this.fish.setFlippedHorizontal(false);
						}
					}

					this.fish.setRotationCenter(this.fish.getWidth()/2,this.fish.getHeight()/2);

					// Tilts 5 degrees by vertical direction, with the sign swapped when flipped;
					// e.g. a flipped fish with a smaller target Y gets 5, an unflipped one gets
					// -5.
					if(this.fish.getY() > this.targetY){
						if(this.fish.isFlippedHorizontal())this.fish.setRotation(5);
						else this.fish.setRotation(-5);
					}else if(this.fish.getY() == this.targetY){
						this.fish.setRotation(0);
					}else{
						if(this.fish.isFlippedHorizontal())this.fish.setRotation(-5);
						else this.fish.setRotation(5);
					}

					// FishAnimateCallback starts the swim animation after 0.2 s and unregisters
					// this timer itself.
					this.fish.registerUpdateHandler(new TimerHandler(.2f, new FishAnimateCallback(this, this.fish)));

    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				finishMove(pModifier, pItem);
    }


    public void finishMove(IModifier<IEntity> pModifier, IEntity pItem) {
				// wander gives every uneaten fish in the group a new move, not only this one.
				this.group.wander();
				this.fish.setRotation(0);
    }
}
