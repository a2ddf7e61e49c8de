/*
 * A page payload with an optional notice and seven entry blocks; each block defaults to an empty
 * TypeBean when none is supplied.
 */
package com.simple.gallery.bean

import androidx.annotation.Keep

@Keep
data class GetInfoBean(
    val notice: String? = null,
    val topBanners: TypeBean = TypeBean(),
    val midBanners: TypeBean = TypeBean(),
    val jgRms: TypeBean = TypeBean(),
    val jgSps: TypeBean = TypeBean(),
    val jgYxs: TypeBean = TypeBean(),
    val jgZbs: TypeBean = TypeBean(),
    val zztjs: TypeBean = TypeBean()
)
