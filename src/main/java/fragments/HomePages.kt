/*
 * Aliases that expose two home-page fragments under other names.
 */
package fragments

/** The home pages the click dispatcher names, under their own names. */
typealias HomeVideoFragment = fragment.TopicVideoFragment
typealias TopicListFragment = app.home.TopicListFragment
