package decoration

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Base of the list spacing decorations. */
open class BaseItemDecoration : RecyclerView.ItemDecoration() {
    /** Whether the item at [position] sits in the first row of [parent]'s grid of [spanCount] columns. */
    fun isFirstRow(parent: RecyclerView, position: Int, spanCount: Int): Boolean =
        (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanGroupIndex(position, spanCount) == 0
}
