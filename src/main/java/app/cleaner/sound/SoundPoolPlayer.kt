/*
 * Plays two bundled sounds through a SoundPool. init() must run first: it builds the pool, loads
 * both raw resources and stores each returned sound id under its name. Every other method uses
 * mSoundPool, which is lateinit and throws if accessed before init().
 */
package app.cleaner.sound

import android.media.AudioAttributes
import android.media.SoundPool
import app.core2.AppContext
import com.sup.phone.cleaner.booster.app.R

class SoundPoolPlayer : SoundPlayer {
    lateinit var mSoundPool: SoundPool
    /**
     * Maps a sound name to its SoundPool sound id. Only the two SoundPlayer constants are stored
     * here.
     */
    private val soundIds: MutableMap<String, Int> = HashMap()

    override fun init() {
        val build = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        // At most 16 streams can play at once.
        mSoundPool =
            SoundPool.Builder()
                .setMaxStreams(16)
                .setAudioAttributes(build).build()
        val context = AppContext.getApplication()
        // load() returns an id immediately but loads asynchronously, so playing before loading
        // finishes produces no sound.
        soundIds[SoundPlayer.SOUND_DUST_REMOVER] =
            mSoundPool.load(context, R.raw.res_dust_remover, 1)
        soundIds[SoundPlayer.SOUND_WATER_REMOVER] =
            mSoundPool.load(context, R.raw.res_water_remover, 1)
    }

    override fun onResume() {
        mSoundPool.autoResume()
    }

    override fun onPause() {
        mSoundPool.autoPause()
    }

    override fun play2(sound: String): Int {
        // An unknown name returns 0, the same value SoundPool.play returns on failure.
        val soundId = soundIds[sound] ?: return 0
        // A loop value of -1 repeats the sound until stop() receives the returned stream id. Both
        // channels play at full volume, with priority 1 and normal rate.
        return mSoundPool.play(soundId, 1.0f, 1.0f, 1, -1, 1.0f)
    }

    override fun stop(id: Int) {
        mSoundPool.stop(id)
    }

}
