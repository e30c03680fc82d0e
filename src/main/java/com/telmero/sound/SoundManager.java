/*
 * Plays short sounds by string key through one shared SoundPool. The pool, audio manager,
 * key-to-id map and context sit in static fields, so every caller shares them; only the enabled
 * flag lives on the instance from getInstance. init must run before loadSound, which registers
 * each key once. playSound then looks up the key and plays it, scaled by the current music volume.
 */
package com.telmero.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

/**
 * Singleton used as a sound manager.
 */
public final class SoundManager {
    private static SoundManager instance;
    private static SoundPool soundPool;
    private static AudioManager audioManager;
    private static HashMap soundIds;
    private static Context context;
    private final int loadCount = 2;
    private boolean enabled = true;

    private SoundManager() {
    }

    /**
     * Returns the single shared instance.
     */
    public static synchronized SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    public static Integer getSoundId(String key) {
        Integer result = null;
        if (soundIds != null) result = (Integer) soundIds.get(key);
        return result;
    }

    public static void init(Context sound_context) {
        context = sound_context;
        if (soundPool == null) {
            // At most 4 sounds play at once on the music stream. The pool and map are created only
            // on the first init call.
            soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
            soundIds = new HashMap();
        }

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void loadSound(String key, int resource) {
        // A key that is already present is skipped, so it keeps its first id. A failed load leaves
        // the key absent.
        if (!soundIds.containsKey(key)) {
            try {
                soundIds.put(key, soundPool.load(context, resource, 1));
            } catch (Exception e) {
                Log.e("SOUNDPOOL", "unable to load raw sound resource");
            }
        }
    }

    public final void setEnabled(boolean flag) {
        enabled = flag;
    }

    public final void playSound(String key){
        if (context == null || audioManager == null) return;

        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (enabled && volume > 0) {
            // The ratio of current to maximum music volume is used for both channels; for example,
            // 5 of 15 gives about 0.33.
            float volumef = (float) audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC)
                    / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            Integer soundId = (Integer) soundIds.get(key);
            if (soundId != null) {
                soundPool.play(soundId, volumef, volumef, 1, 0, 1.0f);
            }
        }   
    }
}
