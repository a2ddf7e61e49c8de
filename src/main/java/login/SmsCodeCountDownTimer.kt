/*
 * Each second shows the whole seconds left on an SMS login screen's code button; at the end it
 * puts the request label back and enables the button.
 */
package login

import android.os.CountDownTimer
import com.live.lib.login.activity.SmsLoginActivity

/** The wait before another SMS code may be asked for: the button counts the seconds down, then is enabled again. */
class SmsCodeCountDownTimer(private val activity: SmsLoginActivity, millis: Long) : CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the remainder, so 59400 ms left shows "59s".
        activity.binding.tvGetVerificationCode.text = "${millisUntilFinished / 1000}s"
    }

    override fun onFinish() {
        activity.binding.tvGetVerificationCode.text = "获取验证码"
        // Only onFinish enables the button; no tick touches its enabled state.
        activity.binding.tvGetVerificationCode.isEnabled = true
    }
}
