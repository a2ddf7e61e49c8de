package app.adapter

import android.view.View
import com.live.lib.base.model.Game
import h4.g_2
import k4.b_2
import app.route.ArouterNavigator

/**
 * 点击列表项时，用 game_id 调 ArouterNavigator 打开游戏
 */
class GameItemClickListener : b_2 {
    override fun c(
        adapter: g_2<*, *>,
        view: View,
        position: Int
    ) {
        // Positions holding anything other than a Game are ignored, so no route is opened.
        val game = adapter.c[position] as? Game ?: return

        val gameId = game.game_id.toString()

        ArouterNavigator.openGame(gameId)
    }
}
