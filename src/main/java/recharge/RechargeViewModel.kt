/*
 * Holds one LiveData per recharge request. Each load runs through the repository and writes its
 * answer into the matching LiveData, replacing the last value, so screens observe these and call
 * the loads.
 */
package recharge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.live.lib.base.model.PayProductInfoBean
import com.live.lib.base.model.RefreshVipInfoBean
import com.live.lib.base.model.UserWalletBean
import com.live.lib.base.model.VipInfoBean
import com.simple.player.bean.OrderForWebBean
import viewmodel.BaseViewModel
import repository.AgentIncomeRepository

/** The wallet and VIP recharge: balances, products and plans, and unpaid orders paid on the web. */
class RechargeViewModel : BaseViewModel() {
    /**
     * Created on first request and bound to viewModelScope, so pending requests end when the view
     * model is cleared.
     */
    private val repository by lazy { AgentIncomeRepository(viewModelScope, requestLauncher) }
    val wallet = MutableLiveData<UserWalletBean>()
    /**
     * Holds the answer of requestVipInfo; vipInfoData below holds the plans from requestVipPlans.
     */
    val vipInfo = MutableLiveData<RefreshVipInfoBean>()
    val vipInfoData = MutableLiveData<VipInfoBean>()
    val payInfo = MutableLiveData<PayProductInfoBean>()
    val payResult = MutableLiveData<OrderForWebBean>()

    fun loadWallet() {
        repository.request({ repository.requestWallet() }, { wallet.value = it })
    }
    fun loadVipInfo() {
        repository.request({ repository.requestVipInfo() }, { vipInfo.value = it })
    }
    /** Reloads the VIP plans and pay ways. */
    fun refresh() {
        repository.request({ repository.requestVipPlans() }, { vipInfoData.value = it })
    }
    fun loadPayInfo() {
        repository.request({ repository.requestPayInfo() }, { payInfo.value = it })
    }
    /** Orders [productId] paid by [payType] (1 WeChat, 2 Alipay); the order's page link lands in payResult. */
    fun pay(payType: Int, productId: Int) {
        // Both ids go to the repository as Int, which turns them into strings.
        repository.request({ repository.requestPay(payType, productId) }, { payResult.value = it })
    }
}
