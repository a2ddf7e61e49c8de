/*
 * Drives an AudioPlayer's progress listener once a second from a countdown over the audio's
 * length, then signals the end to the same listener.
 */
package media

import android.os.CountDownTimer

/** Counts [duration] ms down, telling [player]'s progress listener the position each second. */
class PlaybackCountDownTimer(private val duration: Long, private val player: AudioPlayer) : CountDownTimer(duration, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Reports the player's own position, not the duration minus the time left.
        player.progressListener?.onProgress(player.mediaPlayer.currentPosition.toLong(), duration, player.payload)
    }

    override fun onFinish() {
        player.progressListener?.onFinished(player.payload)
    }
}
