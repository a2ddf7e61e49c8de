/*
 * One observer class serves both the error stream and the token stream, chosen by kind; either way
 * the loading indicator ends first.
 */
package util

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.model.LoginTokenBean
import com.simple.player.http.ApiException
import session.UserSession

/**
 * A login screen's observers: [kind] 0 shows a request error; 1 takes the [LoginTokenBean] of a
 * login as the session (kept for the next start) and closes the screen.
 */
class LoginObserver<T>(private val activity: MChatActivity, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        activity.hideLoading()
        if (kind == 0) {
            // kind 0 must observe ApiException values, or this cast throws.
            ToastUtils.showShort((value as ApiException).errorMessage)
            return
        }
        // Every kind other than 0 comes here.
        UserSession.signIn(value as LoginTokenBean)
        activity.finish()
    }
}
