/*
 * Describes a topic by its id and three nullable texts; Parcelize generates its Parcelable code,
 * so it can be put in a Bundle.
 */
package com.simple.player.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TopicPageListBean(
    val tid: Int = 0,
    val name: String? = null,
    val remark: String? = null,
    val tagShot: String? = null
) : Parcelable
