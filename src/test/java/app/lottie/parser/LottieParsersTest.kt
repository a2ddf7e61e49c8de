/*
 * Feeds small Lottie JSON snippets through TransformParser and PositionParser and checks the
 * animatable values that come out. One LottieComposition per test instance collects the parsers'
 * warnings, so a warning check sees messages from any earlier parse in the same test. The reader
 * helper wraps a string in the JsonReader that Lottie's parsers consume.
 */
package app.lottie.parser

import android.graphics.PointF
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatablePathValue
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue
import com.airbnb.lottie.parser.moshi.JsonReader
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LottieParsersTest {
    private val composition = LottieComposition()
    private fun reader(json: String) = JsonReader.of(json.byteInputStream().source().buffer())

    @Test
    fun transformParserKeepsValuesAndDropsIdentities() {
        // Anchor [0,0], scale [100,100], rotation 0 and both skews 0 are identity values, which
        // the parser drops to null. Position and opacity keep their first keyframe.
        val t = TransformParser.parse(reader("""{"a":{"k":[0,0]},"p":{"k":[10,20]},"s":{"k":[100,100]},
            "r":{"k":0},"o":{"k":50},"sk":{"k":0},"sa":{"k":0}}"""), composition)
        assertNull(t.anchorPoint)
        assertEquals(PointF(10f, 20f), t.position!!.keyframes[0].startValue)
        assertNull(t.scale)
        assertNull(t.rotation)
        assertEquals(50, t.opacity!!.keyframes[0].startValue)
        assertNull(t.skew)
        assertNull(t.skewAngle)

        // "rz" is read into rotation, 45, and the parse adds the 3D-layer warning to the
        // composition.
        val rz = TransformParser.parse(reader("""{"rz":{"k":45}}"""), composition)
        assertEquals(45f, rz.rotation!!.keyframes[0].startValue)
        assertTrue(composition.warnings.contains("Lottie doesn't support 3D layers."))
    }

    @Test
    fun positionParserReadsSplitAxesAndKeyframes() {
        assertTrue(PositionParser.parsePosition(reader("""{"x":{"k":3},"y":{"k":4}}"""), composition)
                is AnimatableSplitDimensionPathValue)
        // With a string under "x", the parse falls back to the "k" array, giving a path value
        // starting at (1, 2), and records the expressions warning.
        val k = PositionParser.parsePosition(reader("""{"x":"expr","k":[1,2]}"""), composition)
        assertEquals(PointF(1f, 2f), (k as AnimatablePathValue).keyframes[0].startValue)
        assertTrue(composition.warnings.contains("Lottie doesn't support expressions."))

        // The second keyframe holds only "t", so the first keyframe's end frame comes from it, 10.
        // Its end value comes from its own "e", (10, 10).
        val path = PositionParser.parseKeyframes(reader("""[{"t":0,"s":[0,0],"e":[10,10]},{"t":10}]"""), composition)
        val first = path.keyframes[0]
        assertEquals(PointF(10f, 10f), first.endValue)
        assertEquals(10f, first.endFrame)
    }
}
