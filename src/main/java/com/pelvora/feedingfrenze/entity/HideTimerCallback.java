/*
 * Timer callback for the preview badge: when the two-second timer from loadLevel fires, it hides
 * the badge and leaves the fish attached.
 */
package com.pelvora.feedingfrenze.entity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class HideTimerCallback implements ITimerCallback {
    final FishPreviewSprite sprite;

    HideTimerCallback(FishPreviewSprite fishPreviewSprite) {
        sprite = fishPreviewSprite;
    }

    @Override
    public void onTimePassed(TimerHandler timerHandler) {
        sprite.setVisible(false);
    }
}
