/*
 * A FrameLayout that inflates its header layout into itself and treats the banner as holding
 * ListInfo entries. init sets the adapter and click handler before calling create. Entries arrive
 * later through setBannerData, and autoplay follows whatever lifecycle the host passes in.
 */
package com.simple.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import com.simple.gallery.bean.ListInfo
import com.zhpan.bannerview.BannerViewPager
import databinding.GalleryAdHeaderBinding
import ext.openUrl

/** The gallery's header: a scrolling notice over a banner of entries; a tapped entry opens its link. */
class AdHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = GalleryAdHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    @Suppress("UNCHECKED_CAST")
    private val banner = binding.bannerView as BannerViewPager<ListInfo>

    init {
        banner.setAdapter(GalleryBannerAdapter())
        // getOrNull and the emptiness check make an out-of-range position, or an entry with an
        // empty link, do nothing instead of throwing or opening a blank address.
        banner.setOnPageClickListener { _, position ->
            banner.data.getOrNull(position)?.jumpUrl?.takeIf { it.isNotEmpty() }?.let { context.openUrl(it) }
        }
        banner.create()
    }

    /** An empty list hides the banner. */
    fun setBannerData(list: List<ListInfo>) {
        banner.isGone = list.isEmpty()
        banner.refreshData(list)
    }

    /** The banner plays while [lifecycle] is resumed. */
    fun setLifecycleRegistry(lifecycle: Lifecycle?) {
        lifecycle?.addObserver(banner)
    }
}
