/*
 * Alias that exposes callback.ScrollListener to the gallery UI package.
 */
package gallery.ui

typealias ScrollListener = callback.ScrollListener
