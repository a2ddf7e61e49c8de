/*
 * Makes a guest account the current session by copying its token, id, name, avatar and VIP flag
 * into the shared session fields.
 */
package login

import androidx.lifecycle.Observer
import com.live.lib.base.model.TempUserBean
import session.UserSession

/** Takes a temporary account (a guest) as the session, kept for the next start. */
object TempLoginObserver : Observer<TempUserBean> {
    override fun onChanged(value: TempUserBean) {
        UserSession.tempUser = value
        UserSession.token = value.token
        UserSession.userId = value.uid
        UserSession.name = value.name
        UserSession.avatar = value.avatar
        UserSession.isVip = value.isVip
        // Runs after every field is set, so the stored session holds all of them together.
        UserSession.save()
    }
}
