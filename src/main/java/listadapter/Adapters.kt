package listadapter

/** The record adapter under the name the recharge history imports it by. */
typealias ActorListAdapter = app.live.adapter.MemberRecordAdapter
