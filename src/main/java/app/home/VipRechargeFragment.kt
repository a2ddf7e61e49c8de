/*
 * Lists VIP plans from RechargeViewModel and carries a purchase through to a refreshed VIP state.
 * Taps on a plan go to ClickHandler, which works with selectedPosition, payDialog and pay; pay
 * asks for an order, and payResult opens the returned jumpUrl, sets pendingRefresh and closes the
 * sheet. The next onResume then refreshes the VIP info once, while every onResume reloads the
 * plans. VideoViewModel.vipInfo is watched through a LiveDispatcher observer registered with
 * observeForever in observeData and removed in onDestroy.
 */
package app.home

import app.util.CoroutineUtils
import com.live.lib.base.model.VipInfo
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ListAdapter
import app.base.BaseFragment
import app.binding.FragmentVipRechargeBinding
import clicks.ClickHandler
import app.recharge.RechargeDialog
import recharge.RechargeViewModel
import app.refresh.ViewFinder
import app.route.LiveDispatcher
import ext.openUrl
import app.viewmodel.MainViewModel
import app.viewmodel.VideoViewModel
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.model.RefreshVipInfoBean
import com.live.lib.base.model.VipInfoBean
import com.simple.player.R

class VipRechargeFragment : BaseFragment() {

    private lateinit var binding: FragmentVipRechargeBinding
    private var vipInfo: VipInfoBean? = null
    /**
     * Set when a payment page is opened and cleared by the next onResume, so the VIP refresh runs
     * only once per payment.
     */
    private var pendingRefresh = false
    val vipAdapter = ListAdapter()
    private var selectedIndex = -1
    private var fragmentCallback: RechargeDialog? = null
    private lateinit var rechargeVM: RechargeViewModel
    private lateinit var playerVM: VideoViewModel
    private lateinit var liveDataRefreshVipObserver: Observer<RefreshVipInfoBean>

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Inflates without attaching and adds the view only when attachToRoot is true; the binding is
     * stored for onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        inflater.inflate(R.layout.fragment_vip_recharge, container, false).also {
            if (attachToRoot) {
                container?.addView(it)
            }
        }.let {
            FragmentVipRechargeBinding.bind(it).also { viewBinding -> binding = viewBinding }
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = vipAdapter
        }
        binding.recyclerView.addItemDecoration(VipRechargeItemDecoration())
        vipAdapter.setOnItemClickListener(ClickHandler(this))
    }

    override fun initViewModel() {
        getViewModel(MainViewModel::class.java)
        rechargeVM = getViewModel(RechargeViewModel::class.java)
        playerVM = getViewModel(VideoViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun observeData() {
        rechargeVM.error.observe(this, Observer { result ->
            dismissLoading()
            ToastUtils.showShort(result.errorMessage)
        })
        rechargeVM.vipInfoData.observe(this, Observer { result ->
            dismissLoading()
            vipInfo = result
            vipAdapter.setList(result.vipInfoList)
        })
        rechargeVM.payResult.observe(this, Observer { result ->
            CoroutineUtils.openUrl(requireContext(), result.jumpUrl)
            dismissLoading()
            pendingRefresh = true
            fragmentCallback?.dismissAndRefresh()
        })
        playerVM.error.observe(this, Observer { result ->
            dismissLoading()
            ToastUtils.showShort(result.errorMessage)
        })
        liveDataRefreshVipObserver = LiveDispatcher(this)
        // observeForever is not bound to the lifecycle, so this observer keeps getting values
        // while the fragment is stopped, until onDestroy removes it.
        playerVM.vipInfo.observeForever(liveDataRefreshVipObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        playerVM.vipInfo.removeObserver(liveDataRefreshVipObserver)
    }

    override fun onResume() {
        super.onResume()
        // The plans are requested again on every resume, not only after a payment.
        rechargeVM.refresh()
        // After returning from the payment page, reload the VIP state once
        if (pendingRefresh) {
            pendingRefresh = false
            // Reloads the VIP info into playerVM.vipInfo, which the LiveDispatcher observer is
            // watching.
            playerVM.repository.refreshVipInfo(playerVM.vipInfo, null)
            ViewFinder.refresh()
        }
    }

    /** The plan last tapped, -1 before any. */
    var selectedPosition: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }
    /**
     * Null until vipInfoData first emits.
     */
    val vipInfoBean get() = vipInfo
    /** The pay-method sheet of the tapped plan. */
    var payDialog: RechargeDialog?
        get() = fragmentCallback
        set(value) {
            fragmentCallback = value
        }

    /** Orders [plan], paid by the method of [payType] (the sheet row's tag); the pay page opens when the order comes. */
    fun pay(plan: VipInfo, payType: String?) {
        showLoading()
        // The tag is parsed as an Int, so "2" gives 2, while null or a non-numeric tag such as
        // "card" gives 0.
        rechargeVM.pay(payType?.toIntOrNull() ?: 0, plan.id)
    }

    /** Reloads the plans (after the VIP state changed). */
    fun refreshData() = rechargeVM.refresh()
}
