/*
 * Sends package-added broadcasts. The app's own package yields one install event with business
 * type "2". Another package, while a task id is pending, clears that task on the server, resets
 * `taskId` to an empty string and sends no further event.
 */
package com.simple.player.component.broadcast

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import backend.sentEvents
import backend.tasksCleared
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend
import testing.awaitThat

@RunWith(RobolectricTestRunner::class)
class AppSateBroadcastTest {
    @get:Rule
    val backend = Backend()

    private fun added(pkg: String) = Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg"))

    @Test
    fun theAppsOwnInstallIsReportedAndAPendingTaskCleared() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        app.sendBroadcast(added(app.packageName))
        val event = awaitThat { backend.server.sentEvents.firstOrNull() }
        assertEquals(listOf("install", "2"), listOf(event["event"], event["businessType"]))
        AppSateBroadcast.taskId = "t1"
        app.sendBroadcast(added("com.other.app"))
        awaitThat { backend.server.tasksCleared.isNotEmpty() }
        assertEquals(setOf("t1"), backend.server.tasksCleared)
        assertEquals("", AppSateBroadcast.taskId)
        assertEquals(1, backend.server.sentEvents.size)
    }
}
