/*
 * Wraps one MediaPlayer whose prepared, completion and error callbacks report numbered states to
 * at most one listener per state, and starts a one-second progress timer once playback begins.
 * payload is read when each callback fires, so it must be set before the audio is prepared.
 */
package media

import android.media.MediaPlayer

/**
 * One MediaPlayer and the listeners of its states: 2 playing (after preparing or resuming), 3
 * paused, 4 failed, 5 stopped, 9 played to the end. The screen drives the player and notifies the
 * states it causes; the player notifies those it reaches by itself.
 */
class AudioPlayer {
    val mediaPlayer = MediaPlayer()
    var state = 0
    /** What the current audio belongs to, handed to every listener. */
    var payload: Any? = null
    var progressListener: ProgressListener? = null
    var countDownTimer: PlaybackCountDownTimer? = null
    /**
     * Keyed by state, so registering a second listener for the same state replaces the first.
     */
    private val stateListeners = HashMap<Int, StateListener>()

    init {
        mediaPlayer.setOnPreparedListener {
            it.start()
            countDownTimer = PlaybackCountDownTimer(it.duration.toLong(), this).apply { start() }
            notifyState(2, payload)
        }
        mediaPlayer.setOnCompletionListener { notifyState(9, payload) }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            notifyState(4, payload)
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and state 9 is not reported after a failure.
            true
        }
    }

    fun setStateListener(state: Int, listener: StateListener) {
        stateListeners[state] = listener
    }

    fun notifyState(state: Int, payload: Any?) {
        this.state = state
        // The state is recorded even when no listener is registered for it.
        stateListeners[state]?.onState(state, payload)
    }

    interface StateListener {
        fun onState(state: Int, payload: Any?)
    }

    interface ProgressListener {
        fun onProgress(currentTime: Long, totalTime: Long, payload: Any?)
        fun onFinished(payload: Any?)
    }
}
