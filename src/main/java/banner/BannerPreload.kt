/*
 * Aliases for the banner preloading types in the task package.
 */
package banner

/** Banner picture preloading under the names the profile page imports it by. */
typealias BannerDataHolder = task.BannerDataHolder
typealias BannerLoadCoroutine = task.BannerLoadCoroutine
