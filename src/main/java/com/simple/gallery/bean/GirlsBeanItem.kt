/*
 * An immutable entry record whose text fields default to empty strings and pid to 0 when not
 * supplied.
 */
package com.simple.gallery.bean

import androidx.annotation.Keep

@Keep
data class GirlsBeanItem(
    val pid: Int = 0,
    val name: String = "",
    val img: String = "",
    val rz: String = "",
    val tag: String = "",
    val age: String = "",
    val sg: String = "",
    val zb: String = "",
    val area: String = "",
    val jumpUrl: String = ""
)
