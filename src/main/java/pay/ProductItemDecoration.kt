/*
 * Equal insets on every side, so two neighbouring packs end up 10 dp apart and the outer ones 5 dp
 * from the edge.
 */
package pay

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import decoration.BaseItemDecoration

/** The diamond packs' grid: 5 dp around every pack. */
class ProductItemDecoration : BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = SizeUtils.dp2px(5f)
        outRect.set(gap, gap, gap, gap)
    }
}
