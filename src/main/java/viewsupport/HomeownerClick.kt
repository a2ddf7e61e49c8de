/*
 * Maps the tapped view's id to a callback on the info view's listener, which is read at tap time;
 * with no listener set, or an unknown id, a tap does nothing.
 */
package viewsupport

import android.view.View
import com.live.lib.liveplus.R
import com.live.lib.liveplus.view.HomeownerInfoView

/** The room owner card's clicks: the follow button, the card (the owner's avatar) and the hot value. */
class HomeownerClick(private val homeownerInfoView: HomeownerInfoView) : (View) -> Unit {
    override fun invoke(view: View) {
        val listener = homeownerInfoView.listener
        when (view.id) {
            R.id.iv_focus -> listener?.onFocusClick()
            R.id.clt_homeowner_info -> listener?.onAvatarClick()
            R.id.rlt_hot -> listener?.onHotClick()
        }
    }
}
