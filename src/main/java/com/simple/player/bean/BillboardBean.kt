/*
 * Serializable, so it can be passed as an Intent or Bundle extra.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class BillboardBean(
    val title: String? = null,
    val content: String? = null
) : java.io.Serializable
