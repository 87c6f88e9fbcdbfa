/*
 * Counts down the middle button's effect by one second per tick and skips ticks while the static
 * paused flag is set. At ten seconds left it starts a looping fade on the flash sprite. At zero it
 * stops the flash, resets the button and shrinks the hero.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;

class BlinkTimer implements ITimerCallback
{
    final GameScene scene;

    BlinkTimer(GameScene g)
    {
        scene = g;
    }
    @Override
    public void onTimePassed(TimerHandler timerHandler) {
        // The count and the checks below wait while paused.
        if(GameScene.paused)
            return;
        scene.middleButton.effectSecondsLeft--;
        // The equality test fires only on the tick that reaches 10, so one loop is registered per
        // countdown. Each loop fades alpha from 1.0 to 0.3 over one second.
        if(scene.middleButton.effectSecondsLeft==10) {
            scene.flashSprite.registerEntityModifier(new LoopEntityModifier(new AlphaModifier(1, 1.0f, 0.3f)));
        }
        if(scene.middleButton.effectSecondsLeft==0)
        {
            // Handlers and modifiers are cleared before hiding, so the looping fade stops and the
            // next countdown starts clean.
            scene.flashSprite.clearUpdateHandlers();
            scene.flashSprite.clearEntityModifiers();
            scene.flashSprite.setVisible(false);
            scene.middleButton.absorbed = false;
            scene.middleButton.setAlpha(1f);
            GameScene.hero.shrink();
        }
    }
}
