package com.simple.gallery

import com.alibaba.android.arouter.launcher.ARouter
import com.live.lib.base.http.ParamUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.LocalStore

@RunWith(RobolectricTestRunner::class)
class GalleryAppTest {

    @Test
    fun startRunsLiveInitFromSettingsAndRegistersRoutes() {
        assertEquals(GalleryApp::class.java, RuntimeEnvironment.getApplication().javaClass)
        assertEquals("local", ParamUtils.getChid())
        assertEquals("http://localhost:8090/", ParamUtils.domain)
        LocalStore.put("id_card", 7L)
        assertEquals(7L, LocalStore.mmkv.decodeLong("id_card", 0L))
        // ARouter's own interceptor service is found only once the route tables are registered
        assertNotNull(ARouter.getInstance().build("/arouter/service/interceptor").navigation())
    }
}
