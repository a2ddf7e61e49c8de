/*
 * Checks that the process runs GalleryApp, which sets the channel and domain used by ParamUtils
 * and makes LocalStore write through to MMKV. It also checks that an ARouter route resolves to its
 * activity: the routed intent is taken from the shadow application and replayed to build the
 * recharge result screen.
 */
package com.simple.gallery

import android.os.Looper
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.live.lib.base.http.ParamUtils
import com.live.lib.liveplus.R
import com.live.lib.liveplus.activity.RechargeResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.LocalStore

@RunWith(RobolectricTestRunner::class)
class GalleryAppTest {

    @Test
    fun startRunsLiveInitFromSettingsAndRoutesOpenTheirActivities() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(GalleryApp::class.java, app.javaClass)
        assertEquals("local", ParamUtils.getChid())
        assertEquals("http://localhost:8090/", ParamUtils.domain)
        LocalStore.put("id_card", 7L)
        assertEquals(7L, LocalStore.mmkv.decodeLong("id_card", 0L))

        ARouter.getInstance().build("/tourists/recharge_result").navigation(app)
        // ARouter starts the activity through the main looper, so the looper must be idled before
        // the started intent can be read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RechargeResultActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(RechargeResultActivity::class.java, intent).setup().get()
        assertTrue(screen.findViewById<TextView>(R.id.tv_txt).text.contains("联系客服"))
    }
}
