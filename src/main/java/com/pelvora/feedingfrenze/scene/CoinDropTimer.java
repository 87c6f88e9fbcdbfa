/*
 * Each tick spawns an item sprite at the horizontal center of the top edge, attaches it to the
 * game scene and moves it straight down over eight seconds to a y of minus the small coin's
 * height. The coinDrops counter on the scene picks item 51 or item 50. The newest sprite is stored
 * in bigCoin or smallCoin, and the sprite it replaces stays attached and keeps moving.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.entity.ItemSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveModifier;

/**
 * Drops a falling item from the top middle on each tick. The tick count is kept in coinDrops.
 */
class CoinDropTimer implements ITimerCallback {
    final GameScene scene;


    @Override
    public void onTimePassed(TimerHandler timerHandler) {
        // every second tick after the first drops item 51 instead of item 50
        if(scene.coinDrops%2==0&&scene.coinDrops>0) {
            scene.bigCoin = new ItemSprite(MainGame.screenWidth / 2f, MainGame.topY
                    , 51, scene.vbo,ItemSprite.NO_KIND);
            scene.attachChild(scene.bigCoin);
            // The end y uses smallCoin's height, so a small coin must already exist; a counter
            // starting at 0 ensures this, because the first tick takes the else branch.
            scene.bigCoin.registerEntityModifier(new MoveModifier(8, scene.bigCoin.getX(),
                    scene.bigCoin.getX(), scene.bigCoin.getY(),
                    -scene.smallCoin.getHeight()));
        }
        else {
            scene.smallCoin = new ItemSprite(MainGame.screenWidth / 2f, MainGame.topY
                    , 50, scene.vbo,ItemSprite.NO_KIND);
            scene.attachChild(scene.smallCoin);
            scene.smallCoin.registerEntityModifier(new MoveModifier(8, scene.smallCoin.getX(),
                    scene.smallCoin.getX(), scene.smallCoin.getY(),
                    -scene.smallCoin.getHeight()));
        }
        // Incremented after the drop, so the parity test on the next tick sees the number of
        // earlier drops.
        scene.coinDrops++;
    }
    CoinDropTimer(GameScene s)
    {
        scene  =s;
    }
}
