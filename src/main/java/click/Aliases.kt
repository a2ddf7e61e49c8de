package click

/** The list-item click dispatcher under the name the bought-videos screen imports it by. */
typealias ClickHandler = clicks.ClickHandler
