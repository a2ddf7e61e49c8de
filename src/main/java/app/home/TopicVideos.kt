package app.home

/** The home tab of style "topic": the topics list, under the name the home tabs use. */
typealias TopicVideoFragment = TopicListFragment
