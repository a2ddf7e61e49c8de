package app.route

/** The navigator, under the name some screens import. */
typealias RouteNavigator = ArouterNavigator
