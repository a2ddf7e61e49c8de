/*
 * Dispatches clicks inside PlayerGuideView by comparing the clicked view with its binding
 * children. An ad click reports a click event through the activity's lifecycleScope, then opens
 * the ad's jumpLink. The other branches hide the ad, go to the VIP page or onVipClick, or pass
 * coin and watch-ad requests to callbacks.
 */
package app.player.listener

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.simple.player.bean.EventBean
import com.simple.player.view.PlayerGuideView
import app.event.EventSendAction
import ext.openUrl
import app.route.ArouterNavigator
import androidx.core.view.isVisible
import coroutine.tryCatch

class PlayerGuideClickListener(val guideView: PlayerGuideView) : (View) -> Unit {

    override fun invoke(view: View) {
        when (view) {
            guideView.binding.ivAd -> {
                (guideView.context as FragmentActivity).lifecycleScope.tryCatch(
                    EventSendAction(
                        EventBean(
                            "click",
                            "2",
                            guideView.adData?.posCode,
                            guideView.adData?.adertisingCode
                        )
                    )
                )
                // The context is cast to FragmentActivity just above, so the view must sit inside
                // one or the cast throws ClassCastException; openUrl runs as soon as the tryCatch
                // call returns.
                guideView.context.openUrl(guideView.adData?.jumpLink)
            }
            guideView.binding.ivCloseAd -> {
                guideView.binding.ivAd.isVisible = false
                guideView.binding.ivCloseAd.isVisible = false
            }
            guideView.binding.buyVipView -> {
                // Unlike openVipView and vipUpgradeView, this button and vipPayView go straight to
                // ArouterNavigator.openVip() rather than through guideView.onVipClick().
                ArouterNavigator.openVip()
            }
            guideView.binding.vipPayView -> {
                ArouterNavigator.openVip()
            }
            guideView.binding.openVipView -> {
                guideView.onVipClick()
            }
            guideView.binding.buyCoinView, guideView.binding.coinPayView -> {
                guideView.callbacks?.onBuyCoin()
            }
            guideView.binding.vipUpgradeView -> {
                guideView.onVipClick()
            }
            guideView.binding.watchAdView -> {
                guideView.binding.rltFreeEndTip.isVisible = true
                guideView.callbacks?.onWatchAd()
            }
            guideView.binding.rltFreeEndTip -> {
                // 点击提示区域不做处理
            }
        }
    }

}
