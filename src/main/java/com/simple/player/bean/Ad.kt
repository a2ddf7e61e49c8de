/*
 * An ad record whose fields are all nullable and default to null when omitted.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class Ad(
    val name: String? = null,
    val imgUrl: String? = null,
    val linkUrl: String? = null,
    val posCode: String? = null,
    val adertisingCode: String? = null
)
