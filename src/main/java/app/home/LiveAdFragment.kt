/*
 * Shows an ad list under a header of banners and hot live data, and pops dialog ads one at a time.
 * observeData wires LiveRoomViewModel's and VideoViewModel's LiveData to the adapter, the header
 * and the dialog queue, then sends the requests, but only when UserSession.userId is positive. The
 * asked flag records that a request went out, so onResume can send them through reload once a user
 * exists. Each dialog-ad emission replaces the queue and resets adIndex to 0 before showAdDialog
 * shows the ad at that index. Pull-to-refresh is handled by LiveAdRefreshListener, which receives
 * this fragment.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AdAdapter
import app.base.BaseFragment
import app.binding.FragmentVideoCommonBinding
import app.dialog.AdDialogFragment
import app.dialog.DialogAdDialog
import session.UserSession
import userprofile.LiveRoomViewModel
import app.viewmodel.VideoViewModel
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.http.ApiException
import com.live.lib.base.model.BannerBean
import com.live.lib.base.model.DialogAdBean
import com.live.lib.liveplus.view.LiveCommonHeaderView

class LiveAdFragment : BaseFragment() {

    private lateinit var binding: FragmentVideoCommonBinding
    private lateinit var playerVM: VideoViewModel
    private lateinit var avVm: LiveRoomViewModel
    private lateinit var adHeaderView: LiveCommonHeaderView

    companion object {
        private const val DEFAULT_INDEX = 0

        /** Shows the dialog ad at the current index, if one is left. */
        @JvmStatic
        fun showAdDialog(fragment: LiveAdFragment) {
            // Shows nothing when the queue is empty or adIndex is past its end; e.g. with 2 ads,
            // index 2 shows no dialog.
            if (fragment.dialogAds.isNotEmpty() && fragment.adIndex < fragment.dialogAds.size) {
                val ad = fragment.dialogAds[fragment.adIndex]
                // Ads that have an image use DialogAdDialog, while ads with an empty image use
                // AdDialogFragment; each dialog gets a callback that holds this fragment.
                if (ad.image.isNotEmpty()) {
                    DialogAdDialog(ad).apply {
                        setCallBack(DialogAdCallback(fragment))
                    }.show(fragment.childFragmentManager)
                } else {
                    AdDialogFragment(ad).apply {
                        setCallBack(AdDialogCallback(fragment))
                    }.show(fragment.childFragmentManager)
                }
            }
        }
    }

    private var adapter = AdAdapter()
    private var dialogAds = mutableListOf<DialogAdBean>()
    private var banners = mutableListOf<BannerBean>()
    /**
     * Public and mutable, and showAdDialog reads it on each call, so raising it before calling
     * again selects the next ad in the queue.
     */
    var adIndex: Int = DEFAULT_INDEX
    /**
     * Stays null until observeData sets it; it is passed only to the type "1" banner request, in
     * both observeData and reload.
     */
    private var adCallback: (suspend (ApiException) -> Unit)? = null
    /** Whether the lists were asked for with a user. */
    private var asked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        FragmentVideoCommonBinding.inflate(inflater, container, attachToRoot).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@LiveAdFragment.adapter
        }
        adHeaderView = LiveCommonHeaderView(requireContext()).also { it.setLifecycleRegistry(lifecycle) }
        adapter.addHeaderView(adHeaderView)
        binding.refreshLayout.setOnRefreshLoadMoreListener(LiveAdRefreshListener(this))
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
        }
        showContent(binding.rltRoot)
    }

    override fun initViewModel() {
        playerVM = getViewModel(VideoViewModel::class.java)
        avVm = getViewModel(LiveRoomViewModel::class.java)
    }

    override fun observeData() {
        playerVM.error.observe(this) { error ->
            dismissLoading()
            ToastUtils.showShort(error.errorMessage)
        }

        playerVM.videoIndex.observe(this) {
            dismissLoading()
        }

        // The error handler for the type "1" banner requests hides the loading state and toasts
        // the message.
        adCallback = { error ->
            dismissLoading()
            ToastUtils.showShort(error.errorMessage)
        }

        avVm.jgBeansLive.observe(this) { list ->
            dismissLoading()
            // Each emission replaces the whole ad list under the header.
            adapter.setList(list)
        }

        avVm.dialogAdsLive.observe(this) { list ->
            dialogAds.clear()
            dialogAds.addAll(list)
            // A new list restarts at the first ad, even if an earlier dialog was on a later index.
            adIndex = DEFAULT_INDEX
            showAdDialog(this)
        }

        avVm.bannersLive.observe(this) { list ->
            banners.clear()
            banners.addAll(list)
            // The header gets the fragment's own list, which is cleared and refilled on each
            // emission.
            adHeaderView.showBanners(banners)
        }
        avVm.livePagingA.observe(this) { adHeaderView.setHotData(it.data) }
        avVm.bannersVipLive.observe(this) {
            dismissLoading()
        }

        // With no user id (0) nothing is requested, so none of the observers above fire from
        // this call.
        if (UserSession.userId > 0) {
            asked = true
            avVm.jgList()
            avVm.loadBanners("1", adCallback)
            // The type "6" banner request has no error callback, and reload does not repeat it.
            avVm.loadBanners("6")
            avVm.dialogAds()
            avVm.loadLivePage(1)
        }
    }

    /** A tab built before the session had its user (a new user's guest login) asks once it is shown. */
    override fun onResume() {
        super.onResume()
        // Sends the requests at most once after a user appears; after that, onResume sends nothing
        // more.
        if (!asked && UserSession.userId > 0) reload()
    }

    /** Asks again for the ad list and the live banners. */
    fun reload() {
        // Sends a smaller set than observeData: no type "6" banners and no dialog ads, so no
        // dialog ad is queued again from here.
        if (UserSession.userId > 0) {
            asked = true
            avVm.jgList()
            avVm.loadBanners("1", adCallback)
            avVm.loadLivePage(1)
        }
    }
}
