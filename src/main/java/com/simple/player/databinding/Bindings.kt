/*
 * Aliases only, so no new type exists: code written against the Activity… binding names compiles
 * against the app.binding classes. Each alias has the same fields and the same bind and inflate
 * methods as its target, so a change to the target's layout reaches every screen that uses the
 * alias.
 */
package com.simple.player.databinding

/** The player screens' bindings that the app's binding classes already are (same layout, same views). */
typealias ActivityAgentDataBinding = app.binding.AgentDataBinding
typealias ActivityAgentIncomeBinding = app.binding.AgentIncomeBinding
typealias ActivityAgentLevelBinding = app.binding.AgentLevelBinding
typealias ActivityCallHistoryBinding = app.binding.CallHistoryBinding
typealias ActivityInviteBinding = app.binding.InviteBinding
typealias ActivityInviteHistoryBinding = app.binding.InviteHistoryBinding
typealias ActivityPlayerRechargeBinding = app.binding.RechargeBinding
typealias ActivityPlayerSmsLoginBinding = app.binding.SmsLoginBinding
typealias ActivityPlayerUserMainBinding = app.binding.UserMainBinding
typealias ActivityQrCodeBinding = app.binding.QrCodeBinding
typealias ActivityRechargeHistoryBinding = app.binding.RechargeHistoryBinding
typealias ActivitySearchResultBinding = app.binding.SearchResultBinding
typealias ActivityWithdrawHistoryBinding = app.binding.WithdrawHistoryBinding
