package com.simple.player.bean

import androidx.annotation.Keep

/**
 * A video in a list. vipType "1" is bought with diamonds, "2" is VIP-only; duration is in seconds.
 */
@Keep
data class VideoAndAd(
    val vid: String? = null,
    val title: String? = null,
    val screenShot: String? = null,
    val preUri: String? = null,
    val vipType: String? = null,
    val isBuy: Boolean? = null,
    val coinPrice: Float? = null,
    val coinPriceVip: Float? = null,
    val pv: Int? = null,
    val duration: Int? = null,
    val comments: Int? = null,
    var thumbs: Int? = null,
    var isThumb: Boolean? = null,
    var isFocus: Boolean? = null,
    val pubUser: String? = null,
    val nickName: String? = null,
    val avatorUrl: String? = null,
    val actor: AnchorListBean? = null,
    val flags: List<FlagsBean>? = null
)
