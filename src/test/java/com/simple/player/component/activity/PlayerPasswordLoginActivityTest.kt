/*
 * Tests the password screen, which switches between log-in, register and reset modes on one
 * layout. tap presses a view and checks the toast it leads to. SMS codes are read back from the
 * backend for the phone and the purpose the screen asked for. The zone must be picked first,
 * because login with no zone is refused before any other field is checked.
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
class PlayerPasswordLoginActivityTest {
    @get:Rule
    val backend = Backend()
    private val phone = "13800000001"

    private fun open(): PlayerPasswordLoginActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/player/password_login").navigation(app)
        return opened(PlayerPasswordLoginActivity::class.java)
    }

    /**
     * Sets the text of the EditText with the given id on this screen.
     */
    private fun PlayerPasswordLoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Registers [phone] with [password] through the register mode, with the code the stand-in sent. */
    private fun PlayerPasswordLoginActivity.register(password: String) {
        tap(R.id.tv_register)
        type(R.id.et_input_number, phone)
        tap(R.id.tv_verification, "获取验证码成功")
        // The code is read for purpose REG, the one a register request uses; the reset flow reads
        // RESET instead.
        type(R.id.et_verification, backend.smsCode(phone, "REG"))
        type(R.id.et_pw, password)
        tap(R.id.tv_login, "注册登录并成功！")
    }

    @Test
    fun registerThenResetThenLogInWithTheNewPassword() {
        val screen = open()
        screen.pickChina(R.id.et_zone)
        assertEquals("+86", screen.findViewById<TextView>(R.id.et_zone).text.toString())
        // Registration logs in and finishes the screen, leaving the new user's token in the
        // session.
        screen.register("secret1")
        assertTrue(screen.isFinishing)
        assertEquals(backend.server.user("phone", phone).get("token").asString, UserSession.token)

        val reset = open()
        reset.pickChina(R.id.et_zone)
        reset.tap(R.id.tv_forget_pw)
        // Forget-password switches to mode 3; a successful reset returns to mode 0, so the same
        // fields then log straight in with secret2.
        assertEquals(3, reset.mode)
        reset.type(R.id.et_input_number, phone)
        reset.tap(R.id.tv_verification, "获取验证码成功")
        reset.type(R.id.et_verification, backend.smsCode(phone, "RESET"))
        reset.type(R.id.et_pw, "secret2")
        reset.tap(R.id.tv_login, "重置密码成功，请重新登录！")
        assertEquals(0, reset.mode)
        reset.tap(R.id.tv_login, "登录成功！")
        assertTrue(reset.isFinishing)
    }

    @Test
    fun emptyFieldsWrongPasswordsAndKnownPhonesAreRefused() {
        val screen = open()
        // The refusals come in field order: zone, then number, then password, each checked only
        // once the earlier ones are filled.
        screen.tap(R.id.tv_login, "请输入手机区号哦~")
        screen.pickChina(R.id.et_zone)
        screen.tap(R.id.tv_login, "请输入手机号码哦~")
        screen.type(R.id.et_input_number, phone)
        screen.tap(R.id.tv_login, "请输入密码哦~")
        screen.type(R.id.et_pw, "nope")
        screen.tap(R.id.tv_login, "手机号或密码错误")
        // In register mode an empty code is refused first, then 000000 is refused as wrong, before
        // registration with the real code succeeds.
        screen.tap(R.id.tv_register)
        screen.type(R.id.et_pw, "secret1")
        screen.tap(R.id.tv_login, "请输入验证码哦~")
        screen.type(R.id.et_verification, "000000")
        screen.tap(R.id.tv_login, "验证码错误")
        screen.register("secret1")
        val again = open()
        again.pickChina(R.id.et_zone)
        again.tap(R.id.tv_register)
        again.type(R.id.et_input_number, phone)
        // Once the phone is registered, asking for a register code is refused.
        again.tap(R.id.tv_verification, "该手机号已注册")
    }
}
