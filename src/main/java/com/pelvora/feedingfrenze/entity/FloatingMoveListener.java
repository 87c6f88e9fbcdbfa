/*
 * Keeps a FloatingSprite drifting without end. Each time its move finishes, the listener picks a
 * new random start on screen, a drift of under 100 px toward smaller x and y, and a 5–10 second
 * duration, then resets both the move and the fade with that duration.
 */
package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.MainGame;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class FloatingMoveListener implements IEntityModifierListener {
	final FloatingSprite owner;

	FloatingMoveListener(FloatingSprite s) {
		this.owner = s;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		handleStart(pModifier, pItem);
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		restartMove(pModifier, pItem);
	}

	public void handleStart(IModifier<IEntity> pModifier,
			IEntity pItem) {
		owner.clearUpdateHandlers();
	}

	public void restartMove(IModifier<IEntity> pModifier,
			IEntity pItem) {

		float startX = owner.random.nextFloat() * MainGame.screenWidth;
		float startY = owner.random.nextFloat() * MainGame.screenHeight;
		float endX = owner.random.nextFloat() * 100;
		float endY = owner.random.nextFloat() * 100;
		// nextFloat() lies in [0,1), so time lies in [5,10) seconds; for example, 0.4 gives 7
		// seconds.
		float time = owner.random.nextFloat() * 5 + 5;

		owner.moveModifier.reset(time, startX, startX - endX,	startY, startY - endY);
		// Giving the fade the same time as the move makes opacity reach zero just as the move
		// ends; the reset works because FloatingSprite keeps the fade registered after it
		// finishes.
		owner.fadeModifier.reset(time, 1, 0);

	}

}
