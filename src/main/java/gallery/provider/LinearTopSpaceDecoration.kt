package gallery.provider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils

class LinearTopSpaceDecoration : BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // default offsets: read the item's layout params and clear the rect
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        outRect[0, 0, 0] = 0
        // GridLayoutManager extends LinearLayoutManager, so this check also passes for grids.
        // Every item gets a top offset of SizeUtils.dp2px(8f).
        if (parent.layoutManager is LinearLayoutManager) {
            parent.getChildAdapterPosition(view)
            outRect.top = SizeUtils.dp2px(8f)
        }
    }
}
