/*
 * Re-exports the task package's banner preload types into this package.
 */
package app.banner

/** Banner image preloading under the names the flow list imports it by. */
typealias BannerPageHolder = task.BannerPageHolder
typealias BannerLoadCoroutine = task.BannerLoadCoroutine
