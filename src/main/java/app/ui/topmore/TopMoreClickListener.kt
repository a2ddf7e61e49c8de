/*
 * Routes a click from one of four child views of a RightTopMoreView binding to the matching
 * listener callback. Clicks from any other view are ignored, and nothing is called while the
 * listener is null.
 */
package app.ui.topmore

import android.view.View
import com.live.lib.liveplus.view.RightTopMoreView

/**
 * 右上角点击事件
 */
class TopMoreClickListener (
    private val rightTopMoreView: RightTopMoreView
) : (View) -> Unit{
    override fun invoke(view: View) {
        // Each branch compares the clicked view with a binding view, and only the first matching
        // branch runs.
        when(view) {
            rightTopMoreView.binding.closeView -> {
                rightTopMoreView.listener?.close()
            }
            rightTopMoreView.binding.recommendView -> {
                rightTopMoreView.listener?.onRecommendClick()
            }
            rightTopMoreView.binding.connectCardView -> {
                rightTopMoreView.listener?.onConnectCardClick()
            }
            rightTopMoreView.binding.onlineCountView -> {
                rightTopMoreView.listener?.onOnlineCountClick()
            }
        }
    }
}
