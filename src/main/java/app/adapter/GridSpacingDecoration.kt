/*
 * Gives grid items a 12dp gap above every row except the first, with no side or bottom offsets.
 */
package app.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils

/**
 * 网格项间距解饰
 */
class GridSpacingDecoration : BaseItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Reset first, so a non-grid layout that returns early below gets no offset.
        outRect.set(0, 0, 0, 0)
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val position = parent.getChildAdapterPosition(view)

        // 垂直间距 - 除了第一行
        val topSpacing = if (!isFirstRow(parent, position, spanCount)) {
            // 第一排上边距为0，其他排设置上边距
            SizeUtils.dp2px(12f)
        } else {
            // At density 3.0, the 12dp gap above comes to 36 pixels.
            0
        }

        // 设置偏移量 [left, top, right, bottom]
        outRect.set(0, topSpacing, 0, 0)
    }
}
