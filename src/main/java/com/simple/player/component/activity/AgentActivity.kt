/*
 * Agent dashboard screen. It shows a coloured rebate-rule text, a list of agent levels fed by the
 * agent LiveData, and a profile card (avatar, name, withdrawable balance, level badge) fed by
 * agentUserInfo. loadAgentInfo runs once, from observeData. loadAgentUserInfo runs in each
 * onResume, so the card reloads every time the screen returns to the foreground. Buttons and
 * profile views open other screens by route path.
 */
package com.simple.player.component.activity

import router.RouteUtils
import views.ViewUtils
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.AgentLevelAdapter
import coil.load
import com.blankj.utilcode.util.ColorUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.liveplus.R as LivePlusR
import com.simple.player.R
import app.binding.ActivityAgentBinding
import delegate.ViewBindingDelegate
import app.route.ArouterNavigator
import ui.TitleBarClickListener
import app.viewmodel.MainViewModel
import ext.onClick

@Route(path = "/player/agent")
class AgentActivity : MChatActivity() {

    /**
     * Assigned in initViewModel. observeData and onResume dereference it, so it must be set before
     * either runs, or a lateinit exception is thrown.
     */
    lateinit var videoVM: MainViewModel
    val binding: ActivityAgentBinding by ViewBindingDelegate(ActivityAgentBinding::class.java, this)
    val degreeAdapter = AgentLevelAdapter(ArrayList())

    override fun getLayoutId(): Int =
        R.layout.activity_agent

    override fun initView(savedInstanceState: Bundle?) {
        // The right title action is wired only when setupTitleBar returns a bar.
        val bar = setupTitleBar(binding)
        if (bar != null) {
            bar.binding.tvRight.setOnClickListener(TitleBarClickListener)
        }
        // In SpanUtils each setForegroundColor applies to the segment appended just before it.
        // Each of the three lines therefore has a white sentence followed by a bracketed label in
        // green, blue or orange, and create() writes the result into tvRule.
        val builder = SpanUtils.with(binding.tvRule)
        builder.append("子代理A等级为铂金，与你相差1级，A伞下的所有用户会员充值，你获得N%的返利")
        val colorWhite = LivePlusR.color.color_white
        builder.setForegroundColor(ColorUtils.getColor(colorWhite))
        builder.append("（绿色部分）")
        builder.setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ff56b837))
        builder.appendLine()
        builder.append("子代理B等级为黄金，与你相差2级，A伞下的所有用户会员充值，你获得N%*2的返利")
        builder.setForegroundColor(ColorUtils.getColor(colorWhite))
        builder.append("（蓝色部分）")
        builder.setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ff3660e6))
        builder.appendLine()
        builder.append("子代理B等级为黄金，与你相差3级，A伞下的所有用户会员充值，你获得N%*3的返利")
        builder.setForegroundColor(ColorUtils.getColor(colorWhite))
        builder.append("（橙色部分）")
        builder.setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ffe0863e))
        builder.create()
        binding.recyclerView.layoutManager = LinearLayoutManager(
            binding.recyclerView.context,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.adapter = degreeAdapter
    }

    override fun initViewModel() {
        // The !! throws at once if createViewModel returns null, rather than failing later on the
        // lateinit access.
        videoVM = createViewModel(MainViewModel::class.java)!!
    }

    override fun observeData() {
        videoVM.errorLiveData.observe(this) { error ->
            hideLoading()
            ToastUtils.showShort(error.errorMessage)
        }
        videoVM.agent.observe(this) { data ->
            degreeAdapter.setList(data.degreeList)
        }
        videoVM.agentUserInfo.observe(this) { data ->
            binding.civCover.load(data.avatar) { placeholder(R.drawable.ic_drawer_cover) }
            binding.tvName.text = data.username ?: ""
            // The second argument true makes the sizes sp: a 12sp label, a line break, then the
            // balance at 24sp, or an empty string if the balance is null.
            val cbuilder = SpanUtils.with(binding.tvBalance)
            cbuilder.append("可提现金额")
            cbuilder.setFontSize(12, true)
            cbuilder.appendLine()
            cbuilder.append(data.balance ?: "")
            cbuilder.setFontSize(24, true)
            cbuilder.create()
            // Levels 1 through 6 pick their own badge. Any other value, such as 0, 7 or null,
            // falls back to the level 1 badge.
            val drawableId = when (data.level) {
                1 -> R.drawable.ic_level_pt
                2 -> R.drawable.ic_level_qt
                3 -> R.drawable.ic_level_by
                4 -> R.drawable.ic_level_hj
                5 -> R.drawable.ic_level_bj
                6 -> R.drawable.ic_level_zs
                else -> R.drawable.ic_level_pt
            }
            binding.ivLevel.load(drawableId)
        }
        // Only the level list is requested here. The profile card is requested from onResume.
        videoVM.loadAgentInfo()
    }

    override fun bindClicks() {
        ViewUtils.onClick(
            binding.tvWithdraw, binding.tvAgentData, binding.tvPromote, binding.tvSubordinate,
            binding.civCover, binding.tvName, binding.ivLevel
        ) {
            when (it) {
                binding.tvWithdraw -> {//提现
                    RouteUtils.navigate("/player/withdraw")
                }
                binding.tvAgentData -> {//代理数据
                    RouteUtils.navigate("/player/agent_data")
                }
                binding.tvPromote -> {//推广资料
                    RouteUtils.navigate("/player/invite")
                }
                binding.tvSubordinate -> {//下属明细
                    RouteUtils.navigate("/player/subordinate")
                }
                // Avatar, name and level badge share one target, so a tap on any of the three
                // opens the agent level page.
                binding.civCover, binding.tvName, binding.ivLevel -> {//代理等级页面
                    RouteUtils.navigate("/player/agent_level")
                }
            }
        }
    }

    /**
     * Runs on every return to the foreground, so the balance and level shown are reloaded after
     * coming back from pages such as withdrawal.
     */
    override fun onResume() {
        super.onResume()
        videoVM.loadAgentUserInfo()
    }
}
