/*
 * Wraps a list of BfgProduct entries, which is empty unless one is supplied.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class BfgProductBean(
    val list: List<BfgProduct> = ArrayList()
)
