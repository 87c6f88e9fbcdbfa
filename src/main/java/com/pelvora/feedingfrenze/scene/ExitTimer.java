/*
 * When its timer fires, ends touch input on the game scene and moves the hero horizontally to the
 * right screen edge. ExitListener is notified when the move starts and when it finishes.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.MainGame;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveModifier;

class ExitTimer implements ITimerCallback
{
    final GameScene scene;
    ExitTimer(GameScene s)
    {
        scene  =s;
    }
    @Override
    public void onTimePassed(TimerHandler timerHandler) {
        scene.setOnSceneTouchListener(null);
        // Earlier modifiers and handlers are cleared first, so no other movement acts on the hero
        // during the exit move.
        GameScene.hero.clearEntityModifiers();
        GameScene.hero.clearUpdateHandlers();
        // The duration in seconds is the hero's distance result from its current x to rightX, with
        // y unchanged at both ends.
        MoveModifier moveMod = new MoveModifier(GameScene.hero.distance(GameScene.hero.getX(),MainGame.rightX,
                GameScene.hero.getY(),GameScene.hero.getY()),GameScene.hero.getX(),MainGame.rightX,
                GameScene.hero.getY(),GameScene.hero.getY(),new ExitListener(this));
        GameScene.hero.registerEntityModifier(moveMod);
    }
}
