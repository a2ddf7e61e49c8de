/*
 * Receives playback progress from AudioPlayer and writes the current position into the duration
 * text as minutes and seconds; the total time and the finish callback are ignored.
 */
package com.example.game.component.activity

import com.blankj.utilcode.util.TimeUtils
import media.AudioPlayer

class PlaybackTimeListener(
    val activity: XsInfoActivity
) : AudioPlayer.ProgressListener {
    override fun onProgress(
        currentTime: Long,
        totalTime: Long,
        payload: Any?
    ) {
        // 实时更新播放时间
        activity.binding.voiceDurationText.text =
            TimeUtils.millis2String(currentTime, "mm:ss")
    }

    override fun onFinished(payload: Any?) {


    }
}
