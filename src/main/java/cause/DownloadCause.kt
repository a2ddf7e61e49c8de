package cause

/** OkDownload's end cause under the name the download listeners use. */
typealias DownloadCause = com.liulishuo.okdownload.core.cause.EndCause
