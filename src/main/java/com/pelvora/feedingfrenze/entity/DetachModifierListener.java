/*
 * Waits for a modifier on a fish to finish, then queues a DetachRunnable on the engine's update
 * thread. The removal therefore runs as its own update-thread task rather than inside the modifier
 * callback.
 */
package com.pelvora.feedingfrenze.entity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

import com.pelvora.feedingfrenze.manager.ResourceManager;

class DetachModifierListener implements IEntityModifierListener {

	final FishSprite owner;

	DetachModifierListener(FishSprite owner) {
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

		// The runnable reads its FishSprite through this listener's owner field.
		ResourceManager.getInstance().engine
				.runOnUpdateThread(new DetachRunnable(DetachModifierListener.this));
	}

}
