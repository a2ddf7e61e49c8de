/*
 * Shows a two-column grid of videos for the routed tid, either as a category list with three sort
 * buttons or, when isSearch is set, as search results for that word, with a banner carousel above
 * and banner placeholder rows mixed into the grid. initView wires the grid, refresh layout and
 * carousel, and observeData subscribes to the view models and asks for two banner groups. Apart
 * from a sort tap, the list is first requested when bannersLive delivers or errorHandler runs,
 * since both call refreshList. loadData records isRefresh and derives the page from pagingBean,
 * and the list observer reads both back to either replace the list or append to it.
 */
package com.simple.player.component.activity

import views.setOnClicks
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.http.ApiException
import com.live.lib.base.model.BannerBean
import com.live.lib.base.model.BasePagingBean
import com.live.lib.base.view.TextImageView
import com.simple.player.R
import com.simple.player.bean.VideoListBean
import com.zhpan.bannerview.BannerViewPager
import app.adapter.BannerClickListener
import app.binding.MoreActivityBinding
import app.live.adapter.BannerImageAdapter
import app.player.glue.MultiCallback
import app.viewmodel.VideoViewModel
import clicks.ClickHandler
import delegate.ViewBindingDelegate
import more.BackClickListener
import more.BannerSpanSizeLookup
import more.RefreshListener
import more.VideoItemDecoration
import paging.PagingAdapter
import userprofile.LiveRoomViewModel
import ext.onClick
import java.util.Collections
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils

@Route(path = "/player/more222")
class MoreActivity222 : MChatActivity() {

    private val binding by ViewBindingDelegate(MoreActivityBinding::class.java, this)
    /**
     * Holds both video rows and the itemType 2 banner placeholders built in observeData, so its
     * data size counts placeholders too; the append path depends on that.
     */
    val adapter =
        PagingAdapter(R.layout.adapter_wh169_222, mutableListOf())

    /**
     * Last list response; its current_page sets the next page in loadData, and null (nothing
     * loaded yet) counts as page 0.
     */
    private var pagingBean: BasePagingBean<VideoListBean>? = null
    private var viewModel: VideoViewModel? = null
    private var contentViewModel: LiveRoomViewModel? = null
    /**
     * Handed to the first loadBanners call; it only calls refreshList, so invoking it starts the
     * list load the same way a banners delivery does.
     */
    private var errorHandler: (suspend (ApiException) -> Unit)? = null

    /**
     * Category id for the sorted list, or the search word when isSearch is true; loadData sends it
     * either way.
     */
    @Autowired(name = "tid")
    @JvmField
    var tid: String = ""

    @Autowired(name = "tName")
    @JvmField
    var tName: String = ""

    @JvmField
    @Autowired(name = "isSearch")
    var isSearch = false


    /**
     * Stays 0 until a sort button is tapped, and for 0 loadData sends empty sort and direction
     * strings.
     */
    var sortType = 0

    /**
     * Type whose direction sortAscending currently tracks; starting at 0 means the first tap on
     * any button begins ascending.
     */
    private var lastSortType = 0

    /**
     * Empty until bannersLive delivers a non-empty list; while empty, no placeholders are mixed
     * into the grid.
     */
    private var banners: List<BannerBean> = ArrayList()
    private var sortAscending = true

    /** Whether the page asked for last is a first page (it replaces the list). */
    private var isRefresh = true

    override fun getLayoutId() = R.layout.activity_more22
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(binding)?.apply {
            setTitleText(tName)
            binding.ivBack.setOnClickListener(BackClickListener)
        }

        // Search requests ignore sortType in loadData, so the sort bar is hidden.
        if (isSearch) {
            binding.rltSort.isGone = true
        }

        binding.recyclerView.layoutManager =
            GridLayoutManager(binding.recyclerView.context, 2, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        getEmptyView().apply {
            setImage(com.live.lib.liveplus.R.drawable.ic_empty_no_data_note)
            setText("暂无数据")
        }
        // The empty view is registered but switched off below; each list response ends with
        // updateEmptyState(srv, 1).
        adapter.setEmptyView(getEmptyView())
        adapter.apply {
            isUseEmpty = false
            loadMoreModule.apply {
                setPreLoadNumber(15)
                // Auto load-more stays off until refreshList turns it on, so paging starts only
                // after the first list request.
                isAutoLoadMore = false
                setOnLoadMoreListener(MultiCallback(this@MoreActivity222))
                enableLoadMoreEndClick = true
            }
            setOnItemClickListener(ClickHandler(this@MoreActivity222))
        }
        binding.recyclerView.addItemDecoration(VideoItemDecoration())

        binding.refreshLayout.apply {
            setOnRefreshListener(RefreshListener(this@MoreActivity222))
            // Both gestures start disabled; refreshList later enables load-more, while refresh
            // stays off.
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }
        binding.bannerView.apply {
            setAdapter(BannerImageAdapter())
            // The carousel observes the activity lifecycle; create() runs only after the adapter,
            // corner radius and click listener are set.
            lifecycle.addObserver(this)
            setRoundCorner(SizeUtils.dp2px(8f))
            setOnPageClickListener(BannerClickListener(binding.bannerView as BannerViewPager<BannerBean>, 1))
            create()
        }

    }

    override fun initViewModel() {
        viewModel = VM(VideoViewModel::class.java)
        // 初始化横幅内容ViewModel
        contentViewModel = VM(LiveRoomViewModel::class.java)

    }

    override fun observeData() {
        // Any view model error calls dismiss and toasts the error message.
        viewModel?.errorLiveData?.observe(this) {
            dismiss()
            ToastUtils.showShort(it.errorMessage)
        }

        // One observer serves both modes; only the source LiveData differs.
        val liveData = if (isSearch) viewModel?.pagedVideos else viewModel?.videoList
        liveData?.observe(this, Observer {
            try {
                dismiss()
                var list: List<VideoListBean>? = it.data
                // Stored before merging so loadData can read current_page for the next page.
                pagingBean = it
                adapter.let { srv ->
                    if (isRefresh) {
                        if (banners.isNotEmpty() && !list.isNullOrEmpty()) {
                            // 存放处理后的所有元素（包括原始元素和广告元素）
                            val resultList = mutableListOf<VideoListBean>()
                            // A placeholder goes before the items at index 6, 12, 18 and so on, so
                            // every seventh row is a banner: 13 items become 15 rows, with
                            // placeholders at rows 6 and 13.
                            for ((index, obj) in list.withIndex()) {
                                // 每 6 个元素添加一个实体广告
                                if (index != 0 && index % 6 == 0) {
                                    // 创建新的 ArrayList 并复制原始数据
                                    val newBanners = mutableListOf<BannerBean>().apply {
                                        // Each placeholder gets its own shuffled copy, so banners
                                        // keeps its order and separate placeholders can hold
                                        // different orders.
                                        banners.forEach { add(it) }
                                    }
                                    // 随机打乱顺序
                                    Collections.shuffle(newBanners)
                                    // 创建一个占位符对象并添加到结果列表
                                    resultList.add(VideoListBean(itemType = 2, banners = newBanners))
                                }
                                // 添加原始元素到结果列表
                                resultList.add(obj)
                            }
                            list = resultList
                        }
                        srv.setList(list)
                    } else {
                        // position continues the seven-row cycle from the rows already shown: with
                        // 15 rows, 15 % 7 = 1, so the sixth new item reaches position 6 and gets a
                        // placeholder at row 20, then position 12 puts the next one at row 27,
                        // both 6 mod 7.
                        if (banners.isNotEmpty() && !list.isNullOrEmpty()) {
                            // 计算并获取广告实体在列表中的位置
                            var position = srv.data.size % 7
                            // 存放处理后的所有元素（包括原始元素和广告元素）
                            val resultList = mutableListOf<VideoListBean>()
                            for (obj in list) {
                                if (position != 0 && position % 6 == 0) {
                                    // 创建新的 ArrayList 并复制原始数据
                                    val newBanners = mutableListOf<BannerBean>().apply {
                                        banners.forEach { add(it) }
                                    }
                                    // 随机打乱顺序
                                    Collections.shuffle(newBanners)
                                    // 创建一个占位符对象并添加到结果列表
                                    resultList.add(VideoListBean(itemType = 2, banners = newBanners))
                                }
                                // 添加原始元素到结果列表
                                resultList.add(obj)
                                // Counts incoming items only, since placeholders don't advance it;
                                // this keeps six items between placeholders.
                                position += 1
                            }
                            list = resultList
                        }
                        // orEmpty turns a null data field into an empty append.
                        srv.addData(list.orEmpty())

                    }
                    handlePaging(binding.refreshLayout, srv.loadMoreModule, it)
                    updateEmptyState(srv, 1)
                }

            } catch (e: Exception) {
            }
        })
        errorHandler = {
            refreshList()
        }

        // 观察横幅数据
        contentViewModel?.bannersVipLive?.observe(this) { list ->
            if (list.isNotEmpty()) {
                val bannerView = binding.bannerView
                // refreshData is posted to the view's queue, while the visibility change below
                // applies at once.
                bannerView.post {
                    bannerView.refreshData(list)
                }

                binding.bannerView.isVisible = true
            }
        }
        // A non-empty list also switches the grid's span sizing to BannerSpanSizeLookup; an empty
        // list still calls refreshList, which then loads without placeholders.
        contentViewModel?.bannersLive?.observe(this) {
            if (it.isNotEmpty()) {
                (binding.recyclerView.layoutManager as? GridLayoutManager)?.let { manager ->
                    manager.spanSizeLookup = BannerSpanSizeLookup(this)
                }
                banners = it
            }
            refreshList()
        }
        // Two banner groups are requested; only the first gets a failure handler.
        contentViewModel?.loadBanners("1", errorHandler)
        contentViewModel?.loadBanners("6", null)


    }

    override fun initClickListeners() {
        arrayOf<View>(
            binding.tivTime,
            binding.tivCount,
            binding.tivDuration
        ).apply {
            // The three buttons map to sort types 1, 2 and 3.
            onClick(*this, listener = { v ->
                when (v) {
                    binding.tivTime -> {
                        changeSort(1)
                    }
                    binding.tivCount -> {
                        changeSort(2)
                    }
                    binding.tivDuration -> {
                        changeSort(3)
                    }
                }

            })
        }
    }

    private fun changeSort(type: Int) {
        // Set before updateSortIcon, which compares it with lastSortType; the method then reloads
        // page one behind a loading dialog.
        sortType = type
        // 更新排序图标和文字状态
        when (type) {
            1 -> {
                updateSortIcon(binding.tivTime, true)
                updateSortIcon(binding.tivCount, false)
                updateSortIcon(binding.tivDuration, false)
            }

            2 -> {
                updateSortIcon(binding.tivTime, false)
                updateSortIcon(binding.tivCount, true)
                updateSortIcon(binding.tivDuration, false)
            }

            3 -> {
                updateSortIcon(binding.tivTime, false)
                updateSortIcon(binding.tivCount, false)
                updateSortIcon(binding.tivDuration, true)
            }
        }
        showLoading()
        loadData(true)
    }

    private fun refreshList() {
        // Turns on load-more and auto load-more, then reloads from page one; called after banners
        // arrive and by errorHandler.
        binding.refreshLayout.setEnableLoadMore(true);
        adapter.loadMoreModule.isAutoLoadMore = true
        loadData(true)
    }

    /**
     * Only the selected icon's call applies the toggle: a new type starts ascending, the same type
     * flips it. loadData sends the value.
     */
    private fun updateSortIcon(textImageView: TextImageView, isSelected: Boolean) {
        val color = if (isSelected) R.color.color_ff232323 else R.color.color_ff999999
        textImageView.textView.setTextColor(ColorUtils.getColor(color))
        // Example: tapping time and then count makes lastSortType 1 differ from 2, so count starts
        // ascending; tapping count again flips it to descending.
        if (isSelected && sortType != lastSortType) {
            sortAscending = true
            lastSortType = sortType
        } else if (isSelected) {
            sortAscending = !sortAscending
        }
        if (isSelected) {
            val imageResId =
                if (sortAscending) R.drawable.ic_sort_down else R.drawable.ic_sort_up
            textImageView.iconImageView.setImageResource(imageResId)
        } else {
            textImageView.iconImageView.setImageResource(R.drawable.ic_sort_normal)
        }

    }

    fun loadData(isFirstPage: Boolean) {
        // Stored for the list observer. The page is 1 for a first page and otherwise 1 +
        // current_page, so a last response with current_page 3 requests "4".
        isRefresh = isFirstPage
        val inputSortType: String
        val inputTimeType: String
        var page = 1;
        var pageNumber = pagingBean?.current_page ?: 0
        // Search sends only the word and page; sort state plays no part.
        if (isSearch) {
            if (!isFirstPage) {
                page += pageNumber
            }
            viewModel?.let {
                it.toPagedVideos(
                    word = tid,
                    page = page.toString(),
                )
            }
        } else {
            // Each sort type sends its own number, with direction "1" when sortAscending is true
            // and "0" otherwise, passed as sortDesc.
            when (sortType) {
                1 -> {
                    inputSortType = "1"
                    inputTimeType = if (sortAscending) "1" else "0"
                }

                2 -> {
                    inputSortType = "2"
                    inputTimeType = if (sortAscending) "1" else "0"
                }

                3 -> {
                    inputSortType = "3"
                    inputTimeType = if (sortAscending) "1" else "0"
                }

                else -> {
                    inputSortType = ""
                    inputTimeType = ""
                }
            }
            if (!isFirstPage) {
                page += pageNumber
            }


            viewModel?.let {
                it.toSortedVideos(
                    tId = tid,
                    sortType = inputSortType,
                    sortDesc = inputTimeType,
                    page = page.toString(),
                )
            }

        }

    }


}
