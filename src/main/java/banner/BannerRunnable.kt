package banner

import com.live.lib.base.model.BannerBean
import com.zhpan.bannerview.BannerViewPager

/** Hands the banners to the pager (posted, so it runs once the pager is laid out). */
class BannerRunnable(private val pager: BannerViewPager<*>, private val banners: List<BannerBean>) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() = (pager as BannerViewPager<BannerBean>).refreshData(banners)
}
