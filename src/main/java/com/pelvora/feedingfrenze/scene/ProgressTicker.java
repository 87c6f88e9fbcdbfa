/*
 * Repeating callback that widens the loading fill by 10 per tick and moves the marker to its right
 * edge; once the fill reaches half the knob's width it stops its timer, shows a fading ready
 * banner and sets LoadingScene.ready.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.sprite.Sprite;

/*
 * Watches the progress of the loading, and if it is complete, states such
 */
class ProgressTicker implements ITimerCallback {
    final ProgressStarter starter;
    private final Sprite fill;
    private final Sprite knob;

    ProgressTicker(ProgressStarter progressStarter, Sprite fillSprite, Sprite knobSprite) {
        starter = progressStarter;
        fill = fillSprite;
        knob = knobSprite;
    }

    @Override
    public void onTimePassed(TimerHandler pTimerHandler) {
        //increase progress bar
        fill.setWidth(fill.getWidth() + 10);
        starter.scene.marker.setX(fill.getX() + fill.getWidth());
        // Width grows before this test, so from 20 with a 100-wide knob the ticks reach 30, 40, 50
        // and stop at 50.
        if (fill.getWidth() < knob.getWidth() / 2) {
            starter.scene.progress++;
        } else {
            //stop timer
            starter.scene.unregisterUpdateHandler(starter.scene.timer);

            //add ready banner near the knob
            Sprite promo = new ReadyBanner(this, 0, 0, starter.scene.resources.loadingContinue, starter.scene.vbo);
            // Puts the banner a quarter knob-width in, less a third of its own width, centred
            // vertically on the knob's y.
            promo.setPosition(knob.getX() + (knob.getWidth() / 4) - promo.getWidth() / 3, knob.getY() - (promo.getHeight() / 2));
            starter.scene.attachChild(promo);

            //fade animation
            promo.registerEntityModifier(new LoopEntityModifier(new AlphaModifier(2, 1, 0)));
            LoadingScene.ready = true;
        }
    }
}
