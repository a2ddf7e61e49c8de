/*
 * Exercises the audio-book detail screen, opened by id through ARouter. The loaded info fills the
 * trial label, the chapter count and the recommendations. With no chapters, the empty view shows a
 * VIP hint whose tap posts on the "open_vip_page" bus channel. The trial URL is registered with
 * ShadowMediaPlayer so playback can run, and the play icon toggles pause and resume. Tapping a
 * recommendation opens another detail screen with its id.
 */
package com.example.game.component.activity

import testing.opened
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import session.UserSession
import testing.Backend
import testing.pastDebounce
import testing.until
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class XsInfoActivityTest {
    @get:Rule
    val backend = Backend()

    /**
     * Routes with the "id" extra from the application context, then returns the activity that
     * navigation started.
     */
    private fun open(id: String): XsInfoActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/game/xsInfo").withString("id", id).navigation(app)
        return opened(XsInfoActivity::class.java)
    }

    /**
     * Gives a RecyclerView a 1080x1920 layout pass so that getChildAt has rows to return.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun theTrialPlaysWithItsTimeAndChaptersAskForVip() {
        UserSession.token = backend.server.user("phone", "13800000041").get("token").asString
        val screen = open("1")
        // Waits for both the recommendations and the visible banner, since the assertions below
        // read views filled by the same load.
        until { screen.recAdapter.data.isNotEmpty() && screen.binding.bannerView.isShown }
        assertEquals("试听：雨夜", screen.binding.tvSt.text.toString())
        assertEquals("共2集", screen.binding.xjText.text.toString())
        assertEquals(listOf("山海旧闻", "城南往事"), screen.recAdapter.data.map { (it as com.live.lib.base.model.Xs).title })
        assertTrue(screen.audioAdapter.data.isEmpty())
        assertEquals("开通vip会员即可畅听所有内容，我要开通", screen.getEmptyView().hintTv.text.toString())
        var vipAsked = false
        // observeForever needs no lifecycle owner, and any post on the channel sets the flag.
        LiveEventBus.get("open_vip_page", String::class.java).observeForever { vipAsked = true }
        screen.getEmptyView().performClick()
        // Idling the main looper runs whatever the click posted before the flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vipAsked)

        val trial = screen.viewModel!!.xsInfoLive.value!!.xsInfo.preAudio.url
        // The trial URL is registered with a 60 000 ms duration and a 0 ms preparation delay, so
        // preparing it succeeds at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(trial), ShadowMediaPlayer.MediaInfo(60_000, 0))
        screen.binding.tvSt.performClick()
        // After 3.5 s of simulated time the progress label shows whole seconds of playback: 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertTrue(screen.audioPlayer.mediaPlayer.isPlaying)
        assertEquals("00:03", screen.binding.voiceDurationText.text.toString())
        // Each play-icon tap is preceded by pastDebounce so it is taken as a fresh click rather
        // than a repeat.
        pastDebounce()
        screen.binding.itemIvPlayIcon.performClick()
        // State 3 is the value the player holds after the pause tap, paired here with the
        // MediaPlayer no longer playing.
        assertEquals(3, screen.audioPlayer.state)
        assertTrue(!screen.audioPlayer.mediaPlayer.isPlaying)
        pastDebounce()
        screen.binding.itemIvPlayIcon.performClick()
        assertTrue(screen.audioPlayer.mediaPlayer.isPlaying)

        // Row 0 of the recommendations is the one with id "2", which the next intent must carry.
        screen.binding.jsRecyclerView.laidOut().getChildAt(0).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(XsInfoActivity::class.java.name, next.component!!.className)
        assertEquals("2", next.getStringExtra("id"))
    }
}
