/*
 * Loads the video index through VideoViewModel and hands each index value to a LiveDispatcher that
 * holds this fragment. Errors become toasts.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding.FragmentTopListBinding
import app.route.LiveDispatcher
import app.viewmodel.VideoViewModel
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.bean.TopList

/** The launcher's first tab: one page per top-list entry, with its tab row built once the index arrives. */
class TopListFragment : BaseFragment() {
    lateinit var binding: FragmentTopListBinding
    /**
     * As a JvmField, topList can be read and assigned directly from Java. It starts empty, so
     * TopListPagerAdapter reports no pages until it is replaced.
     */
    @JvmField
    var topList: List<TopList> = ArrayList()
    private lateinit var videoVm: VideoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View =
        FragmentTopListBinding.inflate(inflater, container, attachToRoot).also { binding = it }.root

    override fun initViewModel() {
        videoVm = getViewModel(VideoViewModel::class.java)
    }

    override fun observeData() {
        videoVm.error.observe(viewLifecycleOwner) { ToastUtils.showShort(it.errorMessage) }
        videoVm.videoIndex.observe(viewLifecycleOwner, LiveDispatcher(this))
        // The observers are registered before the load starts.
        videoVm.loadVideoIndex()
    }
}
