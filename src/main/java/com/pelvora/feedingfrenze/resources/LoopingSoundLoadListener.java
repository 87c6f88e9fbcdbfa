/*
 * Handles a finished SoundPool load for SoundManager's looping playback. It moves the sample from
 * the pending map into the name-to-id cache and then starts it.
 */
package com.pelvora.feedingfrenze.resources;

import android.media.SoundPool;

class LoopingSoundLoadListener implements SoundPool.OnLoadCompleteListener
{
    final SoundManager owner;
    private final int soundId;
    private final boolean loop;

    LoopingSoundLoadListener(SoundManager owner, int soundId, boolean loop)
    {
        this.loop = loop;
        this.owner = owner;
        this.soundId = soundId;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
    {
        // pendingSounds maps sample id to file name, and the removed name becomes the key in
        // soundIds so later plays of that file skip loading. A loop count of -1 repeats forever,
        // and that stream id goes to musicStream so toggleMusic can pause it.
        this.owner.soundIds.put(this.owner.pendingSounds.remove(sampleId), sampleId);
        // Only the sample this listener asked for loops; another finished sample plays once.
        if (loop && sampleId == this.soundId) this.owner.musicStream = soundPool.play(sampleId, 1, 1, 1, -1, 1);
        else soundPool.play(sampleId, 1, 1, 1, 0, 1);
    }
};
