package app.common

/** The session, under the name these screens import. */
typealias LoginState = session.UserSession
