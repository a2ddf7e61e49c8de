package base

/** The app's dialog base, under the name some dialogs import. */
typealias BaseDialogFragment = app.base.BaseDialogFragment
