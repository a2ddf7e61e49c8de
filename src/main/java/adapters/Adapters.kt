package adapters

/** The paged video grid under the name the bought-videos screen imports it by. */
typealias PagingAdapter = paging.PagingAdapter
