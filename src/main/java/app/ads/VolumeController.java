/*
 * Reads and sets the music-stream volume through AudioManager, using a shared instance created on
 * first use.
 */
package app.ads;

import android.content.Context;
import android.media.AudioManager;

public class VolumeController {
    public static VolumeController instance;
    public AudioManager audioManager;

    public VolumeController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance. Only the first caller's
     * context is used to get the AudioManager; contexts passed later are ignored.
     */
    public synchronized static VolumeController getInstance(Context context) {
        if (instance == null) {
            instance = new VolumeController(context);
        }
        return instance;
    }

    /** 获取最大音量 */
    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /** 获取当前音量 */
    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** 设置音量 */
    public void setVolume(int value) {
        // The value is on the stream's own scale, from 0 to getMaxVolume(). FLAG_PLAY_SOUND asks
        // the system to play a feedback sound when the volume changes.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, AudioManager.FLAG_PLAY_SOUND);
    }
}
