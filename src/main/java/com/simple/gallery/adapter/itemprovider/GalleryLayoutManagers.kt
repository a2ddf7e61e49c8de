/*
 * Both classes override only canScrollVertically, returning false. Span count and orientation come
 * from the base constructors, so the linear manager keeps its default vertical orientation.
 */
package com.simple.gallery.adapter.itemprovider

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

/** A gallery row's entries, four a line; the page's list scrolls, not the row. */
class GalleryGridLayoutManager(context: Context) : GridLayoutManager(context, 4) {
    override fun canScrollVertically() = false
}

/** A gallery row's entries, one a line; the page's list scrolls, not the row. */
class GalleryLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically() = false
}
