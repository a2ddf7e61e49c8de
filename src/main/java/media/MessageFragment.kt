package media

/** The launcher's messages tab: the user's message list. */
typealias MessageFragment = message.MsgListFragment
