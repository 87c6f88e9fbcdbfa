package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Each tick raises the game's elapsed seconds by one, with no upper bound applied here.
 */
class CounterTick implements ITimerCallback {
    final GameScene scene;

    @Override
    public void onTimePassed(TimerHandler timerHandler) {
        scene.elapsedSeconds++;
    }

    CounterTick(GameScene g) {
        scene = g;
    }
}
