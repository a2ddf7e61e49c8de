/*
 * Tests LiveInit.sdkLogin against the Backend server. A successful login stores an sdkLoginBean
 * with a token in UserSession and posts true. A zero puid throws NullPointerException. A changed
 * app key makes the server refuse, so false is posted and no session is stored.
 */
package com.live.lib.base.core

import androidx.lifecycle.MutableLiveData
import com.live.lib.base.http.ParamUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserSession
import testing.Backend
import testing.await

@RunWith(RobolectricTestRunner::class)
class SdkLoginTest {
    @get:Rule
    val backend = Backend()

    /**
     * The session is static, so it is cleared before each test; otherwise a previous login could
     * satisfy the null checks.
     */
    @Before
    fun noSession() {
        UserSession.sdkLoginBean = null
    }

    /**
     * Calls sdkLogin with a fresh LiveData and blocks in await until it posts, then returns that
     * value.
     */
    private fun login(puid: Long): Boolean {
        val data = MutableLiveData<Boolean>()
        LiveInit.sdkLogin(data = data, puid = puid, name = "tester")
        return await(data)
    }

    @Test
    fun loginFillsTheSession() {
        assertEquals(true, login(42))
        assertNotNull(UserSession.sdkLoginBean!!.token)
    }

    @Test
    fun zeroPuidThrowsBeforeAnyRequest() {
        assertThrows(NullPointerException::class.java) { login(0) }
    }

    @Test
    fun serverRefusalSetsFalse() {
        // The app key is global, so the original is saved and restored in finally to keep later
        // tests on the real key.
        val appKey = ParamUtils.appKey
        ParamUtils.appKey = "not-this-app"
        try {
            assertEquals(false, login(42))
            assertNull(UserSession.sdkLoginBean)
        } finally {
            ParamUtils.appKey = appKey
        }
    }
}
