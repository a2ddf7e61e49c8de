/*
 * Seconds are truncated, so 3725999 ms gives 01:02:05 and 125000 ms gives 02:05.
 */
package format

/** These milliseconds as "mm:ss", or "HH:mm:ss" from one hour on. */
fun Long.formatToDuration(): String {
    val s = this / 1000
    return if (s >= 3600) "%02d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%02d:%02d".format(s / 60, s % 60)
}
