/*
 * Checks the video calls of AgentIncomeRepository and of the video and main view models against
 * the BackendServer the Backend rule starts: category and topic listings, likes, follows, coin
 * purchases, the player page and paging. Repository calls run inside runBlocking. View-model calls
 * post to LiveData, which await fills by running the main looper. signIn signs in as a user record
 * the server already holds and returns that JsonObject. Because the record is live, addProperty on
 * it changes what the backend sees, and reading it shows what the backend changed.
 */
package repository

import androidx.lifecycle.MutableLiveData
import app.repository.RequestLauncher
import app.viewmodel.VideoViewModel
import com.live.lib.base.http.ParamUtils
import com.simple.player.http.ApiException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import app.viewmodel.MainViewModel
import org.junit.Rule
import org.junit.Test
import testing.Backend
import testing.await
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserSession

/** The video calls, app to backend stand-in and back. */
@RunWith(RobolectricTestRunner::class)
class VideoRepositoryTest {
    @get:Rule
    val backend = Backend()
    private val repo = AgentIncomeRepository(GlobalScope, RequestLauncher(MutableLiveData()))


    /**
     * Looks the user up by phone in the server and puts its token into UserSession, so the calls
     * after it are made as that user.
     */
    private fun signIn() = backend.server.user("phone", "13800000000").also { UserSession.token = it.get("token").asString }

    @Test
    fun eachCategoryGetsItsOwnVideos() = runBlocking {
        val scenery = repo.requestVideoPage("1", "10", "5", null).records
        val food = repo.requestVideoPage("1", "10", "6", null).records
        assertEquals(listOf("1001", "1003", "1006"), scenery.map { it.vid })
        assertEquals(listOf("1002", "1004"), food.map { it.vid })
        // Every video listed for category 5 carries a flag whose tid is that category. With no
        // category, all six videos come back.
        assertTrue(scenery.all { v -> v.flags!!.any { it.tid == 5 } })
        assertEquals(6, repo.requestVideoPage("1", "10", null, null).records.size)
    }

    @Test
    fun topicVideosAreSortedAsAsked() = runBlocking {
        // Sorting by pv descending and then ascending must give the same three videos in reverse
        // order.
        val byPlays = repo.requestTopicVideos("1", "10", "103", "desc ", "pv").records.map { it.vid }
        assertEquals(listOf("1006", "1003", "1005"), byPlays)
        assertEquals(byPlays.reversed(), repo.requestTopicVideos("1", "10", "103", "asc", "pv").records.map { it.vid })
    }

    @Test
    fun likeAndFollowToggle() = runBlocking {
        signIn()
        // The first requestThumb likes the video and answers true, after which thumbs reads 41 and
        // isThumb is set. A second call undoes the like and answers false. requestUserCheck
        // toggles following U9001 the same way, which shows in that user's fans count and in
        // isFocus on video 1003.
        assertTrue(repo.requestThumb("1001"))
        val liked = repo.requestVideo("1001")
        assertEquals(true, liked.isThumb)
        assertEquals(41, liked.thumbs)
        assertFalse(repo.requestThumb("1001"))
        assertTrue(repo.requestUserCheck("U9001"))
        assertEquals(1, repo.getUserStatistics("U9001").fansCnt)
        assertEquals(true, repo.requestVideo("1003").isFocus)
        assertFalse(repo.requestUserCheck("U9001"))
    }

    @Test
    fun buyingWithCoinsNeedsTheBalance() = runBlocking {
        // With the user's starting coins the purchase is refused with errorCode -1200. Once the
        // record holds 100 coins, the same purchase answers the video's URL, leaves 70 coins and
        // marks the video bought.
        val user = signIn()
        val short = try {
            repo.buyVideoWithCoins("30.0", "1002"); null
        } catch (e: ApiException) {
            e
        }
        assertEquals(-1200, short!!.errorCode)
        user.addProperty("coins", 100)
        assertEquals("http://127.0.0.1/video/1002.mp4", repo.buyVideoWithCoins("30.0", "1002"))
        assertEquals(70, user.get("coins").asInt)
        assertEquals(true, repo.requestVideo("1002").isBuy)
    }

    @Test
    fun viewModelLoadsThePlayerPage() {
        // loadVideoInfo posts the player page, with the video and its recommendations, to
        // videoInfo; await pumps the main looper until it arrives.
        val vm = VideoViewModel()
        vm.loadVideoInfo("1004", "6")
        val info = await(vm.videoInfo)
        assertEquals(2, info.videoInfo.vType)
        assertEquals(60, info.videoInfo.price)
        assertEquals(listOf("1002"), info.recVideoList.map { it.vid })
        assertNotEquals(0, info.videoInfo.watchCnt)
    }

    @Test
    fun theVideoListComesBackPageByPage() {
        val vm = MainViewModel()
        // videoPage is set to null before each load so await waits for that page's answer rather
        // than returning the previous one. Six videos at four per page give 4, then 2, then 0
        // records.
        val pages = (1..3).map { page ->
            vm.videoPage.value = null
            vm.loadVideoPage(page.toString(), "4", categoryId = null)
            await(vm.videoPage).let { it.current to it.records.size }
        }
        assertEquals(listOf(1 to 4, 2 to 2, 3 to 0), pages)
    }
}
