/*
 * Registered for state 4, which playAudio sends when preparing a source throws; it resets the
 * voice row.
 */
package com.example.game.component.activity

import media.AudioPlayer

class ResetUiOnStopListener(
    val activity: XsInfoActivity
) : AudioPlayer.StateListener {
    override fun onState(
        state: Int,
        payload: Any?
    ) {
        activity.resetVoiceUi()
    }
}
