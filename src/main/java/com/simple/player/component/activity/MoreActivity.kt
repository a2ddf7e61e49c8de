/*
 * Shows a paged, sortable list of videos, either for one topic (pageType 1) or filtered by a set
 * of topic ids (pageType 2), which also gets a tag row and a filter button. Route extras fill the
 * annotated fields before initViews wires both lists. initViewModel then observes the LiveData
 * that matches pageType and requests page 1. Sort taps, tag picks and load-more all go through
 * loadPage, which reads the shared sortType, sortDesc, page and topicIds. showPage replaces the
 * list for a first page and appends any later page.
 */
package com.simple.player.component.activity

import com.simple.player.bean.Chlid
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.WithdrawAdapter
import app.player.glue.MultiCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.view.TextImageView
import com.simple.player.R
import com.simple.player.bean.PageBean
import com.simple.player.bean.VideoAndAd
import app.binding.ActivityTopicMoreBinding
import com.simple.player.http.ApiException
import delegate.ViewBindingDelegate
import paging.LoadMoreHelper
import app.click.DispatchingClickListener
import morepage.MoreItemClickListener
import morepage.MorePageObserver
import morepage.TagItemDecoration
import morepage.VideoItemDecoration
import app.viewmodel.MainViewModel
import ext.onClick
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils

@Route(path = "/player/more")
class MoreActivity : MChatActivity() {

    /**
     * Picks the data source. Any value other than 1 or 2 observes nothing and loads nothing.
     */
    @Autowired(name = "type")
    @JvmField
    var pageType: Int = 0

    /**
     * Used directly as the topic for pageType 1, and seeded into topicIds for pageType 2.
     */
    @Autowired(name = "id")
    @JvmField
    var topicId: String = ""

    @Autowired(name = "tagName")
    @JvmField
    var tagName: String = ""

    @Autowired(name = "title")
    @JvmField
    var title: String = ""

    private var mainViewModel: MainViewModel? = null

    private val binding by ViewBindingDelegate(ActivityTopicMoreBinding::class.java, this)

    private var videoAdapter: WithdrawAdapter = WithdrawAdapter(mutableListOf(), 1)

    private var tagAdapter: WithdrawAdapter = WithdrawAdapter(mutableListOf(), 0)

    /**
     * The last page received. loadPage reads its current to ask for the next page, and while it is
     * null a non-refresh load asks for page 1.
     */
    private var page: PageBean<VideoAndAd>? = null

    @JvmField
    val loadingHelper = LoadMoreHelper()

    /**
     * Set in initViewModel before the first loadPage, so every request gets a handler that only
     * hides the loading view.
     */
    private var errorHandler: (suspend (ApiException) -> Unit)? = null

    /**
     * Lets updateSortIcon tell a newly chosen sort from a repeated tap on the current one.
     */
    private var lastSortType = 0

    /**
     * 0 means no sort chosen, and loadPage then sends an empty field and order.
     */
    private var sortType = 0

    private var sortDesc = true

    /**
     * Filter ids for pageType 2. It starts as just topicId, and onTagsPicked replaces its
     * contents.
     */
    private val topicIds = mutableListOf<String>()

    override fun getLayoutId() = R.layout.activity_topic_more

    override fun initViews(savedInstanceState: Bundle?) {
        val titleBar = findTitleBar(binding)
        if (titleBar != null) {
            titleBar.setTitleText(title)
            // Only pageType 2 gets the filter button, and its clicks go through
            // DispatchingClickListener with this activity.
            if (pageType == 2) {
                titleBar.binding.tvRight.apply {
                    text = "条件筛选"
                    isVisible = true
                    setOnClickListener(DispatchingClickListener(this@MoreActivity))
                }
            }
        }
        if (pageType == 2) {
            // The initial filter and the initial tag row both come from the route extras, so
            // topicIds and the row's single tagName start in step.
            topicIds.add(topicId)
            //话题标签
            binding.rcvTag.apply {
                layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                adapter = tagAdapter
                tagAdapter.setOnItemClickListener(MoreItemClickListener(this@MoreActivity, 1))
                addItemDecoration(TagItemDecoration())
            }
            val tagList = mutableListOf<String>()
            tagList.add(tagName)
            tagAdapter.setList(tagList)
            binding.rcvTag.isVisible = true
        }
        binding.rcvVideo.apply {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = videoAdapter
            videoAdapter.loadMoreModule.apply {
                preLoadNumber = 5
                isAutoLoadMore = true
                // Load-more requests go to MultiCallback, which receives this activity.
                setOnLoadMoreListener(MultiCallback(this@MoreActivity))
                isEnableLoadMore = true
            }
            videoAdapter.setOnItemClickListener(MoreItemClickListener(this@MoreActivity, 0))
            addItemDecoration(VideoItemDecoration())
        }
    }

    override fun createViewModel() {
        mainViewModel = obtainViewModel(MainViewModel::class.java)
    }

    override fun initViewModel() {
        mainViewModel?.errorData?.observe(this, Observer { error ->
            hideLoading()
            ToastUtils.showShort(error.errorMessage)
        })
        errorHandler = {
            hideLoading()
        }
        // The observer is chosen by the same pageType as the request in loadPage, so each
        // request's results arrive where they are watched.
        when (pageType) {
            1 -> mainViewModel?.topicVideos?.observe(this, MorePageObserver(this))
            2 -> mainViewModel?.favoriteVideos?.observe(this, MorePageObserver(this))
        }
        // The first load uses sortType 0, so it is unsorted.
        loadPage(true)
    }

    override fun bindSortClicks() {
        onClick(
            binding.tivTime,
            binding.tivCount,
            binding.tivDuration
        ) {
            // Each branch sets sortType before calling updateSortIcon, because that method
            // compares sortType with lastSortType. For example, tapping time twice gives 1 != 0 on
            // the first tap, so it is descending, then 1 == 1 on the second tap, so the direction
            // flips to ascending.
            when (it) {
                binding.tivTime -> {
                    sortType = 1
                    updateSortIcon(binding.tivTime, true)
                    updateSortIcon(binding.tivCount, false)
                    updateSortIcon(binding.tivDuration, false)
                }
                binding.tivCount -> {
                    sortType = 2
                    updateSortIcon(binding.tivTime, false)
                    updateSortIcon(binding.tivCount, true)
                    updateSortIcon(binding.tivDuration, false)
                }
                binding.tivDuration -> {
                    sortType = 3
                    updateSortIcon(binding.tivTime, false)
                    updateSortIcon(binding.tivCount, false)
                    updateSortIcon(binding.tivDuration, true)
                }
            }
            // Any sort change restarts from page 1, so results in the old order are replaced
            // rather than mixed in.
            loadPage(true)
        }
    }

    private fun updateSortIcon(view: TextImageView, select: Boolean) {
        val colorId = when (select) {
            true -> R.color.color_ff232323
            false -> R.color.color_ff999999
        }
        // Only a selected view changes the sort direction. Unselected views just get the grey
        // colour and the neutral icon.
        view.textView.setTextColor(ColorUtils.getColor(colorId))
        // A new sort type starts descending, the same one flips the direction
        if (select && sortType != lastSortType) {
            sortDesc = true
            lastSortType = sortType
        } else if (select) {
            sortDesc = !sortDesc
        }
        if (select) {
            val sortImageId = when (sortDesc) {
                true -> R.drawable.ic_sort_down
                else -> R.drawable.ic_sort_up
            }
            view.iconImageView.setImageResource(sortImageId)
        } else {
            view.iconImageView.setImageResource(R.drawable.ic_sort_normal)
        }
    }

    /** A page of videos: a first page replaces the list, a later one is appended. */
    fun showPage(result: PageBean<VideoAndAd>) {
        hideLoading()
        page = result
        // For example, current 1 (or 0) replaces the list, while current 3 appends to the rows
        // already shown.
        if (result.current <= 1) videoAdapter.setList(result.records) else videoAdapter.addData(result.records)
        loadingHelper.bindPage(videoAdapter.loadMoreModule, result)
        refreshListState(videoAdapter, 1)
    }

    private fun loadPage(refresh: Boolean) {
        showLoading()
        var field = ""
        var fieldValue = ""
        // Maps sortType to a server field name, with sortDesc giving "desc" or "asc".
        when (sortType) {
            1 -> {
                field = "update_time"
                fieldValue = if (sortDesc) "desc" else "asc"
            }
            2 -> {
                field = "pv"
                fieldValue = if (sortDesc) "desc" else "asc"
            }
            3 -> {
                field = "duration"
                fieldValue = if (sortDesc) "desc" else "asc"
            }
        }
        // A refresh asks for page 1. Otherwise it asks for the page after the last one received,
        // so current 2 becomes "3", and with no page yet the request is "1".
        val pageNo = when (refresh) {
            true -> 1
            else -> (page?.current ?: 0) + 1
        }
        when (pageType) {
            1 -> {
                mainViewModel?.loadTopicVideos(
                    pageNo.toString(),
                    topicId = topicId,
                    order = fieldValue,
                    sort = field,
                    onError = errorHandler
                )
            }
            2 -> {
                // Positional arguments are page number, page size "10", order and then field, the
                // same pairing the topic call makes by name.
                mainViewModel?.loadFavoriteVideos(pageNo.toString(), "10", fieldValue, field, topicIds, errorHandler)
            }
        }
    }

    /** The next page (or the first, when [refresh]). */
    fun loadData(refresh: Boolean) = loadPage(refresh)

    /** Filters by the [tags] picked in the tag dialog: they replace the tag row and the list reloads. */
    fun onTagsPicked(tags: List<Chlid>) {
        // Clearing first leaves topicIds holding only the new picks. Tags with a null name still
        // filter by tid but get no chip in the row, so the row can be shorter than topicIds.
        topicIds.clear()
        tags.mapTo(topicIds) { it.tid.toString() }
        tagAdapter.setList(tags.mapNotNull { it.name })
        loadPage(true)
    }
}
