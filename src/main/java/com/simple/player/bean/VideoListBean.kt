package com.simple.player.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.live.lib.base.model.BannerBean

/**
 * A row of a video grid: itemType 1 is a video, 2 an ad row holding banners; duration is in ms.
 */
@Keep
data class VideoListBean(
    val vid: String? = null,
    override val itemType: Int = 1,
    val banners: List<BannerBean>? = null,
    val title: String? = null,
    val cover: String? = null,
    val watchCnt: Int = 0,
    val duration: Long = 0
) : MultiItemEntity
