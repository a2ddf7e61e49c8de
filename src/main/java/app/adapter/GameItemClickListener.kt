/*
 * Handles taps on game rows by reading the tapped item and passing its game_id, converted to a
 * String, to ArouterNavigator.openGame.
 */
package app.adapter

import android.view.View
import com.live.lib.base.model.Game
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.route.ArouterNavigator

/**
 * 点击列表项时，用 game_id 调 ArouterNavigator 打开游戏
 */
class GameItemClickListener : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // If the item is not a Game, the handler returns without navigating.
        val game = adapter.data[position] as? Game ?: return

        val gameId = game.game_id.toString()

        ArouterNavigator.openGame(gameId)
    }
}
