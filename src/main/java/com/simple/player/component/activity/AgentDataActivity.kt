/*
 * Shows an agent's earnings dashboard. Observers on the shared MainViewModel turn the agent user
 * info into withdrawable-balance and total-income spans, and turn the agent data into monthly and
 * daily income and invite figures. videoVM must be set in initViewModel before observeData runs,
 * because observeData registers the observers and then starts both loads. Errors from either load
 * arrive on one error stream, which hides the loading indicator and toasts the message. The
 * withdraw button opens the withdraw route.
 */
package com.simple.player.component.activity

import app.route.RouteNavigator
import resource.colorRes
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.simple.player.R
import com.simple.player.databinding.ActivityAgentDataBinding
import com.live.lib.liveplus.R as LiveR
import ext.onClick
import delegate.ViewBindingDelegate
import listener.NavigationClickListener
import app.route.ArouterNavigator
import app.viewmodel.MainViewModel
import com.blankj.utilcode.util.ColorUtils

/**
 * Description: 代理数据
 *
 */
@Route(path = "/player/agent_data")
class AgentDataActivity : MChatActivity() {

    private val binding by ViewBindingDelegate(ActivityAgentDataBinding::class.java, this)
    private lateinit var videoVM: MainViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_agent_data
    }

    override fun initView(savedInstanceState: Bundle?) {
        // setupTitleBar can return null, and then no click listener is attached to the title bar's
        // right text.
        val titleBar = setupTitleBar(binding)
        if (titleBar != null) {
            titleBar.binding.tvRight.setOnClickListener(NavigationClickListener)
        }
    }

    override fun initViewModel() {
        // The !! makes a null view model fail here with an exception rather than later, at the
        // first use of the lateinit field.
        videoVM = getViewModel(MainViewModel::class.java)!!
    }

    override fun observeData() {
        videoVM.errorLiveData.observe(this) {
            hideLoading()
            ToastUtils.showShort(it.errorMessage)
        }
        // Each figure is a two-line span: a 12sp label, a line break, then the value at 24sp bold.
        // A null balance or total shows as 0.00.
        videoVM.agentUserInfo.observe(this) {
            SpanUtils.with(binding.tvWithdrawCount)
                .append("可提现")
                .setFontSize(12, true)
                .appendLine()
                .append(it.balance ?: "0.00")
                .setFontSize(24, true)
                .setBold()
                .create()

            SpanUtils.with(binding.tvTotalIncome)
                .append("总收益")
                .setFontSize(12, true)
                .appendLine()
                .append(it.incomeTotal ?: "0.00")
                .setFontSize(24, true)
                .setBold()
                .create()
        }

        videoVM.agentData.observe(this) {
            // The value comes first, bold at 18sp in white, with the label below it at 16sp in the
            // second colour. The income strings are appended as received, with no fallback.
            SpanUtils.with(binding.tvMonthIncome)
                .append(it.incomeMonth)
                .setBold()
                .setFontSize(18, true)
                .setForegroundColor(LiveR.color.color_white.colorRes())
                .appendLine()
                .append("当月收益（元）")
                .setFontSize(16, true)
                .setForegroundColor(LiveR.color.color_fff2dfb7.colorRes())
                .create()

            SpanUtils.with(binding.tvDayIncome)
                .append(it.incomeDay)
                .setBold()
                .setFontSize(18, true)
                .setForegroundColor(LiveR.color.color_white.colorRes())
                .appendLine()
                .append("今日收益（元）")
                .setFontSize(16, true)
                .setForegroundColor(LiveR.color.color_fff2dfb7.colorRes())
                .create()

            // Invite counts are numbers, so they are converted with toString before being
            // appended.
            SpanUtils.with(binding.tvMonthAgent)
                .append(it.inviteCntMonth.toString())
                .setBold()
                .setFontSize(18, true)
                .setForegroundColor(LiveR.color.color_white.colorRes())
                .appendLine()
                .append("当月推广数")
                .setFontSize(16, true)
                .setForegroundColor(LiveR.color.color_fff2dfb7.colorRes())
                .create()

            SpanUtils.with(binding.tvDayAgent)
                .append(it.inviteCntDay.toString())
                .setBold()
                .setFontSize(18, true)
                .setForegroundColor(LiveR.color.color_white.colorRes())
                .appendLine()
                .append("今日推广数")
                .setFontSize(16, true)
                .setForegroundColor(LiveR.color.color_fff2dfb7.colorRes())
                .create()

            // Total direct invites and paying direct invites are shown as plain text, without
            // spans.
            binding.tvAllAgent.text = it.directInviteCnt.toString()
            binding.tvAllPay.text = it.directInvitePayCnt.toString()
        }


        // Both requests start after the observers are registered, and their results come back
        // through the observers above.
        videoVM.loadAgentUserInfo()
        videoVM.loadAgentData()
    }

    override fun bindClick() {
        // The handler checks which view was clicked. Only tvWithdraw is registered, and it
        // navigates to the withdraw route.
        onClick(binding.tvWithdraw) {
            when (it) {
                binding.tvWithdraw -> {
                    RouteNavigator.navigate("/player/withdraw")
                }
            }
        }
    }
}
