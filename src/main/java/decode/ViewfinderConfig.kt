/*
 * Holds decoder settings as mutable fields and copies them into a new DecodeConfig on each
 * toDecodeConfig call. A DecodeConfig built earlier keeps its values when these fields change
 * later.
 */
package decode

import com.google.zxing.DecodeHintType
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager

/** The decoder's settings: formats, vertical and inverted codes, and the share of the frame analysed. */
class ViewfinderConfig {
    var hints: Map<DecodeHintType, Any> = ViewfinderStyle.defaultHints
    var supportVerticalCode = false
    var supportLuminanceInvert = false
    /**
     * Starts at the library's default ratio.
     */
    var areaRectRatio = DecodeConfig.DEFAULT_AREA_RECT_RATIO
    var fullAreaScan = false

    fun toDecodeConfig(): DecodeConfig = DecodeConfig()
        .setHints(hints)
        .setSupportVerticalCode(supportVerticalCode)
        .setSupportLuminanceInvert(supportLuminanceInvert)
        .setAreaRectRatio(areaRectRatio)
        .setFullAreaScan(fullAreaScan)
}

/**
 * Shares one default hint map from the library, used as the starting hints.
 */
object ViewfinderStyle {
    /** The common one- and two-dimensional formats. */
    val defaultHints: Map<DecodeHintType, Any> = DecodeFormatManager.DEFAULT_HINTS
}
