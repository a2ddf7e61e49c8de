/*
 * Re-exports three list adapters from other packages under one import path.
 */
package adapter

/** List adapters under the names the player screens import them by. */
typealias ActorListAdapter = app.live.adapter.MemberRecordAdapter
typealias AgentLevelAdapter = agent.AgentLevelAdapter
typealias WithdrawAdapter = withdraw.WithdrawAdapter
