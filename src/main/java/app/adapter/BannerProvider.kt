/*
 * Item provider for banner rows in the game list. When a GameDataProviderBean carries games, it
 * sets up the row's BannerViewPager with a type-0 BannerAdapter and a matching click listener,
 * with looping and auto play turned off. When the list is empty, it hides the row.
 */
package app.adapter

import app.ext.ViewUtils
import android.annotation.SuppressLint
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.game.R
import com.live.lib.base.model.GameDataProviderBean
import com.zhpan.bannerview.BannerViewPager
import com.chad.library.adapter.base.provider.BaseItemProvider
import androidx.core.view.isGone

@SuppressLint("ResourceType")
class BannerProvider : BaseItemProvider<Any>() {
    /**
     * Sharing BANNER_TYPE makes GameProviderAdapter send here items whose resultType equals it.
     */
    override val itemViewType: Int = GameDataProviderBean.BANNER_TYPE

    override val layoutId: Int = R.layout.view_banner_provider

    override fun convert(helper: BaseViewHolder, item: Any) {
        item as GameDataProviderBean
        val banner = helper.getViewOrNull<BannerViewPager<Any?>>(R.id.banner_view)
        banner?.apply {
            val banners = item.game_list
            // Rows are recycled, so the pager is hidden on null or empty lists and shown again
            // below.
            if (banners.isNullOrEmpty()) {
                isGone = true
                return
            }
            isGone = false
            setAdapter(BannerAdapter(0))
            setAutoPlay(false)
            setCanLoop(false)
            // Adapter and listener both use type 0, so clicks read back the Game items shown.
            setOnPageClickListener(BannerClickListener(this,0))
            create(banners)
        }
    }
}
