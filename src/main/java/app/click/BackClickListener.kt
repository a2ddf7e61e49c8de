package app.click

/** The title bar's back click: the dispatcher's branch for the screen it is built with. */
typealias BackClickListener = DispatchingClickListener
