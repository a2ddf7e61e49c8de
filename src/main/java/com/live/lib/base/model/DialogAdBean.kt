package com.live.lib.base.model

import androidx.annotation.Keep

/**
 * A pop-up ad; an empty image makes it a text dialog.
 */
@Keep
data class DialogAdBean(
    val image: String = "",
    val url: String = "",
    val title: String = ""
)
