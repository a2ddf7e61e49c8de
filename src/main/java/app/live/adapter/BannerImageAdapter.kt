/*
 * Fills each banner page with an image: the page item is cast to BannerBean and its image is
 * loaded into the layout's ImageView through Coil, so a null item requests a null image.
 */
package app.live.adapter

import android.widget.ImageView
import com.live.lib.base.model.BannerBean
import com.live.lib.liveplus.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import coil.load

class BannerImageAdapter : BaseBannerAdapter<Any?>() {
    override fun getLayoutId(viewType: Int): Int =
        R.layout.adapter_live_item_banner

    override fun bindData(holder: BaseViewHolder<Any?>, data: Any?, position: Int, pageSize: Int) {
        val bean = data as BannerBean?
        val ivBg = holder.findViewById<ImageView>(R.id.iv)
        ivBg.load(bean?.image)
    }
}
