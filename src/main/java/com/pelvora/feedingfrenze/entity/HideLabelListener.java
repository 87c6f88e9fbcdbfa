/*
 * Ends an item's reward popup. ItemSprite passes this listener to the popup's rising move, and
 * when that three-second move finishes the owner's popup is hidden.
 */
package com.pelvora.feedingfrenze.entity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class HideLabelListener implements IEntityModifierListener {
	final ItemSprite owner;

	HideLabelListener(ItemSprite s) {
		this.owner = s;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		handleStart(pModifier, pItem);
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		hideLabel(pModifier, pItem);
	}

	public void handleStart(IModifier<IEntity> iModifier, IEntity iEntity) {
	}

	public void hideLabel(IModifier<IEntity> iModifier, IEntity iEntity) {
		// Only the visibility changes; the popup stays attached to the scene.
		owner.popup.setVisible(false);
	}
}
