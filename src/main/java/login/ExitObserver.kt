/*
 * A shared observer that clears the stored session when a sign-out flag arrives, then saves it.
 */
package login

import androidx.lifecycle.Observer
import session.UserSession

/** The account was signed out: the session forgets the user and its tokens. */
object ExitObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A false value leaves the session untouched.
        if (!value) return
        UserSession.token = ""
        UserSession.refreshToken = ""
        UserSession.complexToken = null
        UserSession.userInfo = null
        UserSession.isVip = false
        UserSession.save()
    }
}
