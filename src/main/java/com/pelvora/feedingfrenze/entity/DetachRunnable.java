/*
 * Removes a fish from its parent and from the scene's units list, then clears and detaches its
 * eatArea and sets that field to null.
 */
package com.pelvora.feedingfrenze.entity;

class DetachRunnable implements Runnable {

	final DetachModifierListener owner;

	DetachRunnable(DetachModifierListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		owner.owner.removeEntity(owner.owner);
		owner.owner.gameScene.units
				.remove(owner.owner);
		owner.owner.eatArea
				.clearEntityModifiers();
		owner.owner.eatArea
				.clearUpdateHandlers();
		owner.owner.eatArea
				.detachSelf();
		owner.owner.eatArea = null;
	}

}
