/*
 * Describes one product entry with an id, integer amounts and a list of Pay options. Only
 * isSelected is mutable, so selection can be changed in place.
 */
package com.live.lib.base.model

data class BfgProduct(
    var isSelected: Boolean = false,
    val description: String? = "",
    val description1: String? = "",
    val description2: String? = "",
    val description3: String? = "",
    val id: Long,
    val name: String? = "",
    val pay_list: List<Pay> = ArrayList(),
    val pay_type: String? = "",
    val price: Int,
    val promote: Int,
    val value: Int
)
