/*
 * Walks the SMS login screen through its zone picker, code request and login, against the Backend
 * rule's server. The happy path picks China and enters an eleven-digit number. It then requests a
 * code, types the code the server issued for that number and logs in, and compares UserSession's
 * token, name and uid with the stored user. The refusal test checks each validation step in the
 * order the screen applies them, fixing one input at a time.
 */
package com.live.lib.login.activity

import testing.opened
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.live.lib.liveplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.UserSession
import testing.Backend
import testing.pickChina
import testing.tap
import testing.until

@RunWith(RobolectricTestRunner::class)
class SmsLoginActivityTest {
    @get:Rule
    val backend = Backend()

    private fun open(): SmsLoginActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/login/sms_login").navigation(app)
        return opened(SmsLoginActivity::class.java)
    }

    @Test
    fun thePickedZoneLetsTheCodeBeSentAndTheLoginFillsTheSession() {
        val screen = open()
        screen.pickChina(R.id.et_zone)
        assertEquals("+86", screen.findViewById<TextView>(R.id.et_zone).text.toString())
        screen.findViewById<EditText>(R.id.et_input_number).setText("13900000002")
        screen.tap(R.id.tv_get_verification_code, "获取验证码成功")
        // A successful code request leaves the button disabled, so it cannot be tapped again at
        // once.
        assertFalse(screen.findViewById<TextView>(R.id.tv_get_verification_code).isEnabled)
        screen.findViewById<EditText>(R.id.et_input_code).setText(backend.smsCode("13900000002", ""))
        screen.tap(R.id.tv_sms_login)
        until { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals(backend.server.user("phone", "13900000002").get("token").asString, UserSession.token)
        // The generated name ends with the number's last four digits: 13900000002 gives 0002.
        assertEquals("用户0002", UserSession.name)
        assertEquals(backend.server.user("phone", "13900000002").get("uid").asLong, UserSession.userId)
    }

    @Test
    fun aMissingZoneAShortNumberAndAWrongCodeAreRefused() {
        val screen = open()
        screen.tap(R.id.tv_get_verification_code, "请输入手机区号哦~")
        screen.pickChina(R.id.et_zone)
        screen.tap(R.id.tv_sms_login, "请输入手机号码哦~")
        screen.findViewById<EditText>(R.id.et_input_number).setText("1390000")
        // Seven digits fail the length check, so no code is requested until the number has eleven
        // digits.
        screen.tap(R.id.tv_get_verification_code, "请输入正确长度的手机号码哦~")
        screen.findViewById<EditText>(R.id.et_input_number).setText("13900000002")
        screen.tap(R.id.tv_sms_login, "请输入验证码哦~")
        screen.findViewById<EditText>(R.id.et_input_code).setText("000000")
        // With zone, number and code all present, only the code itself can be wrong here.
        screen.tap(R.id.tv_sms_login, "验证码错误")
    }
}
