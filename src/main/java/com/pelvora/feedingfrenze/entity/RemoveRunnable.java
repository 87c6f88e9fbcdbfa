/*
 * Detaches a fish from its parent and drops it from the scene's units, then clears and detaches
 * its beEatenArea and sets that field to null.
 */
package com.pelvora.feedingfrenze.entity;

class RemoveRunnable implements Runnable {

	final RemoveModifierListener owner;

	RemoveRunnable(RemoveModifierListener owner) {
		this.owner=owner;
	}

	@Override
	public void run() {
		owner.owner.detachSelf();
		owner.owner.gameScene.units
				.remove(owner.owner);
		owner.owner.beEatenArea
				.clearEntityModifiers();
		owner.owner.beEatenArea
				.clearUpdateHandlers();
		owner.owner.beEatenArea
				.detachSelf();
		owner.owner.beEatenArea = null;
	}

}
