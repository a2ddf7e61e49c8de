package app.home

/** The video grid page under the name the home tabs use. */
typealias TopicVideoFragment = fragment.TopicVideoFragment
