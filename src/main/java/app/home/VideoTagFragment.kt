/*
 * Two lists are fed by MainViewModel: the sub-tag row from groupConfig and the video grid from
 * videoPage. observeData starts from the "type" argument by loading the banners and the group
 * config. The config observer fills the row and posts the first tag id into tagPicks. Picks,
 * whether from the config or from a row tap, go through tagPicks to a TagSelectObserver.
 * loadVideos requests pages of selectedTag, so no videos load until selectedTag is set.
 */
package app.home

import paging.showPage
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoListAdapter2
import app.base.BaseFragment
import app.route.ArouterNavigator
import app.viewmodel.MainViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.simple.player.R
import com.simple.player.bean.GroupConfigBeanItem
import com.simple.player.bean.PageBean
import com.simple.player.bean.TagsListBean
import com.simple.player.bean.VideoAndAd
import com.simple.player.view.AdHeaderView

/**
 * A home tab of style "block": banners, a row of the tab's sub-tags and the videos of the picked
 * sub-tag ("list" sub-tags in one column, others in two); the first sub-tag is picked at start.
 */
class VideoTagFragment : BaseFragment() {
    lateinit var adHeader: AdHeaderView
    val tagAdapter = TagRowAdapter()
    /**
     * -1 draws no sub-tag as selected; TagRowAdapter compares each row's position with this value.
     */
    var selectedPosition = -1
    /**
     * The tag id used for video requests; while it is null, loadVideos returns without requesting.
     */
    var selectedTag: String? = null
    /**
     * Carries sub-tag ids picked by a row tap or taken from the first config entry, and is
     * observed by TagSelectObserver.
     */
    private val tagPicks = MutableLiveData<String>()
    private val videoAdapter = VideoListAdapter2(ArrayList())
    private lateinit var videoVm: MainViewModel
    private lateinit var videoList: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * The last page number shown; load-more asks for current + 1.
     */
    private var current = 0

    override fun getLayoutId() = R.layout.fragment_video_tag

    override fun initViewModel() {
        videoVm = getViewModel(MainViewModel::class.java)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rcv_tag).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tagAdapter
        }
        // A tap only posts the tag id; it changes no selection state here.
        tagAdapter.setOnItemClickListener { _, _, position -> tagPicks.value = tagAdapter.data[position].tagId }
        // The header is given the fragment's lifecycle, not the view lifecycle.
        adHeader = AdHeaderView(requireContext()).also { it.setLifecycleRegistry(lifecycle) }
        videoAdapter.addHeaderView(adHeader)
        videoAdapter.setOnItemClickListener { _, _, position -> ArouterNavigator.toPlay(videoAdapter.data[position].vid) }
        videoAdapter.loadMoreModule.setOnLoadMoreListener { loadVideos(current + 1) }
        videoList = view.findViewById<RecyclerView>(R.id.rcv).apply {
            // The grid starts with two columns until onTagSelected sets the span count for the
            // picked tag's type.
            layoutManager = GridLayoutManager(context, 2)
            adapter = videoAdapter
        }
        refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.srl).apply {
            setOnRefreshListener { loadVideos(1) }
            // Pull-up loading is off; more pages come from the adapter's load-more module.
            setEnableLoadMore(false)
        }
    }

    override fun observeData() {
        videoVm.error.observe(viewLifecycleOwner, ErrorObserver(this))
        videoVm.bannersPage.observe(viewLifecycleOwner, BannerObserver(this))
        tagPicks.observe(viewLifecycleOwner, TagSelectObserver(this))
        videoVm.groupConfig.observe(viewLifecycleOwner) { tags ->
            tagAdapter.setList(tags)
            // An empty config posts nothing, so no videos load. Otherwise the first tag id is
            // posted, just as a tap would post it.
            tags.firstOrNull()?.tagId?.let { tagPicks.value = it }
        }
        videoVm.videoPage.observe(viewLifecycleOwner) { showPage(it) }
        // Without a TagsListBean under "type", the observers stay attached but nothing is
        // requested.
        val tab = arguments?.getParcelable<TagsListBean>("type") ?: return
        // showPage calls dismissLoading once a video page arrives.
        showDialog()
        videoVm.loadBanners("1", tagId = tab.tid.toString())
        val repository = videoVm.repository
        // The group config is requested straight through the repository, and its result is written
        // into groupConfig, whose observer fills the row.
        repository.launch({ repository.requestGroupConfig(tab.tid.toString()) }, { videoVm.groupConfig.value = it })
    }

    /** Sub-tag [selectedTag] at [selectedPosition] was picked: a new one ([changed]) shows its videos laid out for [type]. */
    fun onTagSelected(changed: Boolean, type: String) {
        // The row is redrawn on every pick, repeats included, so the highlight follows
        // selectedPosition.
        tagAdapter.notifyDataSetChanged()
        if (!changed) return
        (videoList.layoutManager as GridLayoutManager).spanCount = if (type == "list") 1 else 2
        // A newly picked tag always starts again from page 1.
        loadVideos(1)
    }

    private fun loadVideos(page: Int) {
        val tag = selectedTag ?: return
        videoVm.loadVideoPage(page.toString(), categoryId = tag)
    }

    private fun showPage(page: PageBean<VideoAndAd>) {
        dismissLoading()
        // current follows the server's page number. For example, after page 2 arrives, load-more
        // asks for 3.
        current = page.current
        videoAdapter.showPage(page, refreshLayout)
    }

    /** The sub-tags' row; the picked one is drawn selected. */
    inner class TagRowAdapter : BaseQuickAdapter<GroupConfigBeanItem, BaseViewHolder>(R.layout.adapter_tag_select) {
        override fun convert(holder: BaseViewHolder, item: GroupConfigBeanItem) {
            holder.setText(R.id.tv_name, item.tagName)
            // getItemPosition looks the item up in the data, so this compares the row's index with
            // selectedPosition; a value of -1 highlights none.
            holder.itemView.isSelected = getItemPosition(item) == selectedPosition
        }
    }
}
