/*
 * Checks AbstractIndicatorPainter.measure with a row of three items. Orientation 1 puts the row's
 * length on the height and orientation 0 puts it on the width. Changing params after construction
 * changes the next measure.
 */
package app.ui.painter

import indicator.IndicatorParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IndicatorPainterTest {
    @Test
    fun measureGivesTheRowLengthAlongTheOrientation() {
        val params = IndicatorParams(orientation = 1, count = 3, primarySize = 10f, secondarySize = 5f, spacing = 8f)
        val painter = object : AbstractIndicatorPainter(params) {}
        val vertical = painter.measure(100, 100)
        // Vertically, the long side, 42, is the height and the cross side, 13, is the width; the
        // horizontal case swaps them.
        assertEquals(listOf(13, 42), listOf(vertical.width, vertical.height))
        params.orientation = 0
        val horizontal = painter.measure(100, 100)
        assertEquals(listOf(42, 13), listOf(horizontal.width, horizontal.height))
    }
}
