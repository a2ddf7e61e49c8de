/*
 * Holds one page of a list: its page number and its records, which start empty with current at 0
 * until set.
 */
package com.simple.player.bean

import androidx.annotation.Keep

/**
 * One page of a list; current is the page number it holds.
 */
@Keep
open class PageBean<T> {
    var current: Int = 0
    var records: List<T> = ArrayList()
}
