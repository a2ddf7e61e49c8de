package scanlog

/** The scanner's log. */
typealias ScanLog = com.king.zxing.util.LogUtils
