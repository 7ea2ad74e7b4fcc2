/*
 * Plays short sound effects through one shared SoundPool. Callers take the lazily created
 * singleton, call init to build the pool, register files by name with load, and then trigger them
 * by name with play, which looks up the sample id that SoundPool.load returned.
 */
package com.galtetec.lrbasecompose.music;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;

public class SoundPlayer {
    private static SoundPlayer soundPlayer = null;
    private SoundPool mSoundPool = null;
   private HashMap<String, Integer> soundDatas;

    /**
     * The null check is repeated inside the lock so that two threads passing the first check do
     * not both create an instance.
     */
    public static SoundPlayer getInstance() {
        if (soundPlayer == null) {
            synchronized (SoundPlayer.class) {
                if (soundPlayer == null) {
                    soundPlayer = new SoundPlayer();
                }
            }
        }
        return soundPlayer;
    }

    public void init(int maxStreams ) {
        init(maxStreams, AudioManager.STREAM_MUSIC);
    }

    /**
     * From API 21 the pool is built with AudioAttributes that carry the legacy stream type, and
     * older versions use the deprecated constructor. Calling init again replaces both the pool and
     * the name map.
     */
    @SuppressLint("UseSparseArrays")
    public void init(int maxStreams, int streamType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setLegacyStreamType(streamType)
                    .build();
            mSoundPool = new SoundPool.Builder().setMaxStreams(maxStreams)
                    .setAudioAttributes(attr)
                    .build();
        } else {
            mSoundPool = new SoundPool(maxStreams, streamType, 0);
        }
        soundDatas = new HashMap<>();
    }

    /**
     * Registers the sound file at path under soundName for play; needs init first.
     */
    public void load(String soundName, String path) {
        // A duplicate name overwrites the earlier sample id.
        soundDatas.put(soundName, mSoundPool.load(path, 1));
    }




    /**
     * Unknown names, or play before init, are ignored. Plays at full volume on both channels with
     * no loop at normal rate. The stream id is 0 when playback fails, for example when loading has
     * not finished.
     */
    public void play(String soundName) {
        try {
            if (null != soundDatas && soundDatas.containsKey(soundName)) {
                int soundID = soundDatas.get(soundName);
                int streamId = mSoundPool.play(soundID, 1.0f, 1.0f, 1, 0, 1.0f);
                Log.v("mmp","streamId "+streamId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("mmp","play error  "+e.getMessage());
        }
    }


}
