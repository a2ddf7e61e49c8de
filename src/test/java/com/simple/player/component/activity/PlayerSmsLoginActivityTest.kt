/*
 * Tests SMS login. After a zone and number are entered, requesting a code and typing the one the
 * backend issued for LOGIN signs in and finishes the screen. It also fills the session's token,
 * user id and name. The second test checks the refusal toasts for a missing zone, number or code
 * and for a wrong code.
 */
package com.simple.player.component.activity

import testing.opened
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.simple.player.R
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class PlayerSmsLoginActivityTest {
    @get:Rule
    val backend = Backend()

    private fun open(): PlayerSmsLoginActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/player/smg_login").navigation(app)
        return opened(PlayerSmsLoginActivity::class.java)
    }

    @Test
    fun theSentCodeLogsInAndFillsTheSession() {
        val screen = open()
        screen.pickChina(R.id.et_zone)
        assertEquals("+86", screen.findViewById<TextView>(R.id.et_zone).text.toString())
        screen.findViewById<EditText>(R.id.et_input_number).setText("13800000074")
        screen.tap(R.id.tv_get_verification_code, "获取验证码成功")
        screen.findViewById<EditText>(R.id.et_input_code).setText(backend.smsCode("13800000074", "LOGIN"))
        screen.tap(R.id.tv_sms_login, "登录成功！")
        assertTrue(screen.isFinishing)
        val user = backend.server.user("phone", "13800000074")
        assertEquals(user.get("token").asString, UserSession.token)
        assertTrue(UserSession.userInfo!!.userName!!.isNotEmpty())
        // The session's userId and name must match both the backend uid and the loaded user info.
        assertEquals(listOf(user.get("uid").asLong, UserSession.userInfo!!.userName), listOf(UserSession.userId, UserSession.name))
    }

    @Test
    fun aMissingZoneNumberOrCodeAndAWrongCodeAreRefused() {
        val screen = open()
        // A code request checks the zone before the number, while login checks the code field; tap
        // asserts each toast.
        screen.tap(R.id.tv_get_verification_code, "请输入手机区号哦~")
        screen.pickChina(R.id.et_zone)
        screen.tap(R.id.tv_get_verification_code, "请输入手机号码哦~")
        screen.findViewById<EditText>(R.id.et_input_number).setText("13800000075")
        screen.tap(R.id.tv_sms_login, "请输入验证码哦~")
        screen.findViewById<EditText>(R.id.et_input_code).setText("000000")
        screen.tap(R.id.tv_sms_login, "验证码错误")
    }
}
