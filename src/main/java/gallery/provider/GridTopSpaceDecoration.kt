package gallery.provider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.BaseItemDecoration
import util.ColorUtils

class GridTopSpaceDecoration : BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // default offsets: read the item's layout params and clear the rect
        (view.layoutParams as RecyclerView.LayoutParams).a()
        outRect[0, 0, 0] = 0
        // Only a GridLayoutManager gets the spacing. Every item gets the same top offset of
        // ColorUtils.dp(8), the first row included.
        if (parent.layoutManager is GridLayoutManager) {
            parent.O(view)
            outRect.top = ColorUtils.dp(8)
        }
    }
}
