/*
 * Adds right-hand spacing between the items of a horizontal list.
 */
package app.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import decoration.BaseItemDecoration

/** An 8dp gap to the right of every item of a horizontal row but the last. */
class ListRightSpaceDecoration : BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Resets the rect first, because it may still hold offsets from a previous view.
        outRect.set(0, 0, 0, 0)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // For example, three items give last = 2, so positions 0 and 1 get the gap.
        if (parent.getChildAdapterPosition(view) < last) outRect.right = SizeUtils.dp2px(8f)
    }
}
