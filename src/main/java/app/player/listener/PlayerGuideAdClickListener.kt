/*
 * Routes clicks on PlayerGuideView222's child views to actions by matching the clicked view by
 * identity against its binding. The actions open the ad URL, hide the ad, start a VIP or coin
 * purchase, or watch an ad. A view matching no branch falls through the when with no effect.
 */
package app.player.listener

import android.view.View
import com.simple.player.view.PlayerGuideView222
import ext.openUrl
import androidx.core.view.isVisible

class PlayerGuideAdClickListener(val guideView: PlayerGuideView222) : (View) -> Unit {

    override fun invoke(view: View) {
        when (view) {
            guideView.binding.ivAd -> {
                // 跳转网页
                guideView.context.openUrl(guideView.adData?.url)
            }
            guideView.binding.ivCloseAd -> {
                // The image and its close button are hidden together, so the close button does not
                // stay visible without its ad.
                guideView.binding.ivAd.isVisible = false
                guideView.binding.ivCloseAd.isVisible = false
            }
            guideView.binding.buyVipView -> {
                // 升级VIP
                guideView.onVipClick()
            }
            guideView.binding.vipPayView -> {
                guideView.onVipClick()
            }
            guideView.binding.openVipView -> {
                guideView.onVipClick()
            }
            guideView.binding.buyCoinView, guideView.binding.coinPayView -> {
                // 购买金币
                guideView.callbacks?.onBuyCoin()
            }
            guideView.binding.vipUpgradeView -> {
                guideView.onVipClick()
            }
            guideView.binding.watchAdView -> {
                // 看广告
                guideView.binding.rltFreeEndTip.isVisible = true
                guideView.callbacks?.onWatchAd()
            }
            guideView.binding.rltFreeEndTip -> {
                // 点击提示区域不做处理
            }
        }
    }
}
