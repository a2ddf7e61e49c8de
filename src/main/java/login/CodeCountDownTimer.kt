/*
 * A one-second countdown that writes the remaining seconds onto the activity's verification button
 * and resets the button at the end.
 */
package login

import android.os.CountDownTimer
import android.widget.TextView
import com.simple.player.R
import com.simple.player.component.activity.PlayerPasswordLoginActivity

/** The wait before another code may be asked for: the button counts down the seconds, then is enabled again. */
class CodeCountDownTimer(activity: PlayerPasswordLoginActivity, millis: Long) : CountDownTimer(millis, 1000L) {
    /**
     * Looked up once at construction, so the activity's layout must be set first.
     */
    private val button: TextView = activity.findViewById(R.id.tv_verification)

    override fun onTick(millisUntilFinished: Long) {
        // With 59400 ms left, the button reads 59s.
        button.text = "${millisUntilFinished / 1000}s"
    }

    override fun onFinish() {
        button.text = "获取验证码"
        button.isEnabled = true
    }
}
