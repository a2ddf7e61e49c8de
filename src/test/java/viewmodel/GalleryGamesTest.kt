/*
 * Checks the gallery, game and audio-book calls against the BackendServer: categories with
 * download links, buying a game with the user's coins, the game history, and audio chapters that
 * only a VIP user gets. The local await runs a request, waits for its LiveData and then clears it,
 * so the next await on the same LiveData waits for a fresh answer. fetch downloads a URL the
 * backend returned to check what it serves.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.live.lib.base.http.ParamUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import testing.Backend
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserSession
import app.repository.RequestLauncher
import com.live.lib.base.model.XsInfoBean
import kotlinx.coroutines.MainScope
import repository.LiveRoomRepository

@RunWith(RobolectricTestRunner::class)
class GalleryGamesTest {
    @get:Rule
    val backend = Backend()


    private fun <T> await(data: LiveData<T>, request: () -> Unit): T? {
        request()
        // Clearing the value after reading it keeps the next await on this LiveData from returning
        // the old answer.
        return testing.await(data).also { (data as MutableLiveData<T>).value = null }
    }

    private fun fetch(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()

    @Test
    fun galleryInfoListsCategoriesWithDownloads() {
        val vm = GalleryViewModel()
        val info = await(vm.info) { vm.loadInfo() }!!
        assertEquals("热门", info.jgRms.name)
        assertEquals(listOf("星空相册", "晨读"), info.jgRms.list.map { it.name })
        assertEquals("made-up apk 3", fetch(info.jgRms.list[0].apkUrl))
        // The first category's first entry has a download that serves content, while the first
        // entry of the zztjs list has an empty apkUrl.
        assertEquals("", info.zztjs.list[0].apkUrl)
    }

    @Test
    fun gameIsBoughtWithDiamondsOnly() {
        val vm = GameViewModel()
        val repo = vm.repository
        // Without a token, asking for the apk fails with 401.
        assertEquals(401, await(vm.errorLiveData) { repo.request({ repo.getGameApk("101") }, { vm.apkLiveData.value = it }) }!!.errorCode)
        val user = backend.server.user("phone", "13800000000")
        UserSession.token = user.get("token").asString
        val detail = await(vm.detailLiveData) { repo.request({ repo.getGameDetail("101") }, { vm.detailLiveData.value = it }) }!!
        assertEquals("角色扮演", detail.game_tags)
        // The detail carries no apk link; the link comes only from getGameApk.
        assertNull(detail.apk)
        // A signed-in user with the starting coins is refused with -1200. With 40 coins the
        // purchase answers a downloadable apk.
        assertEquals(-1200, await(vm.errorLiveData) { repo.request({ repo.getGameApk("101") }, { vm.apkLiveData.value = it }) }!!.errorCode)
        user.addProperty("coins", 40)
        val apk = await(vm.apkLiveData) { repo.request({ repo.getGameApk("101") }, { vm.apkLiveData.value = it }) }!!
        assertEquals("made-up game apk 101", fetch(apk.apk))
        await(vm.apkLiveData) { repo.request({ repo.getGameApk("101") }, { vm.apkLiveData.value = it }) }
        // After the purchase and a second request for the same game, the record holds 10 of the 40
        // coins, and the game appears once in the history.
        assertEquals(10, user.get("coins").asInt)
        val history = await(vm.historyLiveData) { repo.request({ repo.getGameHistory(1) }, { vm.historyLiveData.value = it }) }!!
        assertEquals(listOf("101"), history.data.map { it.game_id })
        assertEquals(1, history.last_page)
    }

    @Test
    fun audioBookChaptersNeedVip() {
        val repo = LiveRoomRepository(MainScope(), RequestLauncher(MutableLiveData()))
        val data = MutableLiveData<XsInfoBean>()
        val bean = await(data) { repo.request({ repo.requestXsInfo("1") }, { data.value = it }) }!!
        assertEquals(2, bean.xsInfo.audioNum)
        // A user without VIP gets the chapter count and a trial clip, but an empty chapter list.
        assertTrue(bean.xsInfo.audioList!!.isEmpty())
        assertEquals("made-up audio xs1 trial", fetch(bean.xsInfo.preAudio.url))
        assertEquals(listOf("山海旧闻", "城南往事"), bean.xsRecList.map { it.title })
        val user = backend.server.user("phone", "13900000000")
        // Setting isVip on the server's record of a signed-in user unlocks the two chapters.
        user.addProperty("isVip", true)
        UserSession.token = user.get("token").asString
        val vip = await(data) { repo.request({ repo.requestXsInfo("1") }, { data.value = it }) }!!
        assertEquals(listOf("第1集", "第2集"), vip.xsInfo.audioList!!.map { it.title })
    }
}
