/*
 * Forwards the adapter's load-more callback to the game history screen by calling loadData with
 * false.
 */
package app.route

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.example.game.component.activity.GameHistoryActivity

/** The game history list's end asks for the next page. */
class HistoryLoadMoreListener(private val activity: GameHistoryActivity) : OnLoadMoreListener {
    override fun onLoadMore() = activity.loadData(false)
}
