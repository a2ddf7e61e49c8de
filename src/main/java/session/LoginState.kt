package session

/** The session, under the name the login screen reads. */
typealias LoginState = UserSession
