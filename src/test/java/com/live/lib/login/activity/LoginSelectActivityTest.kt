/*
 * Drives the login choice screen and its uid login through their ARouter routes in Robolectric,
 * against the Backend rule's server. The first test enters through the choice route with a message
 * and taps through to the uid screen. It logs in there, checks UserSession against the server's
 * stored user, then leaves by the SMS choice, which finishes the choice screen. The second test
 * opens the uid route directly, checks its input rules, and checks that backing out lands on a
 * fresh choice screen with default extras.
 */
package com.live.lib.login.activity

import testing.opened
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.live.lib.base.view.LiveTitleBar
import com.live.lib.liveplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.UserSession
import testing.Backend
import testing.lastToast
import testing.tap
import testing.until

/** The live side's login choice (/login/one_key_login) and its uid login (/login/uid_login). */
@RunWith(RobolectricTestRunner::class)
class LoginSelectActivityTest {
    @get:Rule
    val backend = Backend()

    private val app = RuntimeEnvironment.getApplication()

    private fun choice(): LoginSelectActivity {
        // The message extra is what the choice screen shows as its first toast, as the test
        // asserts right after opening it.
        ARouter.getInstance().build("/login/one_key_login").withString("message", "请先登录").navigation(app)
        return opened(LoginSelectActivity::class.java)
    }

    @Test
    fun theUidLoginFillsTheSessionAndTheSmsChoiceLeaves() {
        // Clearing the bean first means the later non-null token check proves that this uid login
        // set it.
        UserSession.sdkLoginBean = null
        val select = choice()
        assertEquals("请先登录", lastToast())
        select.tap(R.id.tv_sdk_login)
        val uid = opened(SdkUidLoginActivity::class.java)
        assertFalse(select.isFinishing)
        // The space in "4 2" is dropped before the request, since the user matched afterwards is
        // the one whose puid is 42.
        uid.findViewById<EditText>(R.id.et_input_number).setText("4 2")
        uid.tap(R.id.tv_login)
        until { uid.isFinishing }
        assertTrue(uid.isFinishing)
        assertNotNull(UserSession.sdkLoginBean!!.token)
        assertEquals(backend.server.user("puid", "42").get("uid").asLong, UserSession.userId)
        select.tap(R.id.tv_sms_login)
        opened(SmsLoginActivity::class.java)
        // Unlike the uid screen, the SMS choice finishes the choice screen, so isFinishing is read
        // only after SmsLoginActivity has opened.
        assertTrue(select.isFinishing)
    }

    @Test
    fun anEmptyUidIsRefusedLettersDoNotGoInAndTheBackArrowReturnsToTheChoice() {
        ARouter.getInstance().build("/login/uid_login").navigation(app)
        val uid = opened(SdkUidLoginActivity::class.java)
        uid.tap(R.id.tv_login, "\u8bf7\u8f93\u5165uid\u54e6~")
        val field = uid.findViewById<EditText>(R.id.et_input_number).apply { append("ab12") }
        assertEquals("12", field.text.toString())
        uid.findViewById<LiveTitleBar>(R.id.title_bar).binding.ivBack.performClick()
        assertTrue(uid.isFinishing)
        // Opened without extras, the choice screen keeps checkOneKeyLogin false and an empty
        // message.
        val select = opened(LoginSelectActivity::class.java)
        assertEquals(false, select.checkOneKeyLogin)
        assertEquals("", select.message)
    }
}
