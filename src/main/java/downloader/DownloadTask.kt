/*
 * Type aliases for OkDownload's task and speed calculator.
 */
package downloader

/** OkDownload's classes under the names the download listeners use. */
typealias DownloadTask = com.liulishuo.okdownload.DownloadTask
typealias TaskSpeed = com.liulishuo.okdownload.SpeedCalculator
