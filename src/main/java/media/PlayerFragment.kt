package media

/** The launcher's player tab: the video home with its tag tabs. */
typealias PlayerFragment = app.home.VideoHomeFragment
