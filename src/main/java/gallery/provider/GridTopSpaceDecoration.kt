package gallery.provider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils

class GridTopSpaceDecoration : BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // default offsets: read the item's layout params and clear the rect
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        outRect[0, 0, 0] = 0
        // Only a GridLayoutManager gets the spacing. Every item gets the same top offset of
        // SizeUtils.dp2px(8f), the first row included.
        if (parent.layoutManager is GridLayoutManager) {
            parent.getChildAdapterPosition(view)
            outRect.top = SizeUtils.dp2px(8f)
        }
    }
}
