/*
 * Contract for playing named sounds. init() loads the sounds, onPause and onResume pause and
 * resume playback, and play2 returns a stream id that stop accepts. The constants are the names
 * play2 recognizes.
 */
package app.cleaner.sound

import app.services2.BaseCallback

interface SoundPlayer : BaseCallback {
    fun init()

    fun onResume()
    fun onPause()
    fun play2(sound: String): Int

    fun stop(id: Int)

    companion object {
        const val SOUND_DUST_REMOVER: String = "sound_dust_clean"
        const val SOUND_WATER_REMOVER: String = "sound_water_clean"
    }
}
