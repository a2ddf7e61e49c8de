/*
 * Each delivered user info replaces the session's copy; nothing is saved to storage here.
 */
package observers

import androidx.lifecycle.Observer
import com.simple.player.bean.UserInfoBean
import session.UserSession

/** The signed-in user's info, kept in the session. */
object UserInfoObserver : Observer<UserInfoBean> {
    override fun onChanged(value: UserInfoBean) {
        UserSession.userInfo = value
    }
}
