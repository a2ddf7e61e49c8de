/*
 * Maps clicks on SimplePlayHeaderView's binding children to header callbacks. The topic, tag and
 * actor tabs form a single-choice group: each click restyles all three so only the chosen one is
 * active, then reports its index 1, 2 or 3. allTab reports null and changes no styling.
 */
package app.player.listener

import android.view.View
import com.simple.player.view.SimplePlayHeaderView

class SimplePlayHeaderClickListener(val headerView: SimplePlayHeaderView) : (View) -> Unit {

    override fun invoke(view: View) {
        when (view) {
            headerView.binding.likeView -> {
                headerView.callBack?.onLikeClick()
            }
            headerView.binding.refreshView -> {
                // 刷新页面
                headerView.callBack?.onRefreshClick()
            }
            headerView.binding.topicTab -> {
                // All three tabs are restyled on every tab click, so the previous selection is
                // cleared without being tracked.
                headerView.setTabStyle(false, headerView.binding.tvTag, headerView.binding.viewTag)
                headerView.setTabStyle(false, headerView.binding.tvActor, headerView.binding.viewActor)
                headerView.setTabStyle(true, headerView.binding.tvTopic, headerView.binding.viewTopic)
                // Styles change before callBack is checked, so with no callback set the tab still
                // switches visually but nothing is reported.
                headerView.callBack?.onTabClick(1)
            }
            headerView.binding.tagTab -> {
                headerView.setTabStyle(true, headerView.binding.tvTag, headerView.binding.viewTag)
                headerView.setTabStyle(false, headerView.binding.tvActor, headerView.binding.viewActor)
                headerView.setTabStyle(false, headerView.binding.tvTopic, headerView.binding.viewTopic)
                headerView.callBack?.onTabClick(2)
            }
            headerView.binding.actorTab -> {
                headerView.setTabStyle(false, headerView.binding.tvTag, headerView.binding.viewTag)
                headerView.setTabStyle(true, headerView.binding.tvActor, headerView.binding.viewActor)
                headerView.setTabStyle(false, headerView.binding.tvTopic, headerView.binding.viewTopic)
                headerView.callBack?.onTabClick(3)
            }
            headerView.binding.allTab -> {
                headerView.callBack?.onTabClick(null)
            }
            headerView.binding.shareView -> {
                headerView.callBack?.onShareClick()
            }
        }
    }


}
