/*
 * Pairs the played video's VideoInfo with a list of recommended rows.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class VideoInfoBean(
    val videoInfo: VideoInfo = VideoInfo(),
    val recVideoList: List<VideoListBean> = ArrayList()
)
