/*
 * Maps header clicks to the play page's view model and reload. Every method first checks the
 * activity, so the default instance with a null activity does nothing.
 */
package callback

import app.dialog.IntroductionDialog
import app.dialog.VideoShareDialog
import com.simple.player.component.activity.SimplePlayActivity
import com.simple.player.view.SimplePlayHeaderView

/**
 * The play page's header: like, share, a new batch of recommendations, and the recommendation
 * tab (topic 1, tag 2, actor 3; none is the introduction). Without a page nothing happens.
 */
class HeaderCallBack(private val activity: SimplePlayActivity? = null) : SimplePlayHeaderView.HeaderCallBack {
    override fun onLikeClick() {
        // A like needs the video id, so a page with no video yet ignores the tap.
        val vid = activity?.video?.vid ?: return
        activity.videoVm.loadThumb(vid)
    }

    override fun onShareClick() {
        val video = activity?.video ?: return
        VideoShareDialog(video).show(activity.supportFragmentManager)
    }

    override fun onRefreshClick() {
        activity?.loadPage(true)
    }

    override fun onTabClick(tabType: Int?) {
        activity ?: return
        // A null tab shows the introduction and returns without reloading; without a video nothing
        // opens.
        if (tabType == null) return IntroductionDialog(activity.video ?: return).show(activity.supportFragmentManager)
        activity.type = tabType ?: 0
        activity.loadPage(true)
    }
}
