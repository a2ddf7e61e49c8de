/*
 * Routes an item tap of a header adapter. One branch builds a room list and opens the room pages
 * through ARouter; the other hands the tapped item's url to openUrl.
 */
package viewsupport

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.lib.base.model.JGBean
import com.live.lib.base.model.LiveIndexBean
import com.live.lib.base.model.LiveIndexListWrapper
import com.live.lib.liveplus.view.LiveCommonHeaderView
import ext.openUrl

/**
 * The live list header's clicks: [type] 1, a hot room, opens the room pages at it (swiping through
 * the hot rooms); 0, an app of the grid, opens its url.
 */
class HeaderClickListener(private val headerView: LiveCommonHeaderView, private val type: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (type == 1) {
            // Only LiveIndexBean items with dataType 1 are passed, in adapter order, so the page
            // index is the tapped room's place among them: position 3 with one other item before
            // it becomes 2.
            val rooms = adapter.data.filterIsInstance<LiveIndexBean>().filter { it.dataType == 1 }.toMutableList()
            // A tapped item that is not a LiveIndexBean opens nothing.
            val room = adapter.data[position] as? LiveIndexBean ?: return
            ARouter.getInstance().build("/tourists/video_mic")
                .withParcelable("bean", LiveIndexListWrapper(rooms, 1, "", ""))
                .withInt("position", rooms.indexOf(room))
                .navigation()
        } else {
            headerView.context.openUrl((adapter.data[position] as? JGBean)?.url)
        }
    }
}
