/*
 * Hosts the home screen's tag tabs and toolbar buttons. observe subscribes to the
 * "video_type_more_key" bus event for tab changes and starts a tag fetch into tagsPage. A
 * LiveDispatcher watches that result until onDestroyView removes it. tagsList starts empty and is
 * indexed by position in TagsPagerAdapter and TagsChangeObserver.
 */
package app.home

import app.ext.ViewUtils
import app.route.RouteNavigator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.lifecycle.Observer
import com.simple.player.R
import com.simple.player.bean.PageBean
import com.simple.player.bean.TagsListBean
import app.binding.FragmentVideoHomeBinding
import app.viewmodel.MainViewModel
import app.route.ArouterNavigator
import app.route.LiveDispatcher
import com.jeremyliao.liveeventbus.LiveEventBus
import app.base.BaseFragment
import ext.onClick
import app.dialog.DrawerDialog

open class VideoHomeFragment : BaseFragment() {

    lateinit var binding: FragmentVideoHomeBinding

    lateinit var videoVM: MainViewModel

    lateinit var liveDataTagsListObserver: Observer<PageBean<TagsListBean>>
    /**
     * It is exposed as a plain field for Java callers and starts empty, so tab lookups find
     * nothing until it is replaced.
     */
    @JvmField
    var tagsList: List<TagsListBean> = ArrayList()

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)
    }

    override fun observe() {

        LiveEventBus.get("video_type_more_key", Any::class.java)
            .observe(this, TagsChangeObserver(this))

        liveDataTagsListObserver = LiveDispatcher(this)
        // observeForever ignores this fragment's lifecycle, so the observer stays registered until
        // onDestroyView removes it.
        videoVM.tagsPage.observeForever(liveDataTagsListObserver)
        videoVM.repository.fetchTagsPage("1", "30", null, videoVM.tagsPage)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun initListeners() {
        onClick(
                binding.ivDrawer,
                binding.ivSearch,
                binding.ivDownload,
                binding.ivHistory,
                binding.ivNotice
        ) {
            // All five buttons share this one handler, which picks the action by comparing the
            // clicked view with each binding view.
            when (it) {
                binding.ivDrawer -> {
                    DrawerDialog().show(childFragmentManager)
                }
                binding.ivSearch -> {
                    //搜索
                    RouteNavigator.navigate("/player/search_result")
                }
                binding.ivDownload -> { //下载记录
                    ArouterNavigator.openCategory("2")
                }
                binding.ivHistory -> { //浏览记录
                    ArouterNavigator.openCategory("1")
                }
                binding.ivNotice -> { // 通知消息
                    RouteNavigator.navigate("/player/msg")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This reads the lateinit observer, so observe must have run before the view is destroyed,
        // or the call throws.
        videoVM.tagsPage.removeObserver(liveDataTagsListObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // Inflates without attaching and adds the view to the container by hand when attachToRoot
        // is set; the container must then be non-null.
        val inflate = inflater.inflate(R.layout.fragment_video_home, container, false)
        if (attachToRoot) {
            container!!.addView(inflate)
        }
        binding = FragmentVideoHomeBinding.bind(inflate)
        return binding.root
    }

}
