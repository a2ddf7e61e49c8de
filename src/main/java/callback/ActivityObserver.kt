/*
 * One observer class serves two LiveData results, told apart by type; any type other than 0 signs
 * in from a card.
 */
package callback

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.model.QrUserBean
import com.simple.player.bean.UserInfoBean
import com.simple.player.component.activity.QrScanActivity
import session.UserSession

/** The scan screen's logins: 0 the user loaded after a token login (kept), 1 a card login (taken as the session); either ends the screen. */
class ActivityObserver<T>(private val activity: QrScanActivity, private val type: Int) : Observer<T> {
    override fun onChanged(value: T) {
        activity.hideLoading()
        // The value is cast according to type, so a mismatched type throws ClassCastException.
        if (type == 0) UserSession.userInfo = value as UserInfoBean else UserSession.signIn(value as QrUserBean)
        ToastUtils.showShort("登录成功！")
        activity.finish()
    }
}
