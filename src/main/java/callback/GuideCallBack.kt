/*
 * One callback object serves the guide views of both play pages. The private constructor limits
 * the host to those two types, and each method branches on which one it got.
 */
package callback

import androidx.lifecycle.ViewModelProvider
import app.dialog.BuyDialog
import app.dialog.BuySuccessDialog
import repository.VideoRequest
import repository.VideoSuccess
import app.viewmodel.VideoViewModel
import com.simple.player.R
import com.simple.player.component.activity.SimplePlayActivity
import com.simple.player.component.activity.SimplePlayActivity222
import com.simple.player.view.PlayerGuideView
import com.simple.player.view.PlayerGuideView222
import com.simple.player.view.SimplePlayerView222

/**
 * The play pages' purchase guide: replay the trial, buy the video with coins (BuyDialog; too few
 * coins offer the recharge page), and on 222 refresh the VIP state once back from the VIP page.
 */
class GuideCallBack private constructor(private val host: Any) :
    PlayerGuideView.PlayerGuideCallbacks, PlayerGuideView222.PlayerGuide222Callbacks {
    /**
     * The public constructors accept only the two play pages as host.
     */
    constructor(activity: SimplePlayActivity) : this(activity as Any)
    constructor(activity: SimplePlayActivity222) : this(activity as Any)

    /**
     * Restarts playback; on the 222 page the lock overlay is hidden first.
     */
    override fun onWatchAd() {
        when (host) {
            is SimplePlayActivity -> host.binding.player.startPlayLogic()
            is SimplePlayActivity222 -> host.findViewById<SimplePlayerView222>(R.id.player).apply {
                hideLock()
                startPlayLogic()
            }
        }
    }

    /**
     * The plain page opens BuyDialog directly.
     */
    override fun onBuyCoin() {
        when (host) {
            is SimplePlayActivity -> buyWithCoins(host)
            // The wallet's observer buys the video when the balance suffices.
            is SimplePlayActivity222 -> ViewModelProvider(host)[VideoViewModel::class.java].loadWallet()
        }
    }

    /**
     * Only sets needsRefresh; on the plain page nothing happens.
     */
    override fun onVipUnlock() {
        (host as? SimplePlayActivity222)?.needsRefresh = true
    }

    /** Buys through BuyDialog; once bought, BuySuccessDialog shows and the video (now bought) and balance reload. */
    private fun buyWithCoins(activity: SimplePlayActivity) {
        // Without a loaded video, no dialog opens.
        val dialog = BuyDialog(activity.video ?: return)
        dialog.listener = object : BuyDialog.BuyListener {
            override fun onVideoUnlocked() {
                // The buy dialog closes before the success dialog shows over the page.
                dialog.dismissDialog()
                BuySuccessDialog().show(activity.supportFragmentManager)
                val repository = activity.videoVm.repository
                // Requests the video again so its bought state reaches videoAndAd; the coin
                // balance reloads separately below.
                repository.request(VideoRequest(activity.videoId, repository), VideoSuccess(activity.videoVm.videoAndAd))
                activity.videoVm.loadCoinUserInfo()
            }

            // Closing the buy dialog without buying needs no action.
            override fun dismiss() {}
        }
        dialog.show(activity.supportFragmentManager)
    }
}
