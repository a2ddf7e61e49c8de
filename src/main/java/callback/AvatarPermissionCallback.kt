package callback

/** The answer to the avatar screen's storage permission request: the dispatcher's branch for that screen. */
typealias AvatarPermissionCallback = app.player.glue.MultiCallback
