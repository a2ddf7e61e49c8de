/*
 * Product page data: diamond balance, a string list, products and pay configs, all lists nullable.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class PayProductInfoBean(
    val userDiamond: Int = 0,
    val payUserList: List<String>? = null,
    val productList: List<Product>? = null,
    val payCfg: List<PayCfg>? = null
)
