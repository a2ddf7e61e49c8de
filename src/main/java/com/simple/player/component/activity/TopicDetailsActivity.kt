/*
 * Shows a topic's header and a paged, sortable list of its videos. The topic arrives through the
 * routed "bean" argument and fills the cover, title and remark. observeData wires error reporting
 * and the topicVideos observer, then shows the loading indicator and requests page 1. Tapping one
 * of the three sort headers records the sort state, repaints all three indicators and requests
 * page 1 again with the new order. requestVideos builds the sort pair and page number and hands
 * them, with errorHandler, to MainViewModel.loadTopicVideos.
 */
package com.simple.player.component.activity

import ui.ViewUtils
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.glue.MultiCallback
import clicks.ClickHandler
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.view.TextImageView
import com.simple.player.R
import com.simple.player.bean.PageBean
import com.simple.player.bean.TopicPageListBean
import com.simple.player.bean.VideoAndAd
import com.simple.player.http.ApiException
import app.binding.ActivityTopicDetailsBinding
import morepage.VideoItemDecoration
import coil.load
import paging.LoadMoreHelper
import topic.ErrorHandler
import topic.ListObserver
import videolist.WithdrawAdapter
import viewbinding.ViewBindingDelegate
import app.viewmodel.MainViewModel
import ext.onClick
import com.blankj.utilcode.util.ColorUtils

@Route(path = "/player/topic_details")
class TopicDetailsActivity : MChatActivity() {

    private val bindingDelegate = ViewBindingDelegate(ActivityTopicDetailsBinding::class.java, this)

    private val binding: ActivityTopicDetailsBinding by bindingDelegate

    private var videoViewModel: MainViewModel? = null

    val adapter = WithdrawAdapter(mutableListOf(), 1)
    @JvmField
    val paginationHelper = LoadMoreHelper()
    /**
     * requestVideos reads this to pick the next page. While it is null, a load-more asks for page
     * 1.
     */
    var lastPage: PageBean<VideoAndAd>? = null

    @Autowired(name = "bean")
    @JvmField
    var topicBean: TopicPageListBean? = null

    // 排序状态
    private var sortType = 0 // 0: 默认, 1: 时间, 2: 次数, 3: 时长
    private var sortAscending = true
    /**
     * Remembers the last header tapped, so that a repeat tap can be told apart from a switch to
     * another header.
     */
    private var previousSortType = 0 // 上次的排序类型

    // 错误处理
    private var errorHandler: (suspend (ApiException) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_topic_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(binding)

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter

        adapter.loadMoreModule.apply {
            preLoadNumber = 5
            isAutoLoadMore = true
            setOnLoadMoreListener(MultiCallback(this@TopicDetailsActivity))
            isEnableLoadMore = true
        }

        adapter.setOnItemClickListener(ClickHandler(this@TopicDetailsActivity))
        binding.recyclerView.addItemDecoration(VideoItemDecoration())

        binding.ivCover.load(topicBean?.tagShot)
        binding.titleText.text = topicBean?.name
        binding.contentText.text = topicBean?.remark
    }

    override fun initViewModel() {
        // Unlike the other screens, the result is kept nullable. Every later use goes through ?.
        // and does nothing while it is null.
        videoViewModel = getViewModel(MainViewModel::class.java)
    }

    override fun observeData() {
        // 设置错误处理
        errorHandler = ErrorHandler(this, null)
        
        // 观察ViewModel的数据变化
        videoViewModel?.apiError?.observe(this@TopicDetailsActivity) { throwable ->
            val apiException = throwable as ApiException
            hideLoading()
            ToastUtils.showShort(apiException.errorMessage)
        }
        
        // 观察视频分页数据
        videoViewModel?.topicVideos?.observe(this, ListObserver(this@TopicDetailsActivity))
        
        // 初始化时加载视频
        showLoading()
        // Runs after errorHandler is assigned, so the first request already carries it.
        requestVideos(true)
    }

    override fun bindClickListeners() {
        ViewUtils.setOnClickListeners(
                binding.tivTime,
                binding.tivCount,
                binding.tivDuration
        ) {
            // Each header maps to one sort type: time is 1, count is 2 and duration is 3.
            when (it) {
                binding.tivTime -> {
                    applySortType(1)
                }
                binding.tivCount -> {
                    applySortType(2)
                }
                binding.tivDuration -> {
                    applySortType(3)
                }
            }
        }
    }

    private fun applySortType(type: Int) {
        // Trace: the first tap on time changes the type from 0 to 1, so the flag becomes true and
        // the request sends desc on update_time. A second tap flips the flag to false and sends
        // asc. Tapping count then resets it to true.
        sortType = type

        // 再次点击同一排序项时切换升降序，切换排序项时恢复为降序
        if (sortType != previousSortType) {
            sortAscending = true
            previousSortType = sortType
        } else {
            sortAscending = !sortAscending
        }

        updateSortIndicators()
        requestVideos(true)
    }

    private fun updateSortIndicators() {
        // Exactly one header is marked active for types 1 to 3. Any other value leaves the
        // indicators as they were.
        when (sortType) {
            1 -> { // 时间排序
                updateSortIndicator(binding.tivTime, true)
                updateSortIndicator(binding.tivCount, false)
                updateSortIndicator(binding.tivDuration, false)
            }
            2 -> { // 次数排序
                updateSortIndicator(binding.tivTime, false)
                updateSortIndicator(binding.tivCount, true)
                updateSortIndicator(binding.tivDuration, false)
            }
            3 -> { // 时长排序
                updateSortIndicator(binding.tivTime, false)
                updateSortIndicator(binding.tivCount, false)
                updateSortIndicator(binding.tivDuration, true)
            }
        }
    }

    private fun updateSortIndicator(textImageView: TextImageView, isActive: Boolean) {
        val color = ColorUtils.getColor(
            if (isActive) R.color.color_ff232323 else R.color.color_ff999999
        )

        textImageView.textView.setTextColor(color)

        val iconRes = if (isActive) {
            // An active header shows ic_sort_down while sortAscending is true and ic_sort_up when
            // it is false. These match the desc and asc values that requestVideos sends.
            if (sortAscending) R.drawable.ic_sort_down else R.drawable.ic_sort_up
        } else {
            R.drawable.ic_sort_normal
        }

        textImageView.iconImageView.setImageResource(iconRes)
    }

    fun requestVideos(refresh: Boolean) {
        val sortInfo = when (sortType) {
            // A true flag sends desc, and the second value of each pair is the column passed as
            // sort. Any other type, including the initial 0, sends empty order and sort strings.
            1 -> Pair(if (sortAscending) "desc" else "asc", "update_time")
            2 -> Pair(if (sortAscending) "desc" else "asc", "pv")
            3 -> Pair(if (sortAscending) "desc" else "asc", "duration")
            else -> Pair("", "")
        }

        // With lastPage.current = 4, a load-more requests page 5. A refresh always requests page
        // 1.
        val page = if (refresh) 1 else (lastPage?.current?.plus(1) ?: 1)

        // 使用ViewModel加载数据
        videoViewModel?.loadTopicVideos(
            pageNum = page.toString(),
            topicId = topicBean?.tid?.toString().orEmpty(),
            order = sortInfo.first,
            sort = sortInfo.second,
            onError = errorHandler
        )
    }

    /** The next page of the topic's videos (or the first, when [refresh]). */
    fun loadData(refresh: Boolean) = requestVideos(refresh)
}
