package itemclick

/** The list-item click dispatcher under the name the search page imports it by. */
typealias MultiClickHandler = clicks.ClickHandler
