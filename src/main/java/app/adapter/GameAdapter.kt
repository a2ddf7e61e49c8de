package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.route.ArouterNavigator
import coil.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.game.R
import com.live.lib.base.model.Game
import h4.g_2
import k4.b_2

class GameAdapter (
    layoutRes: Int,datas: MutableList<Any?>?
) : g_2<Any?, BaseViewHolder>(layoutRes,datas), b_2 {
    override fun k(helper: BaseViewHolder, item: Any?) {
        // Every item must be a non-null Game, or the cast throws.
        item as Game
        // A missing icon or name becomes an empty string rather than null.
        helper.getViewOrNull<ImageView>(R.id.iv_cover)?.load(item.game_icon ?: "")
        helper.getViewOrNull<TextView>(R.id.tv_name)?.text = item.game_name ?: ""

    }

    override fun c(adapter: g_2<*, *>, view: View, position: Int) {
        (c[position] as Game).apply {
            ArouterNavigator.openGame(game_id.toString())
        }
    }
}
