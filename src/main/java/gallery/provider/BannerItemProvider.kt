/*
 * Binds the gallery banner row, view type 2. When the row's typeBean has a non-empty list, it
 * sizes the BannerViewPager inside the AdHeaderView, then passes the header the provider's
 * lifecycle and the list. A null typeBean, an empty list or a missing ad_header view leaves the
 * row's views as they were.
 */
package gallery.provider

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.gallery.R
import com.simple.gallery.bean.GalleryItemProviderBean
import com.simple.gallery.view.AdHeaderView
import com.zhpan.bannerview.BannerViewPager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.blankj.utilcode.util.SizeUtils

@SuppressLint("ResourceType")
class BannerItemProvider(val lifecycle: Lifecycle?) : BaseItemProvider<GalleryItemProviderBean>() {


    override val layoutId: Int get() {
        return R.layout.adapter_item_provider_banner
    }

    override val itemViewType: Int get() {
        return 2
    }

    override fun convert(helper: BaseViewHolder, data: GalleryItemProviderBean) {
        data.typeBean
            ?.takeIf { it.list.isNotEmpty() }
            ?.run {
                helper.getViewOrNull<AdHeaderView>(R.id.ad_header)?.run {
                    findViewById<BannerViewPager<*>>(R.id.banner_view)
                        .apply {
                            val params = layoutParams
                            params.height = SizeUtils.dp2px(62f)
                            // Reassigning layoutParams after changing height makes the view
                            // request a new layout, so the banner ends up SizeUtils.dp2px(62f)
                            // pixels tall.
                            layoutParams = params
                        }
                    setLifecycleRegistry(this@BannerItemProvider.lifecycle)
                    setBannerData(list)
                }
            }

    }
}
