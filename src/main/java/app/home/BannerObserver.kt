/*
 * Observer whose values are cast to a page of banners. A non-empty record list starts
 * BannerLoadCoroutine in the fragment's lifecycle scope, and the records, even null or empty,
 * always go to the header.
 */
package app.home

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.simple.player.bean.PageBean
import com.simple.player.bean.BannersListBean
import app.common.BannerPageHolder
import app.common.BannerLoadCoroutine
import coroutine.tryCatch

class BannerObserver<T>(private val fragment: VideoTagFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val it = value as PageBean<BannersListBean>
        fragment.apply {
            val records = it.records
            if (!records.isNullOrEmpty()) {
                fragment.lifecycleScope.tryCatch(BannerLoadCoroutine(BannerPageHolder(records)))
            }
            adHeader.setBannerData(it.records)
        }
    }

}
