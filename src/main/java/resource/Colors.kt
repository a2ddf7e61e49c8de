package resource

import com.blankj.utilcode.util.ColorUtils

/** The colour of this colour resource. */
fun Int.colorRes() = ColorUtils.getColor(this)
