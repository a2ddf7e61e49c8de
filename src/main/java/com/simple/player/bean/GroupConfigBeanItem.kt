/*
 * An element of GroupConfigBean; all three tag fields are nullable strings.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class GroupConfigBeanItem(
    val tagId: String? = null,
    val tagType: String? = null,
    val tagName: String? = null
)
