package router

/** The navigator, under the name the agent page imports. */
typealias RouteUtils = app.route.ArouterNavigator
