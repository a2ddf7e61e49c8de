/*
 * Registered for state 3, which the pause branch sends; resetVoiceUi then stops the animation and
 * restores the play icon.
 */
package com.example.game.component.activity

import media.AudioPlayer

class ResetUiOnErrorListener(
    val activity: XsInfoActivity
) : AudioPlayer.StateListener {
    override fun onState(
        state: Int,
        payload: Any?
    ) {
        activity.resetVoiceUi()
    }
}
