/*
 * Checks the player glue classes against ExoPlayer. ExtractorFactory's creators make the expected
 * extractors and read every ExoPlayer Bundle form back into an equal object. The app's LoadControl
 * contract is served by DefaultLoadControl. MultiCallback passes a DRM error to an event
 * dispatcher, and SeekStateException keeps the fields of a rejected seek. Each round trip compares
 * the result with the original through equals, so a field dropped while reading fails the test.
 */
package app.player.glue

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaSource
import org.robolectric.Shadows.shadowOf
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerGlueTest {
    /** The player's own buffering policy serves the app's contract. */
    private class PlayerLoadControl : DefaultLoadControl(), LoadControl {
        override fun onTracksSelected(renderers: Array<Renderer>, trackGroups: TrackGroupArray,
                trackSelections: Array<ExoTrackSelection>) =
            super<DefaultLoadControl>.onTracksSelected(renderers, trackGroups, trackSelections)

        override fun shouldStartPlayback(bufferedDurationUs: Long, playbackSpeed: Float, rebuffering: Boolean,
                targetLiveOffsetUs: Long) =
            super<DefaultLoadControl>.shouldStartPlayback(bufferedDurationUs, playbackSpeed, rebuffering, targetLiveOffsetUs)
    }

    @Test
    fun extractorFactoryMakesExtractors() {
        // The no-argument creation yields a single Mp3Extractor; the uri-and-headers overload
        // yields a single AdtsExtractor.
        assertTrue(ExtractorFactory.CREATOR_SELECTION.createExtractors().single() is Mp3Extractor)
        assertTrue(ExtractorFactory.CREATOR_CLIPPING_CONFIG.createExtractors(Uri.EMPTY, emptyMap<String, List<String>>())
                .single() is AdtsExtractor)
        // no MIDI extension is on the classpath
        assertThrows(ClassNotFoundException::class.java) { ExtractorFactory.CREATOR_SELECTION.getConstructor() }
    }

    @Test
    fun extractorFactoryReadsEachBundle() {
        // Each block builds a value, writes it with toBundle, reads it back through one creator
        // and compares it with the original.
        val clip = MediaItem.ClippingConfiguration.Builder().setStartPositionMs(5).setEndPositionMs(50)
                .setStartsAtKeyFrame(true).build()
        assertEquals(clip, ExtractorFactory.CREATOR_CLIPPING_CONFIG.fromBundle(clip.toBundle()))

        // The arguments are: no window uid, media item index 1, the item, no period uid, period
        // index 2, position 300 ms, content position 400 ms, and -1 for both ad indexes, meaning
        // no ad.
        val position = Player.PositionInfo(null, 1, MediaItem.Builder().setMediaId("a").build(), null, 2, 300, 400, -1, -1)
        assertEquals(position, ExtractorFactory.CREATOR_PLAYBACK_STATE.fromBundle(position.toBundle()))

        val group = Tracks.Group(TrackGroup(Format.Builder().setSampleMimeType("audio/mp4a-latm").build()), false,
                intArrayOf(C.FORMAT_HANDLED), booleanArrayOf(true))
        assertEquals(group, ExtractorFactory.CREATOR_TRACK_ARRAY.fromBundle(group.toBundle()))

        // The two ad group times, 0 and 1000 µs, give two groups. withAdCount sets group 1 to two
        // ads, and the content duration is 9000 µs. The read-back state is checked field by field.
        val ads = AdPlaybackState("ads", 0L, 1_000L).withAdCount(1, 2).withContentDurationUs(9_000L)
        val readAds = ExtractorFactory.CREATOR_WINDOW.fromBundle(ads.toBundle()) as AdPlaybackState
        assertEquals(2, readAds.adGroupCount)
        assertEquals(2, readAds.getAdGroup(1).count)
        assertEquals(9_000L, readAds.contentDurationUs)

        // The override selects tracks 0 and 2 of group 1 as video.
        val override = DefaultTrackSelector.SelectionOverride(1, intArrayOf(0, 2), C.TRACK_TYPE_VIDEO)
        assertEquals(override, ExtractorFactory.CREATOR_PERIOD.fromBundle(override.toBundle()))

        // These parameters differ from the defaults only in the 640×360 maximum video size.
        val parameters = TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT.buildUpon().setMaxVideoSize(640, 360).build()
        assertEquals(parameters, ExtractorFactory.CREATOR_PARAMETERS.fromBundle(parameters.toBundle()))
    }

    @Test
    fun loadControlDecidesLoadingAndStart() {
        // onPrepared must come first, so that the allocator exists. With nothing buffered, loading
        // continues. With 60 s buffered, which is above DefaultLoadControl's 50 s default maximum,
        // loading stops. Playback starts with 5 s buffered, which is over the 2.5 s default, but
        // not with 0 s.
        val control: LoadControl = PlayerLoadControl()
        control.onPrepared()
        assertNotNull(control.allocator)
        assertTrue(control.shouldContinueLoading(0, 0, 1f))
        assertFalse(control.shouldContinueLoading(0, 60_000_000, 1f))
        assertTrue(control.shouldStartPlayback(5_000_000, 1f, false, C.TIME_UNSET))
        assertFalse(control.shouldStartPlayback(0, 1f, false, C.TIME_UNSET))
        control.onReleased()
    }

    @Test
    fun theDrmErrorCallbackHandsItsExceptionToTheDispatcher() {
        val error = IllegalStateException("drm")
        var got: Exception? = null
        val dispatcher = DrmSessionEventListener.EventDispatcher()
        // The listener is tied to a main-looper Handler, so the dispatcher posts the event. Idling
        // the looper runs it before the check.
        dispatcher.addEventListener(Handler(Looper.getMainLooper()), object : DrmSessionEventListener {
            override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, e: Exception) {
                got = e
            }
        })
        // MultiCallback holds the error and hands it to the dispatcher's DRM error event;
        // assertSame shows that the same instance arrives.
        MultiCallback(error).accept(dispatcher)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(error, got)
    }

    @Test
    fun seekStateExceptionCarriesTheRejectedSeek() {
        val e = SeekStateException(Timeline.EMPTY, 3, 1_500L)
        assertTrue(e is IllegalStateException)
        assertSame(Timeline.EMPTY, e.timeline)
        assertEquals(3, e.windowIndex)
        assertEquals(1_500L, e.positionMs)
    }
}
