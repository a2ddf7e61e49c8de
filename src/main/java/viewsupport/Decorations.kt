/*
 * GapDecoration gives every item except the one at adapter position 0 a gap on one side,
 * converting dp to pixels on each call; the subclasses only fix its size and direction.
 * HeaderItemDecoration instead leaves the rows that isFirstRow reports for 5 columns at zero and
 * gives the other rows a top gap of 10dp.
 */
package viewsupport

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import decoration.BaseItemDecoration

/** A gap of [dp] before every item of a list but the first: [vertical] above it, else to its left. */
open class GapDecoration(private val dp: Float, private val vertical: Boolean) : BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Starts from zero so that only the one side set below carries a gap.
        outRect.set(0, 0, 0, 0)
        if (parent.getChildAdapterPosition(view) == 0) return
        // SizeUtils.dp2px scales by the screen density, so 4dp becomes 12px at density 3.
        if (vertical) outRect.top = SizeUtils.dp2px(dp) else outRect.left = SizeUtils.dp2px(dp)
    }
}

/** The often-used texts of the conversation bar, side by side. */
class ExpandItemDecoration : GapDecoration(8f, false)

/** The gifts sent in the room, one above the other. */
class GiftItemDecoration : GapDecoration(4f, true)

/** The public screen's messages, one above the other. */
class PublicScreenItemDecoration : GapDecoration(4f, true)

/** The hot rooms of the live list's header, side by side. */
class HotRecItemDecoration : GapDecoration(8f, false)

/** The header's five-column grid of apps: a gap below every row but the last and between columns. */
class HeaderItemDecoration : BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (isFirstRow(parent, position, 5)) 0 else SizeUtils.dp2px(10f), 0, 0)
    }
}
