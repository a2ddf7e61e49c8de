/*
 * Tests the gallery home against the Backend server, with Umeng analytics replaced by a shadow
 * that records events. `open` grants storage and network permissions, reports free space for the
 * download folder, routes to the gallery home and returns the controller. `row` polls the window
 * until a row title with the given name appears, so tests can tap whole rows once their page has
 * loaded. The tests cover one tab per named category and recreation, downloading and installing an
 * APK, opening links, refusing downloads with no network, and cancelling a download that is still
 * running.
 */
package gallery.ui

import testing.openedController
import org.robolectric.android.controller.ActivityController
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PathUtils
import com.simple.gallery.R
import com.simple.gallery.component.activity.GalleryHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.umeng.analytics.MobclickAgent
import testing.Backend
import backend.rows
import testing.awaitThat
import testing.lastToast
import java.io.File
import gallery.DownloadListAdapter
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import testing.pastDebounce

/** Umeng's analytics (its class does not verify on this JVM): the events the app sends, kept for the test. */
@Implements(MobclickAgent::class, isInAndroidSdk = false)
class ShadowMobclickAgent {
    companion object {
        /**
         * Nothing here clears this list, which is why the link test compares only its last three
         * entries.
         */
        val events = mutableListOf<List<String>>()

        @JvmStatic
        @Implementation
        fun onEvent(context: Context, id: String, label: String) {
            events.add(listOf(id, label))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMobclickAgent::class], instrumentedPackages = ["com.umeng.analytics"])
class GalleryHomeFragmentTest {
    @get:Rule
    val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(): ActivityController<GalleryHomeActivity> {
        shadowOf(app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
        )
        // Reports the download folder as 100 blocks, all free and available, so downloads find
        // room.
        ShadowStatFs.registerStats(PathUtils.getExternalAppDownloadPath(), 100, 100, 100)
        ARouter.getInstance().build("/gallery/home").navigation(app)
        return openedController(GalleryHomeActivity::class.java)
    }

    /** The list row showing the entry [name] (once its page has loaded). */
    private fun row(screen: GalleryHomeActivity, name: String): View = awaitThat {
        // Depth-first search of the view tree for a title TextView whose text matches.
        fun find(v: View): View? = when {
            v is TextView && v.id == R.id.tv_title && v.text.toString() == name -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Returning null makes `awaitThat` poll again until the page has loaded.
        var v = find(screen.window.decorView) ?: return@awaitThat null
        // Climbs from the title to the direct child of the "rcv" list, so the title must sit
        // inside that list.
        while ((v.parent as? View)?.id != R.id.rcv) v = v.parent as View
        v
    }

    @Test
    fun theGalleryHomeShowsACategoryTabPerFilledCategoryAndTheirEntriesAlsoAfterARotation() {
        val controller = open()
        val screen = controller.get()
        val home = screen.supportFragmentManager.fragments.single() as GalleryHomeFragment
        val pager = awaitThat { home.view?.findViewById<ViewPager2>(R.id.vp2)?.adapter }
        // Three category tabs.
        assertEquals(3, pager.itemCount)
        val first = awaitThat { home.childFragmentManager.fragments.firstOrNull() as GalleryFragment? }
        // The first page's category argument is 热门, and its list holds all three entries.
        assertEquals("热门", first.requireArguments().getString(GalleryFragment.TYPE))
        row(screen, "星空相册")
        row(screen, "晨读")
        // A row shows the download count with its suffix, and the entry's description.
        assertEquals("95次 下载", row(screen, "天气通").findViewById<TextView>(R.id.tv_count).text.toString())
        assertEquals("实时天气", row(screen, "天气通").findViewById<TextView>(R.id.tv_des).text.toString())
        assertEquals("图库每日更新，欢迎下载体验", first.adHeaderView.binding.marque.text.toString())

        // The re-created page shows the kept categories, then those of its own request.
        val kept = home.viewModel.info.value
        controller.recreate()
        val again = controller.get().supportFragmentManager.fragments.single() as GalleryHomeFragment
        // Waits until the view model's info is a new object and not just the kept one, which means
        // the new page's own request has finished.
        awaitThat { again.viewModel.info.value.takeIf { it !== kept } }
        // Counts the TextView leaves under the tab bar; after recreation it must still hold three
        // titles.
        fun titles(v: View): Int = if (v is ViewGroup) (0 until v.childCount).sumOf { titles(v.getChildAt(it)) } else if (v is TextView) 1 else 0
        assertEquals(3, titles(again.requireView().findViewById(R.id.mi)))
    }

    @Test
    fun withNoNamedCategoryTheGalleryHomeOpensWithNoTabs() {
        // Blanks every category name on the server.
        backend.server.rows("categories").forEach { it.addProperty("name", "") }
        val screen = open().get()
        val home = screen.supportFragmentManager.fragments.single() as GalleryHomeFragment
        // The tab bar is set up after the pager: it gets its (empty) navigator only if the pager took its page limit.
        awaitThat { home.view?.findViewById<ViewGroup>(R.id.mi)?.takeIf { it.childCount == 1 } }
        // With no named category, the pager has no pages.
        assertEquals(0, home.requireView().findViewById<ViewPager2>(R.id.vp2).adapter!!.itemCount)
    }

    @Test
    fun tappingAnEntrysButtonDownloadsItsApkAndInstallsIt() {
        val screen = open().get()
        val status = row(screen, "星空相册").findViewById<TextView>(R.id.tv_status)
        // The first tap downloads the APK, marks the row as downloaded and starts an ACTION_VIEW
        // install with the APK MIME type. The file on disk holds the server's content.
        status.performClick()
        awaitThat { status.text.toString() == "已下载" }
        val install = awaitThat { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("made-up apk 3", File(PathUtils.getExternalAppDownloadPath(), "app3.apk").readText())
        // The second tap goes straight to installing the file that is already there.
        status.performClick()
        assertEquals("application/vnd.android.package-archive", awaitThat { shadowOf(app).nextStartedActivity }.type)
    }

    @Test
    fun anEntryWithNoApkOpensItsLinkAndAnEntryTapOpensOnlyAGivenLink() {
        val screen = open().get()
        // An entry with no APK opens its link from both the status button and a row tap, while a
        // row with no link opens nothing. All three taps report click events with the entries'
        // ids.
        row(screen, "天气通").findViewById<View>(R.id.tv_status).performClick()
        assertEquals("http://127.0.0.1/weather", awaitThat { shadowOf(app).nextStartedActivity }.dataString)
        row(screen, "天气通").performClick()
        assertEquals("http://127.0.0.1/weather", awaitThat { shadowOf(app).nextStartedActivity }.dataString)
        row(screen, "晨读").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(listOf(listOf("click", "7"), listOf("click", "7"), listOf("click", "4")), ShadowMobclickAgent.events.takeLast(3))
    }

    @Test
    fun withNoNetworkADownloadIsRefused() {
        val screen = open().get()
        val status = row(screen, "晨读").findViewById<TextView>(R.id.tv_status)
        // Clearing the active network makes the download refuse with a toast and write no file.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        status.performClick()
        assertEquals("网络异常，请检查网络连接", lastToast())
        assertEquals(false, File(PathUtils.getExternalAppDownloadPath(), "app4.apk").exists())
    }

    @Test
    fun tappingARunningDownloadCancelsIt() {
        val screen = open().get()
        // Binds a free port, accepts connections and never answers them, so a download from it
        // stays running. The accept loop ends when `close` makes `accept` throw, and `runCatching`
        // swallows that.
        val silent = ServerSocket(0)
        val held = mutableListOf<Socket>()
        val accepting = thread(isDaemon = true) { runCatching { while (true) held.add(silent.accept()) } }
        try {
            val row = row(screen, "星空相册")
            (row.parent as RecyclerView).adapter.let { it as DownloadListAdapter }.data.single { it.name == "星空相册" }
                .apkUrl = "http://127.0.0.1:${silent.localPort}/slow.apk"
            val status = row.findViewById<TextView>(R.id.tv_status)
            status.performClick()
            awaitThat { status.text.toString() == "下载中" }
            // `pastDebounce` runs before the second tap. That tap must stop the running download
            // and switch the status to paused.
            pastDebounce()
            status.performClick()
            awaitThat { status.text.toString() == "暂停中" }
        } finally {
            // Closing the server first ends the accept thread; after `join`, the held sockets are
            // closed so the download's connections end.
            silent.close()
            accepting.join()
            held.forEach { it.close() }
        }
    }
}
