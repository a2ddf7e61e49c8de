package com.live.lib.base.core

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import backend.BackendServer
import com.live.lib.base.http.ParamUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class SdkLoginTest {
    private val backend = BackendServer(ParamUtils.encryptKey, ParamUtils.appKey)

    @Before
    fun startBackend() {
        ParamUtils.setDomain("http://127.0.0.1:${backend.start(0)}/")
        UserSession.sdkLoginBean = null
    }

    @After
    fun stopBackend() = backend.stop()

    private fun login(puid: Long): Boolean? {
        val data = MutableLiveData<Boolean>()
        LiveInit.sdkLogin(data = data, puid = puid, name = "tester")
        val deadline = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value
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
