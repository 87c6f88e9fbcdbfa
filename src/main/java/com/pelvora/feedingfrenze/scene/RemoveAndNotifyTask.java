/*
 * Runnable queued by FadeOutListener on the update thread. It detaches the faded item sprite and,
 * unless the listener's scene has lost, respawns the linked fish.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.entity.FishSprite;
import com.pelvora.feedingfrenze.entity.ItemSprite;

class RemoveAndNotifyTask implements Runnable
{
    final FadeOutListener listener;
    private final ItemSprite sprite;
    private final FishSprite fish;

    RemoveAndNotifyTask(FadeOutListener f ,ItemSprite spr, FishSprite fishSprite)
    {
        listener = f;
        sprite = spr;
        fish = fishSprite;
    }

    @Override
    public void run() {
        sprite.detachSelf();
        // The scene is read through the listener, which holds it.
        if(!listener.scene.lost)
            fish.respawn();
    }
}
