/*
 * Quick adapter that shows each Game's icon and name in the given layout. When it is used as an
 * item click listener, it opens the tapped game by its id.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.route.ArouterNavigator
import coil.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.game.R
import com.live.lib.base.model.Game
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class GameAdapter (
    layoutRes: Int,datas: MutableList<Any?>?
) : BaseQuickAdapter<Any?, BaseViewHolder>(layoutRes,datas), OnItemClickListener {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        item as Game
        // getViewOrNull skips views the layout lacks, and missing icon or name values become empty
        // strings.
        helper.getViewOrNull<ImageView>(R.id.iv_cover)?.load(item.game_icon ?: "")
        helper.getViewOrNull<TextView>(R.id.tv_name)?.text = item.game_name ?: ""

    }

    /**
     * Reads the adapter's own data at position and treats every item as a Game.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (data[position] as Game).apply {
            ArouterNavigator.openGame(game_id.toString())
        }
    }
}
