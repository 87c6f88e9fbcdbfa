/*
 * When its timer fires, it queues FishRemoveRunnable on the engine's update thread, so the fish is
 * disposed and dropped from the scene's units there.
 */
package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.manager.ResourceManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class FishRemoveTimerCallback implements ITimerCallback {
    final FishSprite fish;

    FishRemoveTimerCallback(FishSprite fishSprite) {
        fish = fishSprite;
    }

    @Override
    public void onTimePassed(TimerHandler timerHandler) {
        ResourceManager.getInstance().engine.runOnUpdateThread(new FishRemoveRunnable(this));
    }
}
