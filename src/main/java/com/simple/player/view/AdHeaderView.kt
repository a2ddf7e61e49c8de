/*
 * Wraps a banner pager in a header view: init inflates the layout, binds it and configures the
 * banner once, setBannerData then shows or hides it by the list given, and setLifecycleRegistry
 * registers the banner as an observer of the host lifecycle.
 */
package com.simple.player.view

import ext.ViewUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import app.adapter.BannerAdapter
import app.adapter.BannerClickListener
import com.simple.player.R
import com.simple.player.bean.BannersListBean
import com.zhpan.bannerview.BannerViewPager
import app.binding.HeaderAdBinding
import task.BannerDataRunnable
import androidx.core.view.isGone
import androidx.core.view.isVisible

class AdHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: HeaderAdBinding

    init {
        // Inflated without attaching so it can be added explicitly and then bound as the binding's
        // root.
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.view_header_ad, this, false)
        this.addView(inflate)
        binding = HeaderAdBinding.bind(inflate)
        binding.bannerView.apply {
            setAdapter(BannerAdapter(2))
            setOnPageClickListener(BannerClickListener(binding.bannerView as BannerViewPager<BannersListBean>, 4))
            create()
        }
    }

    fun setBannerData(list: List<BannersListBean>?) {
        // Null or empty input hides the banner and skips the data update, so pages from an earlier
        // call stay in the pager but unseen.
        if (list.isNullOrEmpty()) {
            binding.bannerView.isGone = true
            return
        }
        // Data is applied in a posted runnable, so it runs on a later UI-thread pass while the
        // banner is already made visible by the next line.
        binding.bannerView.post(BannerDataRunnable(binding.bannerView, list))
        binding.bannerView.isVisible = true
    }

    fun setLifecycleRegistry(lifecycleRegistry: Lifecycle) {
        lifecycleRegistry.addObserver(binding.bannerView)
    }
}
