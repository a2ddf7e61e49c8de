/*
 * Adds 24dp of space above every item except the first in lists that use a LinearLayoutManager.
 */
package app.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils

class ItemSpaceDecoration : BaseItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Offsets are zeroed first, so other layout managers and the first item get no spacing.
        outRect.set(0, 0, 0, 0)
        if ((parent.layoutManager !is LinearLayoutManager)){
            return
        }
        if (parent.getChildAdapterPosition(view) != 0) { // 第一行不添加空间
            outRect.top = SizeUtils.dp2px(24f)
        }

    }
}
