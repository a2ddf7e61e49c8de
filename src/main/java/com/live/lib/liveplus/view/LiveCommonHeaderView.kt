/*
 * Builds a list header with three parts: an image banner, a horizontal row of hot rooms and a
 * five-column grid of app entries. The init block configures all three once, and showBanners,
 * setHotData and setAppData fill them afterwards. The banner and the grid hide themselves when
 * given nothing. The banner is registered as a lifecycle observer only through
 * setLifecycleRegistry, so it follows the host's lifecycle only once that is called.
 */
package com.live.lib.liveplus.view

import ext.setVisible
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.live.adapter.BannerImageAdapter
import app.live.adapter.GiftAdminAdapter
import app.live.adapter.LiveIndexAdapter
import banner.BannerRunnable
import com.live.lib.base.model.BannerBean
import com.live.lib.base.model.JGBean
import com.live.lib.base.model.LiveIndexBean
import com.live.lib.liveplus.R
import com.zhpan.bannerview.BannerViewPager
import app.adapter.BannerClickListener
import app.viewbinding.LiveCommonHeaderBinding
import viewsupport.HeaderClickListener
import viewsupport.HeaderItemDecoration
import viewsupport.HotRecItemDecoration
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils

class LiveCommonHeaderView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private lateinit var hotRecAdapter: LiveIndexAdapter
        private lateinit var appAdapter: GiftAdminAdapter

        private lateinit var binding: LiveCommonHeaderBinding

        init {
            val view = LayoutInflater.from(context).inflate(R.layout.adapter_live_common_header, this, false)
            addView(view)
            binding = LiveCommonHeaderBinding.bind(view)

            appAdapter = GiftAdminAdapter(arrayListOf(), 2)

            binding.bannerView.apply {
                setAdapter(BannerImageAdapter())
                setRoundCorner(SizeUtils.dp2px(8f))
                setOnPageClickListener(BannerClickListener(binding.bannerView as BannerViewPager<BannerBean>, 1))
                // create() comes after the adapter, corner radius and click listener are set,
                // because the banner is built from those options.
                create()
            }

            binding.rcvHot.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            hotRecAdapter = LiveIndexAdapter(false, arrayListOf())
            binding.rcvHot.adapter = hotRecAdapter
            binding.rcvHot.addItemDecoration(HotRecItemDecoration())
            // The hot row and the app grid share HeaderClickListener and are told apart by the 1
            // and 0 passed in.
            hotRecAdapter.setOnItemClickListener(HeaderClickListener(this@LiveCommonHeaderView, 1))

            binding.rcv.apply {
                layoutManager = GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
                adapter = appAdapter
                // Adds the decoration only when none is attached, so the spacing is not applied
                // twice.
                if (itemDecorationCount == 0) {
                    addItemDecoration(HeaderItemDecoration())
                }
            }
            appAdapter.setOnItemClickListener(HeaderClickListener(this@LiveCommonHeaderView, 0))
        }

        fun showBanners(bannerBeans: List<BannerBean>) {
            if (bannerBeans.isEmpty()) {
                binding.bannerView.isGone = true
            } else {
                // The data is applied by a Runnable posted to the banner's message queue, so it
                // runs after the current UI work, while the banner is made visible right away.
                binding.bannerView.post(BannerRunnable(binding.bannerView, bannerBeans))
                binding.bannerView.setVisible(true)
            }
        }

        fun setAppData(appGifts: List<JGBean>?) {
            // A null or empty list hides the grid and leaves its old items in the adapter.
            if (appGifts.isNullOrEmpty()) {
                binding.rcv.isGone = true
                return
            }
            appAdapter.setList(appGifts)
            binding.rcv.setVisible(true)
        }

        // There is no empty check here: an empty list clears the row but leaves it visible.
        fun setHotData(rooms: List<LiveIndexBean>) = hotRecAdapter.setList(rooms)

        fun setLifecycleRegistry(lifecycleRegistry: Lifecycle) {
            lifecycleRegistry.addObserver(binding.bannerView)
        }

        companion object {
            const val DEFAULT_STATE = 0
        }
    }
