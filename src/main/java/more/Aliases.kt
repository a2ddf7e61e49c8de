/*
 * Only maps names; both aliases point at the app's shared types.
 */
package more

/** The video grid's helpers under the names the "more" screen imports them by. */
typealias RefreshListener = ui.RefreshListener
typealias VideoItemDecoration = app.adapter.GridSpacingDecoration
