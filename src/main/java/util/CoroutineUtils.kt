package util

/** The link opener, under the name these screens import. */
typealias CoroutineUtils = ext.CoroutineUtils
