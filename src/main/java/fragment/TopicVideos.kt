package fragment

/** The video grid page under the name the user page imports it by. */
typealias TopicVideoFragment = app.home.TopicVideoFragment
