/*
 * Binds the pages of a BannerViewPager in one of three modes fixed by the constructor's type. Mode
 * 0 shows a Game's image and name, mode 1 shows a SplashAdBean screenshot, and any other value
 * shows a BannersListBean image. getLayoutId switches on the same type, so each mode inflates the
 * layout that holds the view ids its binding branch looks up.
 */
package app.adapter

import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.example.game.R
import com.live.lib.base.model.Game
import com.simple.player.R as PlayerR
import com.simple.player.bean.BannersListBean
import com.simple.player.bean.SplashAdBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter (
    val type: Int
) : BaseBannerAdapter<Any?> () {
    override fun bindData(holder: BaseViewHolder<Any?>, data: Any?, position: Int, pageSize: Int) {
        when(type) {
            0 -> {
                // A null Game still binds: null goes to load and to the name text.
                val game = data as Game?
                holder.findViewById<ImageView>(R.id.iv).load(game?.img_url)
                holder.findViewById<TextView>(R.id.tv_name).text = game?.game_name
            }
            1 -> {
                // A null splash item returns early, so the cover view is left as it was.
                val banner = (data as SplashAdBean?) ?: return
                holder.findViewById<ImageView>(PlayerR.id.iv_cover).load(banner.screenShot) {
                    // The same drawable serves while loading and when loading fails.
                    placeholder(PlayerR.drawable.ic_logo_placeholder)
                    error(PlayerR.drawable.ic_logo_placeholder)
                    crossfade(true)
                }
            }
            else -> {
                val banner = data as BannersListBean?
                holder.findViewById<ImageView>(PlayerR.id.iv).load(banner?.imgUrl)
            }
        }
    }

    /**
     * Must stay in step with bindData: for example, type 1 inflates adapter_item_banner, which
     * supplies the iv_cover id used there.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when(type) {
            0 -> R.layout.adapter_banner
            1 -> PlayerR.layout.adapter_item_banner
            else -> PlayerR.layout.adapter_live_item_banner
        }
    }
}
