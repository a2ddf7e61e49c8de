package app.adapter

import android.view.View
import com.live.lib.base.model.Game
import h4.g_2
import k4.b_2
import app.route.ArouterNavigator

/**
 * 点击排序列表项时，用 game_id 调 ArouterNavigator 打开游戏
 */
class SortItemClickListener : b_2 {
    override fun c(adapter: g_2<*, *>, view: View, position: Int) {
        // Items that are not a Game are skipped and open nothing.
        val game = adapter.c[position] as? Game ?: return
        val gameId = game.game_id.toString()
        ArouterNavigator.openGame(gameId)
    }
}
