/*
 * On each tick, unless the level is won, tops up three enemy slots. Each slot i whose alive count
 * is below waves[i] gets one enemy from EnemyFactory, which is attached hidden, respawned, counted
 * and added to units. After the slots, it starts one FishGroup if slots[4] is set, up to three
 * groups.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.entity.FishGroup;
import com.pelvora.feedingfrenze.entity.FishSprite;
import com.pelvora.feedingfrenze.level.EnemyFactory;
import com.pelvora.feedingfrenze.level.LevelConfig;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class WaveSpawnTimer implements ITimerCallback
{
    final GameScene scene;

    WaveSpawnTimer(GameScene s)
    {
        scene = s;
    }
    @Override
    public void onTimePassed(TimerHandler pTimerHandler) {
        if(scene.won)
        {
            return;
        }
        // At most one enemy per slot per tick. With waves {3, 0, 2} and all counts at 0, each tick
        // spawns in slots 0 and 2, and slot 2 reaches its cap after two ticks and slot 0 after
        // three. A null result leaves the count unchanged, so that slot tries again on the next
        // tick.
        for(int i=0;i<3;i++)
        if(scene.aliveCounts[i]<scene.waves[i])
        {
            // Slot i uses slots[i+1] and the argument i+1, so slots[0] is not read here.
            FishSprite f  = EnemyFactory.createEnemy(LevelConfig.slots[i+1],scene,i+1,null);
            if(f!=null) {
                f.setZIndex(3);
                f.setVisible(false);
                scene.attachChild(f);
                f.respawn();
                // The alive count rises with each spawned enemy, and that count is what stops this
                // slot at waves[i].
                scene.addAliveCount(i, 1);
                scene.units.add(f);
            }
        }
        // schoolCount caps this at three groups; the FishGroup is built with the scene and not
        // kept here.
        if(LevelConfig.slots[4]!=null&&scene.schoolCount<3)
        {
            new FishGroup(scene);
            scene.schoolCount++;
        }
    }
}
