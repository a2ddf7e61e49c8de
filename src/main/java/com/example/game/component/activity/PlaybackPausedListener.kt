/*
 * Handles state 2, which the activity sends just before resuming playback: hides the loading
 * indicator, replays the voice animation from frame zero and shows the pause icon.
 */
package com.example.game.component.activity

import com.example.game.R
import media.AudioPlayer

class PlaybackPausedListener(
    val activity: XsInfoActivity
) : AudioPlayer.StateListener {
    override fun onState(
        state: Int,
        payload: Any?
    ) {
        activity.hideLoading()
        activity.binding.voiceAnimation.setProgress(0f)       // 重置进度
        activity.binding.voiceAnimation.playAnimation()
        activity.binding.itemIvPlayIcon.setImageResource(R.drawable.icon_rec_item_voice_pause) // 更改图标
    }
}
