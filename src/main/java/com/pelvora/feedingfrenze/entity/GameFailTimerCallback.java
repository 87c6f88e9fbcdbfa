/*
 * A timer callback that plays the gamefail.ogg sound through the shared audio manager whenever its
 * TimerHandler fires.
 */
package com.pelvora.feedingfrenze.entity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

import com.pelvora.feedingfrenze.manager.ResourceManager;

class GameFailTimerCallback implements ITimerCallback {

	final FishSprite owner;

	GameFailTimerCallback(FishSprite owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		ResourceManager.getInstance().audioManager.playSound("gamefail.ogg");
	}
}
