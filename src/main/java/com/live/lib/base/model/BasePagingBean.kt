package com.live.lib.base.model

import androidx.annotation.Keep

/**
 * 分页列表的数据类型
 */
@Keep
open class BasePagingBean<T> {
    var current_page: Int = 0 // 当前页
    var last_page: Int = 0 //最后一页
    var per_page: Int = 0 // 一页的数量
    /**
     * data starts as an empty list rather than null.
     */
    var data: List<T> = ArrayList()  // 数据
}
