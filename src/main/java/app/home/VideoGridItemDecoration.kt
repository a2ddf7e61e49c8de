/*
 * Adds 12dp of top spacing above grid items and skips one position that depends on the header
 * count.
 */
package app.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils

class VideoGridItemDecoration(val fragment: FlowVideoFragment) : BaseItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        val layoutManager = parent.layoutManager
        // Layouts other than a grid get no spacing.
        if (layoutManager !is GridLayoutManager) {
            return
        }
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // The header view gets no top spacing
        if (fragment.videoAdapter.hasHeaderLayout()) {
            // The skipped position equals headerLayoutCount. With one header, position 1 gets no
            // top offset, while the header at position 0 gets 12dp.
            if (fragment.videoAdapter.headerLayoutCount == childAdapterPosition) {
                return
            }
        }
        outRect.top = SizeUtils.dp2px(12f)
    }

}
