/*
 * Builds the search entry screen: a grid of tags, a banner, and a search box with clear buttons.
 * The tags are requested through the player repository, and the banner list through
 * avVm.loadBanners; both arrive by LiveData and are pushed into their views. The search button
 * passes the typed text to ArouterNavigator.toSearchTag. Clearing the history empties the
 * in-memory list and runs CacheWarmupTask on the IO pool.
 */
package com.simple.player.component.activity

import ext.setVisible
import ext.setClickListeners
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.adapter.BannerImageAdapter
import app.adapter.BannerClickListener
import bannerdata.BannerRunnable
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.model.BannerBean
import com.simple.player.R
import com.simple.player.databinding.ActivitySearchResultBinding
import com.zhpan.bannerview.BannerViewPager
import ext.onClick
import history.CacheWarmupTask
import itemclick.MultiClickHandler
import listadapter.SearchTagAdapter
import userprofile.LiveRoomViewModel
import app.route.ArouterNavigator
import videorepository.SearchTagRequest
import videorepository.SearchTagResult
import viewbinding.ViewBindingDelegate
import app.viewmodel.MainViewModel
import viewmodel.PlayerViewModel
import java.util.ArrayList
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils

/**
 * 搜索结果页面
 *
 */
@Route(path = "/player/search_result")
class SearchResultActivity : MChatActivity() {
    private lateinit var videoVM: MainViewModel
    private lateinit var playerVM: PlayerViewModel
    private lateinit var avVm: LiveRoomViewModel
    private val binding by ViewBindingDelegate(ActivitySearchResultBinding::class.java, this)

    /**
     * Search terms held in memory; the clear-history button is the only code shown that changes
     * this list.
     */
    private var searchHistory = ArrayList<String>()

    var tagAdapter = SearchTagAdapter(ArrayList())

    override fun getLayoutId(): Int {
        return R.layout.activity_search_result
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(binding)
        // Tags are laid out in 4 columns that scroll vertically.
        binding.rvTag.layoutManager = GridLayoutManager(binding.rvTag.context, 4, RecyclerView.VERTICAL, false)
        binding.rvTag.adapter = tagAdapter
        // Tag clicks go to a MultiClickHandler that is given this activity.
        MultiClickHandler(this).also {
            tagAdapter.itemClickListener = it
        }
        binding.bannerView.apply {
            setAdapter(BannerImageAdapter())
            // The banner is added as a lifecycle observer of this activity, so it follows the
            // activity's lifecycle events.
            this@SearchResultActivity.lifecycle.addObserver(this)
            setRoundCorner(SizeUtils.dp2px(8f))
            setOnPageClickListener(BannerClickListener(binding.bannerView as BannerViewPager<BannerBean>, 1))
            // Called last, after the adapter, corner radius and click listener have been set.
            create()
        }
    }

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)!!
        playerVM = getViewModel(PlayerViewModel::class.java)!!
        avVm = getViewModel(LiveRoomViewModel::class.java)!!
    }

    override fun observeViewModels() {
        videoVM.errorLiveData.observe(this) {
            hideLoading()
            ToastUtils.showShort(it.errorMessage)
        }

        avVm.bannersVipLive.observe(this) { result ->
            if (result.isNotEmpty()) {
                binding.bannerView.post(BannerRunnable(binding.bannerView, result))
                binding.bannerView.setVisible(true)
            }
        }

        playerVM.errorLiveData.observe(this) {
            hideLoading()
            ToastUtils.showShort(it.errorMessage)
        }
        // The observer is attached before the request below, so the tag list fills in as soon as
        // the result is posted.
        playerVM.searchTagLiveData.observe(this) {
            tagAdapter.setList(it)
        }
        val repository = playerVM.repository
        val liveData = playerVM.searchTagLiveData
        repository.request(SearchTagRequest(repository, null), SearchTagResult(liveData, null))

        avVm.loadBanners("6")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindClickListeners() {
        setClickListeners(binding.tvSearch, binding.ivClear, binding.tivClearHistory, binding.ivBack) {
            if (it == binding.tvSearch) {
                val value = binding.etSearch.text.toString()
                // The typed text is passed as both of the first two arguments, together with true.
                ArouterNavigator.toSearchTag(value, value, true)
            } else if (it == binding.ivClear) {
                // Empties only the input field; the search history is left unchanged.
                binding.etSearch.setText("")
            } else if (it == binding.tivClearHistory) {
                // The in-memory history is cleared first, then CacheWarmupTask runs on the
                // executor from ThreadUtils.getIoPool().
                searchHistory.clear()
                // Runs on the IO pool executor rather than the main thread.
                ThreadUtils.getIoPool().execute(CacheWarmupTask(this))
            } else if (it == binding.ivBack) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
