/*
 * Re-exports the task package's banner preload types into this package.
 */
package app.common

/** Banner picture preloading under the names the video lists import it by. */
typealias BannerPageHolder = task.BannerPageHolder
typealias BannerLoadCoroutine = task.BannerLoadCoroutine
