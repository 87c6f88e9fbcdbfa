/*
 * One-shot timer callback scheduled by FishMoveListener 0.2 s after a fish starts a move; it
 * unregisters its own timer from the fish and starts the fish's looping swim animation over the
 * fish's move frame range and durations.
 */
package com.pelvora.feedingfrenze.entity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class FishAnimateCallback implements ITimerCallback {
    private final FishSprite fish;
    final FishMoveListener listener;

    FishAnimateCallback(FishMoveListener fishMoveListener, FishSprite fishSprite) {
        this.listener = fishMoveListener;
        this.fish = fishSprite;
    }

    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {
    	// The listener is stored but not used here. The spent one-shot timer is dropped.
    	this.fish.unregisterUpdateHandler(pTimerHandler);
    	this.fish.animate(this.fish.moveFrameDurations, this.fish.firstMoveFrame, this.fish.lastMoveFrame, true);

    }
}
