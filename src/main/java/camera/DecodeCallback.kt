package camera

/** The scanner's camera setup: the preview and analysis resolutions fitted to the screen. */
typealias DecodeCallback = com.king.zxing.config.ResolutionCameraConfig
