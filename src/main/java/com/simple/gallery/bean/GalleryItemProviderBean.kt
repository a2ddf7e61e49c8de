/*
 * A mutable row model; typeBean stays null until set, and type defaults to 0, which matches no
 * listed row type.
 */
package com.simple.gallery.bean

import androidx.annotation.Keep

/**
 * A gallery row: type 1 grid, 2 banner, 3 linear.
 */
@Keep
class GalleryItemProviderBean {
    var type: Int = 0
    var typeBean: TypeBean? = null
}
