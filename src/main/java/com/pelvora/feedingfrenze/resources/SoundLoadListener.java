/*
 * On each finished SoundPool load, moves the sample from SoundManager's pending map into its
 * name-to-id cache and plays it once at full volume.
 */
package com.pelvora.feedingfrenze.resources;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener
{
    final SoundManager owner;

    SoundLoadListener(SoundManager owner)
    {
        this.owner = owner;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
    {
        this.owner.soundIds.put(this.owner.pendingSounds.remove(sampleId), sampleId);
        soundPool.play(sampleId, 1, 1, 1, 0, 1);
    }
};
