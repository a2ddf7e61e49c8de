package listener

/** The profile screen's save click: the dispatcher's branch for that screen. */
typealias SaveClickListener = app.click.DispatchingClickListener
