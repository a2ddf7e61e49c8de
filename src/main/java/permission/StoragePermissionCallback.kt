package permission

/** The storage permission result of the profile editor: the merged callback's branch for it. */
typealias StoragePermissionCallback = app.player.glue.MultiCallback
