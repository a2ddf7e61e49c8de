/*
 * Connects the pay-way picker's choice to the fragment's pay call, passing the picked item's tag
 * as the pay way.
 */
package player

import app.home.VipRechargeFragment
import com.live.lib.base.model.SimpleBottomListBean
import com.live.lib.base.model.VipInfo

/** The pay method picked for [plan]: orders it from [fragment]. */
class VipPayListener(private val fragment: VipRechargeFragment, private val plan: VipInfo) : (SimpleBottomListBean) -> Unit {
    override fun invoke(payWay: SimpleBottomListBean) = fragment.pay(plan, payWay.tag)
}
