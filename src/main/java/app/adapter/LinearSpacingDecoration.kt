/*
 * Puts an 8dp gap above every item of a linear list, including the first, and sets no other
 * offsets.
 */
package app.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils

/**
 * 线性项间距解饰
 */
class LinearSpacingDecoration : BaseItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        outRect.set(0, 0, 0, 0)
        // A GridLayoutManager also passes this cast because it extends LinearLayoutManager; any
        // other layout returns with the zero offsets set above.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)

        // 垂直间距
        val topSpacing = SizeUtils.dp2px(8f)

        // 设置偏移量 [left, top, right, bottom]
        outRect.set(0, topSpacing, 0, 0)
    }

}
