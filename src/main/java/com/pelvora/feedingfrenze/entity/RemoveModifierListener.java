/*
 * Waits for a modifier on a fish to finish, then hands a RemoveRunnable to the engine's update
 * thread. The fish and its beEatenArea are then torn down there rather than inside the modifier
 * callback.
 */
package com.pelvora.feedingfrenze.entity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

import com.pelvora.feedingfrenze.manager.ResourceManager;

class RemoveModifierListener implements IEntityModifierListener {

	final FishSprite owner;

	RemoveModifierListener(FishSprite owner) {
		this.owner = owner;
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

		// The runnable reaches the fish through this listener's owner field.
		ResourceManager.getInstance().engine
				.runOnUpdateThread(new RemoveRunnable(RemoveModifierListener.this));

	}

}
