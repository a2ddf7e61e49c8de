/*
 * One listener hides the keyboard on any message tap. The other hides the new-message button and
 * count whenever the list can no longer scroll down.
 */
package viewsupport

import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.lib.liveplus.view.PublicScreenRcvView

/** A tap on the public screen's messages puts the keyboard away. */
class PublicScreenAdapterListener(private val screenView: PublicScreenRcvView) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        KeyboardUtils.hideSoftInput(screenView)
    }
}

/** Once the public screen is scrolled to its last message, the new-message button and count go. */
class PublicScreenScrollListener(private val screenView: PublicScreenRcvView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // canScrollVertically(1) is false at the bottom and also when all messages fit, so both
        // cases hide the markers; nothing here shows them again.
        if (recyclerView.canScrollVertically(1)) return
        screenView.binding.ivNewMessage.isGone = true
        screenView.binding.tvNewsCount.isGone = true
    }
}
