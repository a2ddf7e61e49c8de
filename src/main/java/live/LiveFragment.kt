package live

/** The launcher's live tab: the live page with its ad list, banners and dialog ads. */
typealias LiveFragment = app.home.LiveAdFragment
