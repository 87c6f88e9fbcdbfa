/*
 * Plays sound files from the "raw/" asset folder through one SoundPool, loading each file on first
 * use and caching its sample id. A first request only starts a load and records it in
 * pendingSounds. The listener set on the pool completes the request when loading finishes, by
 * caching the id in soundIds and playing the sample. Looping requests keep their stream id in
 * musicStream so toggleMusic can pause or resume it.
 */
package com.pelvora.feedingfrenze.resources;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import com.pelvora.feedingfrenze.MainGame;

import java.io.IOException;
import java.util.HashMap;

import org.andengine.util.debug.Debug;

public class SoundManager
{
    /**
     * File name to sample id, filled only by the load listeners.
     */
    public HashMap soundIds;
    /**
     * Sample id to file name for loads that have not yet completed.
     */
    public HashMap pendingSounds;
    public SoundPool soundPool;
    public boolean musicOn;
    public boolean soundEnabled;
    /**
     * The stream of the looping music, which toggleMusic pauses and resumes; 0 before it plays.
     */
    public int musicStream;
    AssetManager assets;

    public SoundManager(MainGame game)
    {
        this.soundIds = new HashMap();
        this.pendingSounds = new HashMap();
        // At most five streams play at once.
        this.soundPool = new SoundPool(5, 3, 0);

        assets = game.getAssets();
        musicOn = true;
        soundEnabled = true;
    }

    public void toggleMusic()
    {
        musicOn = !musicOn;
        // musicOn flips first, then the music stream is resumed or paused to match the new value.
        if (musicOn)
            soundPool.resume(musicStream);
        else
            soundPool.pause(musicStream);
    }

    public void playSound(String soundFile)
    {
        if (soundEnabled)
        {
            // Cached files play at once at full volume, priority 1, with no loop and normal rate.
            if (soundIds.containsKey(soundFile)) soundPool.play((Integer) soundIds.get(soundFile), 1, 1, 1, 0, 1);
            else try
            {
                // The descriptor is closed as soon as load returns the sample id. That id comes
                // back before decoding finishes, so the name waits in pendingSounds until the
                // listener sees it.
                AssetFileDescriptor afd = assets.openFd("raw/" + soundFile);
                int id = soundPool.load(afd, 1);
                afd.close();
                pendingSounds.put(id, soundFile);

                // SoundPool holds a single completion listener, so each new load replaces the
                // previous one; the listener looks the finished sample up in pendingSounds.
                this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));

            }
            catch (IOException e)
            {
                Debug.e(e);
            }

        }
    }
    public void playSoundLooping(String soundFile, boolean loop)
    {
        if (soundEnabled)
        {
            if (soundIds.containsKey(soundFile))
            {
                // Only the looping stream's id is kept, for toggleMusic.
                if (loop) musicStream = soundPool.play((Integer) soundIds.get(soundFile), 1, 1, 1, -1, 1);
                else soundPool.play((Integer) soundIds.get(soundFile), 1, 1, 1, 0, 1);
            }
            else try
            {
                AssetFileDescriptor afd = assets.openFd("raw/" + soundFile);
                int id = soundPool.load(afd, 1);
                afd.close();
                pendingSounds.put(id, soundFile);

                // This listener replaces any earlier one and loops only the sample id loaded here.
                this.soundPool.setOnLoadCompleteListener(new LoopingSoundLoadListener(this, id, loop));

            }
            catch (IOException e)
            {
                Debug.e(e);
            }

        }
    }

   
}
