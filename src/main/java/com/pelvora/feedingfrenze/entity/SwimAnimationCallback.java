package com.pelvora.feedingfrenze.entity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Loops the owner's swim frames forever.
 */
class SwimAnimationCallback implements ITimerCallback {
    final SwimMoveListener listener;

    SwimAnimationCallback(SwimMoveListener swimMoveListener) {
        listener = swimMoveListener;
    }

    @Override
    public void onTimePassed(TimerHandler timerHandler) {
        // The spent one-shot timer is dropped, so wandering does not pile them up.
        listener.owner.unregisterUpdateHandler(timerHandler);
        listener.owner.animate(listener.owner.moveFrameDurations, listener.owner.firstMoveFrame, listener.owner.lastMoveFrame, true);
    }
}
