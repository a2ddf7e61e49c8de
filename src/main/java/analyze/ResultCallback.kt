package analyze

import com.king.zxing.analyze.MultiFormatAnalyzer
import decode.ViewfinderConfig

/** The scanner's analyzer: decodes the camera frames with the given settings. */
class ResultCallback(config: ViewfinderConfig) : MultiFormatAnalyzer(config.toDecodeConfig())
