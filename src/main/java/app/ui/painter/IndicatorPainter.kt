/*
 * Implementations return a Size type nested in AbstractIndicatorPainter.
 */
package app.ui.painter

/** Draws a page indicator; [measure] gives its size for a view of the given size. */
interface IndicatorPainter {
    fun measure(viewWidth: Int, viewHeight: Int): AbstractIndicatorPainter.Size
}
