/*
 * Type aliases that give short names to OkDownload's breakpoint classes.
 */
package breakpoint

/** OkDownload's breakpoint classes under the names the download listeners use. */
typealias TaskInfo = com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
typealias BlockInfo = com.liulishuo.okdownload.core.breakpoint.BlockInfo
