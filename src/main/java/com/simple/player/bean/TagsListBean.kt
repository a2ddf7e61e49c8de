package com.simple.player.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A home tab; styleType is "list", "flow", "block", "actor" or "topic".
 */
@Keep
@Parcelize
data class TagsListBean(
    val tid: Int = 0,
    val name: String = "",
    val styleType: String? = null
) : Parcelable
