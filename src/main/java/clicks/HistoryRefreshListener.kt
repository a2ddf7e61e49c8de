/*
 * Hands each pull-down to the activity's loadData, passing true; this listener does nothing else,
 * finishing the refresh included.
 */
package clicks

import com.example.game.component.activity.GameHistoryActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Pulling the game history down loads its first page again. */
class HistoryRefreshListener(private val activity: GameHistoryActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) = activity.loadData(true)
}
