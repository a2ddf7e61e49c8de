/*
 * Opens the tapped game in the sort lists by reading the item as a Game and passing its game_id,
 * as a String, to ArouterNavigator.openGame.
 */
package app.adapter

import android.view.View
import com.live.lib.base.model.Game
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.route.ArouterNavigator

/**
 * 点击排序列表项时，用 game_id 调 ArouterNavigator 打开游戏
 */
class SortItemClickListener : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val game = adapter.data[position] as? Game ?: return
        val gameId = game.game_id.toString()
        ArouterNavigator.openGame(gameId)
    }
}
