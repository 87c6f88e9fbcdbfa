/*
 * Receives the start and finish events of the owner fish's looping colour tint. When the loop
 * finishes, it clears the fish's eaten flag, which ends the state set up when the eating animation
 * completed.
 */
package com.pelvora.feedingfrenze.entity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class ColorLoopListener implements IEntityModifierListener {

	final AnimationFinishListener owner;

	ColorLoopListener(AnimationFinishListener a) {
		this.owner=a;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		handleStart(pModifier, pItem);
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		handleFinish(pModifier, pItem);
	}

	public void handleStart(IModifier<IEntity> pModifier,
			IEntity pItem) {
	}

	public void handleFinish(IModifier<IEntity> pModifier,
			IEntity pItem) {
		// The fish is reached through two owner links: first the AnimationFinishListener, then its
		// FishSprite.
		owner.owner.eaten = false;
	}

}
