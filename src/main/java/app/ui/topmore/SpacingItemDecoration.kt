/*
 * Adds a 4dp left gap before every RecyclerView item except the one at adapter position 0, so
 * spacing appears only between items.
 */
package app.ui.topmore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils

class SpacingItemDecoration : BaseItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // 设置左侧间距
        outRect.set(0, 0, 0, 0)

        // 第一个元素无需设置左侧间距
        val index = parent.getChildAdapterPosition(view)
        // An item with no adapter position (-1) is not 0, so it also gets the gap.
        if (index != 0) {
            outRect.left = SizeUtils.dp2px(4f)
        }
    }
}
