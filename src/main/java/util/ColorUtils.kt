package util

/** utilcode's colour helper, under the name the screens import. */
typealias ColorUtils = com.blankj.utilcode.util.ColorUtils
