/*
 * An ItemDecoration that spaces the VIP plan list by adapter position.
 */
package app.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import decoration.BaseItemDecoration

/** A 10dp gap between the VIP plans; the first gets none. */
class VipRechargeItemDecoration : BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The rect is reset first because it is reused across items, so the first plan cannot keep
        // a gap set for another item.
        outRect.set(0, 0, 0, 0)
        // Only top is set. For example, the third plan gets 10dp above it, converted to pixels for
        // the screen's density.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = SizeUtils.dp2px(10f)
    }
}
