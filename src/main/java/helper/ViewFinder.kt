/*
 * Alias that exposes app.refresh.ViewFinder in the helper package.
 */
package helper

typealias ViewFinder = app.refresh.ViewFinder
