package videolist

/** The multi-type list adapter under the name the topic page imports it by. */
typealias WithdrawAdapter = withdraw.WithdrawAdapter
