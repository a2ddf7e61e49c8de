package callback

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.VideoViewModel
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import com.simple.player.component.activity.SimplePlayActivity
import com.simple.player.component.activity.SimplePlayActivity222
import com.simple.player.view.PlayerGuideView
import com.simple.player.view.PlayerGuideView222
import com.simple.player.view.SimplePlayerView222
import dialog.PromptDialogFragment

/**
 * The play pages' purchase guide: replay the trial, buy the video with coins (too few coins offer
 * the recharge page), and on 222 refresh the VIP state once back from the VIP page.
 */
class GuideCallBack private constructor(private val host: Any) :
    PlayerGuideView.PlayerGuideCallbacks, PlayerGuideView222.PlayerGuide222Callbacks {
    constructor(activity: SimplePlayActivity) : this(activity as Any)
    constructor(activity: SimplePlayActivity222) : this(activity as Any)

    override fun onWatchAd() {
        when (host) {
            is SimplePlayActivity -> host.binding.player.startPlayLogic()
            is SimplePlayActivity222 -> host.findViewById<SimplePlayerView222>(R.id.player).apply {
                hideLock()
                startPlayLogic()
            }
        }
    }

    override fun onBuyCoin() {
        when (host) {
            is SimplePlayActivity -> buyWithCoins(host)
            // The wallet's observer buys the video when the balance suffices.
            is SimplePlayActivity222 -> ViewModelProvider(host)[VideoViewModel::class.java].loadWallet()
        }
    }

    override fun onVipUnlock() {
        (host as? SimplePlayActivity222)?.needsRefresh = true
    }

    /** Members pay the VIP price; the answer is the full video's url, played at once. */
    private fun buyWithCoins(activity: SimplePlayActivity) {
        val video = activity.video ?: return
        val memberType = activity.memberUserInfo?.memberType ?: 0
        val price = if (memberType == 1 || memberType == 2) video.coinPriceVip else video.coinPrice
        val repository = activity.videoVm.repository
        activity.showLoading()
        repository.request({ repository.buyVideoWithCoins((price ?: 0f).toString(), video.vid.orEmpty()) }, { url ->
            activity.hideLoading()
            ToastUtils.showShort("购买成功！")
            activity.binding.player.setData(url, video.vipType, true, memberType)
        }, { e ->
            activity.hideLoading()
            if (e.errorCode == -1200) PromptDialogFragment(activity).show(activity.supportFragmentManager)
            else ToastUtils.showShort(e.errorMessage)
        })
    }
}
