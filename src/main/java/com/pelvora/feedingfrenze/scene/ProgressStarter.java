/*
 * Runnable queued on the update thread by LoadingScene.buildProgress that registers the repeating
 * progress timer on the scene.
 */
package com.pelvora.feedingfrenze.scene;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;

/**
 * Starts the progress timer for a loading image
 */
class ProgressStarter implements Runnable {
    final LoadingScene scene;
    private final Sprite fill;
    private final Sprite knob;

    ProgressStarter(LoadingScene loadingScene, Sprite fillSprite, Sprite knobSprite) {
        scene = loadingScene;
        fill = fillSprite;
        knob = knobSprite;
    }

    @Override
    public void run() {
        // Stored on the scene so ProgressTicker can unregister it; at 0.1 s the bar advances about
        // ten times a second.
        scene.timer = new TimerHandler(0.1f, true, new ProgressTicker(this, fill, knob));
        scene.registerUpdateHandler(scene.timer);
    }
}
