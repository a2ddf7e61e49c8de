/*
 * Holds the click, data and spacing pieces a host activity wires into its lists. Tag taps go to a
 * dispatching click listener built on the host, video taps open the player, each arriving page
 * goes back to the host's showPage, and chosen tags get a leading gap.
 */
package morepage

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.click.DispatchingClickListener
import app.route.ArouterNavigator
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.simple.player.bean.PageBean
import com.simple.player.bean.VideoAndAd
import com.simple.player.component.activity.MoreActivity
import decoration.BaseItemDecoration

/** The "more" page's video list spacing. */
typealias VideoItemDecoration = app.adapter.LinearSpacingDecoration

/** Taps on the "more" page's lists: [kind] 0 a video plays it, 1 a chosen tag reopens the tag filter. */
class MoreItemClickListener(private val host: MoreActivity, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 1) {
            DispatchingClickListener(host).onClick(view)
        } else if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络异常，请检查网络连接")
        } else {
            // The adapter must hold VideoAndAd items for this cast to succeed.
            val item = adapter.data[position] as VideoAndAd
            // A null or empty vid does nothing.
            if (!item.vid.isNullOrEmpty()) ArouterNavigator.toPlay(item.vid)
        }
    }
}

/** A page of the "more" page's videos, shown by the page. */
class MorePageObserver(private val host: MoreActivity) : Observer<PageBean<VideoAndAd>> {
    override fun onChanged(value: PageBean<VideoAndAd>) = host.showPage(value)
}

/** Spacing between the chosen tags in their row. */
class TagItemDecoration : BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Left gap of 8 dp for every tag after the first; position 0, or an unbound view's -1,
        // gets none.
        outRect.set(if (parent.getChildAdapterPosition(view) > 0) SizeUtils.dp2px(8f) else 0, 0, 0, 0)
    }
}
