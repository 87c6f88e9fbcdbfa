/*
 * Counts down the left button's effect each tick, skipping the decrement while paused; at zero it
 * restores the button and hides the hero's bite effect.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Timer to fade out the left button
 */
class BiteFadeTimer implements ITimerCallback {
    final GameScene scene;

    BiteFadeTimer(GameScene gameScene) {
        scene = gameScene;
    }

    @Override
    public void onTimePassed(TimerHandler pTimerHandler) {
        if (!GameScene.paused) {
            scene.leftButton.effectSecondsLeft--;
        }

        // Tested on every tick, paused or not, so a count already at zero repeats the reset.
        if (scene.leftButton.effectSecondsLeft == 0) {
            scene.leftButton.clearUpdateHandlers();
            scene.leftButton.absorbed = false;
            scene.leftButton.setAlpha(1);
            GameScene.hero.biteEffect.setVisible(false);
        }

    }
}
