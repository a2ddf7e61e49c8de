package com.simple.gallery.bean

import androidx.annotation.Keep

/**
 * A named block of gallery entries (a category or a banner row).
 */
@Keep
data class TypeBean(
    val name: String = "",
    val list: List<ListInfo> = ArrayList()
)
