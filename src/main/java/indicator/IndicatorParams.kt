package indicator

/**
 * A page indicator's look: [count] items [spacing] apart along [orientation] (1 vertical), the
 * selected one [primarySize], the others [secondarySize]; [mode] 4 and 5 blend the colours.
 */
class IndicatorParams(
    var mode: Int = 0,
    var orientation: Int = 0,
    var count: Int = 0,
    var primarySize: Float = 0f,
    var secondarySize: Float = 0f,
    var spacing: Float = 0f,
) {
    /** The size across the row: the larger item's. */
    fun itemSize() = maxOf(primarySize, secondarySize)
}
