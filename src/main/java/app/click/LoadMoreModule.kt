package app.click

/** BRVAH's load-more module, under the name the adapters import. */
typealias LoadMoreModule = com.chad.library.adapter.base.module.LoadMoreModule
