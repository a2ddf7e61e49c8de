/*
 * Uses one page layout for every view type. On each bind it asks Coil to load the entry's img into
 * iv_cover, so a reused page starts a fresh load.
 */
package com.simple.gallery.view

import android.widget.ImageView
import coil.load
import com.simple.gallery.R
import com.simple.gallery.bean.ListInfo
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** The gallery banner's pages: each entry's picture. */
class GalleryBannerAdapter : BaseBannerAdapter<ListInfo>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.adapter_item_banner

    override fun bindData(holder: BaseViewHolder<ListInfo>, data: ListInfo, position: Int, pageSize: Int) {
        holder.findViewById<ImageView>(R.id.iv_cover).load(data.img)
    }
}
