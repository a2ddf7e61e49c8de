/*
 * Aliases that expose the fans/follow and message list fragments under other names.
 */
package fragments

/** The pages the click dispatcher names, under their own names. */
typealias FFListFragment = app.home.FansFollowFragment
typealias MessageFragment = message.MsgListFragment
