/*
 * A product row: id, two selection flags, and the original and discount prices.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class Product(
    val productId: Int = 0,
    var checked: Boolean = false,
    var isSelected: Boolean = false,
    val priceOrigin: Int = 0,
    val priceDiscount: Int = 0
)
