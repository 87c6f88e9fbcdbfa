/*
 * On each tick, unless the level is won, asks EnemyFactory for an enemy with arguments 6 and 4. A
 * returned enemy is attached hidden at z-index 3 and then respawned.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.entity.FishSprite;
import com.pelvora.feedingfrenze.level.EnemyFactory;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class BonusSpawnTimer implements ITimerCallback
{
    final GameScene scene;

    BonusSpawnTimer(GameScene s)
    {
        scene = s;
    }
    @Override
    public void onTimePassed(TimerHandler pTimerHandler) {
        if(scene.won)
            return;
        FishSprite f  = EnemyFactory.createEnemy(6,scene,4,null);
        // A null result skips this tick, and the next tick asks again.
        if(f!=null) {
            f.setZIndex(3);
            f.setVisible(false);
            scene.attachChild(f);
            f.respawn();
        }
    }
}
