/*
 * A paged topic list backed by MainViewModel.loadTopicPage. Refresh requests page "1" and
 * load-more requests current + 1. Each result arrives through topicPage, whose observer stores the
 * page number and shows the page in the adapter. Item taps go to a ClickHandler that holds this
 * fragment. Errors end both refresh and load-more and show a toast.
 */
package app.home

import paging.showPage
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.FragmentTopicVideoBinding
import app.viewmodel.MainViewModel
import clicks.ClickHandler
import coil.load
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.TopicPageListBean

/** The topics, paged: picture, name and remark; a tap opens the topic. */
class TopicListFragment : BaseFragment() {
    private lateinit var binding: FragmentTopicVideoBinding
    private lateinit var videoVm: MainViewModel
    val topicAdapter = TopicAdapter()
    /**
     * The last page number reported by the server. It is 0 until the first page arrives, so a
     * load-more before then asks for page "1".
     */
    private var current = 0

    override fun getLayoutId() = R.layout.fragment_topic_video

    override fun initViewModel() {
        videoVm = getViewModel(MainViewModel::class.java)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding = FragmentTopicVideoBinding.bind(view)
        binding.rcv.layoutManager = LinearLayoutManager(requireContext())
        binding.rcv.adapter = topicAdapter
        topicAdapter.setOnItemClickListener(ClickHandler(this))
        topicAdapter.loadMoreModule.setOnLoadMoreListener { videoVm.loadTopicPage((current + 1).toString()) }
        binding.srl.setOnRefreshListener { videoVm.loadTopicPage("1") }
        // Pull-up loading on the refresh layout is off; more pages come only from the adapter's
        // load-more module.
        binding.srl.setEnableLoadMore(false)
    }

    override fun observeData() {
        // Any error on the shared error LiveData stops both spinners, whichever request failed.
        videoVm.error.observe(viewLifecycleOwner) {
            binding.srl.finishRefresh(false)
            topicAdapter.loadMoreModule.loadMoreFail()
            ToastUtils.showShort(it.errorMessage)
        }
        videoVm.topicPage.observe(viewLifecycleOwner) { page ->
            current = page.current
            topicAdapter.showPage(page, binding.srl)
            updateAdapterState(topicAdapter, 1)
        }
        // The first page is requested only after both observers are attached.
        videoVm.loadTopicPage("1")
    }

    class TopicAdapter : BaseQuickAdapter<TopicPageListBean, BaseViewHolder>(R.layout.adapter_anchor_video), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: TopicPageListBean) {
            // Topics reuse the actor row layout, with its cover, name and remark views.
            holder.getView<ImageView>(R.id.iv_cover).load(item.tagShot)
            holder.setText(R.id.tv_name, item.name).setText(R.id.tv_remark, item.remark)
        }
    }
}
