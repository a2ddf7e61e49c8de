package ui

/** The agent centre's title action: the income details. */
typealias TitleBarClickListener = listener.NavigationClickListener
