package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.entity.ItemSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveModifier;

/**
 * Drops a falling item from the top middle on each tick. The tick count is kept in difficulty.
 */
class SpawnTimer implements ITimerCallback {
    final GameScene scene;


    @Override
    public void onTimePassed(TimerHandler timerHandler) {
        // every second tick after the first drops item 51 instead of item 50
        if(scene.difficulty%2==0&&scene.difficulty>0) {
            // Each new item overwrites the previous reference, so only the latest one stays
            // reachable here.
            scene.skipButton = new ItemSprite(MainGame.screenWidth / 2f, MainGame.topY
                    , 51, scene.vbo,ItemSprite.NO_KIND);
            scene.attachChild(scene.skipButton);
            // It falls for 8 seconds to just above the bottom edge, staying in the same column.
            scene.skipButton.registerEntityModifier(new MoveModifier(8, scene.skipButton.getX(),
                    scene.skipButton.getX(), scene.skipButton.getY(),
                    -scene.hintButton.getHeight()));
        }
        else {
            scene.hintButton = new ItemSprite(MainGame.screenWidth / 2f, MainGame.topY
                    , 50, scene.vbo,ItemSprite.NO_KIND);
            scene.attachChild(scene.hintButton);
            scene.hintButton.registerEntityModifier(new MoveModifier(8, scene.hintButton.getX(),
                    scene.hintButton.getX(), scene.hintButton.getY(),
                    -scene.hintButton.getHeight()));
        }
        // The count is raised after the spawn, so the branch depends on the value before this
        // tick.
        scene.difficulty++;
    }
    SpawnTimer(GameScene s)
    {
        scene  =s;
    }
}
