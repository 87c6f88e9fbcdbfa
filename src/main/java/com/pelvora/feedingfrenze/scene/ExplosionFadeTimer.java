/*
 * Mirror of the left-button countdown for the right button: each unpaused tick lowers its effect
 * count, and at zero the button is made opaque, un-absorbed and stripped of update handlers, and
 * the hero's explosion effect hidden.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Timer to fade out the right button
 */
class ExplosionFadeTimer implements ITimerCallback{
    final GameScene scene;

    ExplosionFadeTimer(GameScene gameScene) {
        scene = gameScene;
    }

    @Override
    public void onTimePassed(TimerHandler pTimerHandler) {
        if (!GameScene.paused) {
            scene.rightButton.effectSecondsLeft--;
        }

        if (scene.rightButton.effectSecondsLeft == 0) {
            scene.rightButton.clearUpdateHandlers();
            scene.rightButton.absorbed = false;
            scene.rightButton.setAlpha(1);
            GameScene.hero.explosionEffect.setVisible(false);
        }

    }
}
