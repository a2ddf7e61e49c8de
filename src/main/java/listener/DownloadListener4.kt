package listener

/** OkDownload's listener with speed under the name the game download listener extends. */
typealias DownloadListener4 = com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
