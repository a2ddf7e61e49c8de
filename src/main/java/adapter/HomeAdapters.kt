package adapter

/** The video grid under the name the play screen imports it by. */
typealias VideoListAdapter2 = app.adapter.VideoListAdapter2
