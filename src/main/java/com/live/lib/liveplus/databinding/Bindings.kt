/*
 * Maps four live-screen binding names onto binding classes from other packages, so code written
 * against either name uses one and the same type.
 */
package com.live.lib.liveplus.databinding

/** The live screens' bindings that the app's binding classes already are (same layout, same views). */
typealias ActivityRechargeResultBinding = app.viewbinding.RechargeResultBinding
typealias ActivitySdkUidLoginBinding = app.viewbinding.SdkUidLoginBinding
typealias LiveActivityRankingBinding = app.viewbinding.RankingBinding
typealias ActivityModifyInfoBinding = app.binding.ModifyInfoBinding
