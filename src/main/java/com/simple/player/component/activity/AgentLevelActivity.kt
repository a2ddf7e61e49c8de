/*
 * Shows the agent level screen: the degree list in a RecyclerView, the user's avatar, name and
 * level badge, and three count tiles. Three observers on the shared MainViewModel feed these views
 * from agent, agentUserInfo and agentData. The agent info is loaded once from observeData. User
 * info and agent data are reloaded on every onResume, so the header and counts refresh when the
 * screen is shown again.
 */
package com.simple.player.component.activity

import resource.colorRes
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.simple.player.R
import com.simple.player.databinding.ActivityAgentLevelBinding
import com.live.lib.liveplus.R as LiveR
import agent.AgentLevelAdapter
import delegate.ViewBindingDelegate
import app.viewmodel.MainViewModel
import com.blankj.utilcode.util.ColorUtils

/**
 * Description: 代理等级
 *
 */
@Route(path = "/player/agent_level")
class AgentLevelActivity : MChatActivity() {

    private val binding by ViewBindingDelegate(ActivityAgentLevelBinding::class.java, this)

    override fun getLayoutId(): Int {
        return R.layout.activity_agent_level
    }

    override fun initView(savedInstanceState: Bundle?) {
        attachBinding(binding)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // levelAdapter is declared below but is created during construction, so it already exists
        // here.
        binding.recyclerView.adapter = this.levelAdapter
    }

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)!!
    }

    override fun observeData() {
        videoVM.errorLiveData.observe(this) {
            hideLoading()
            ToastUtils.showShort(it.errorMessage)
        }

        videoVM.agent.observe(this) {
            // setList replaces the adapter's items with the latest degree list.
            levelAdapter.setList(it.degreeList)
        }

        videoVM.agentUserInfo.observe(this) {
            // The drawer cover drawable is shown as the placeholder while the avatar loads.
            binding.civCover.load(it.avatar) { placeholder(R.drawable.ic_drawer_cover) }
            binding.tvName.text = it.username ?: ""
            binding.ivLevel.load(
                when (it.level) {
                    1 -> R.drawable.ic_level_pt
                    2 -> R.drawable.ic_level_qt
                    3 -> R.drawable.ic_level_by
                    4 -> R.drawable.ic_level_hj
                    5 -> R.drawable.ic_level_bj
                    6 -> R.drawable.ic_level_zs
                    else -> {
                        R.drawable.ic_level_pt
                    }
                }
            )
            binding.tvLevel.text = it.degree ?: ""
        }

        videoVM.agentData.observe(this) {
            SpanUtils.with(binding.tvCount)
                .append(it.directInviteCnt.toString())
                .setBold()
                .setFontSize(18, true)
                .setForegroundColor(LiveR.color.color_white.colorRes())
                .appendLine()
                .append("直推人数")
                .setFontSize(16, true)
                .setForegroundColor(LiveR.color.color_fff2dfb7.colorRes())
                .create()

            SpanUtils.with(binding.tvVip)
                .append(it.directInvitePayCnt.toString())
                .setBold()
                .setFontSize(18, true)
                .setForegroundColor(LiveR.color.color_white.colorRes())
                .appendLine()
                .append("直推付费会员")
                .setFontSize(16, true)
                .setForegroundColor(LiveR.color.color_fff2dfb7.colorRes())
                .create()

            // The gold tile shows how many entries agentDegreeCntList has, not a sum of their
            // contents. Three entries show 3, and a null or empty list shows 0.
            val agentDegreeCntList = it.agentDegreeCntList
            SpanUtils.with(binding.tvGold)
                .append(if (agentDegreeCntList.isNullOrEmpty()) "0" else agentDegreeCntList.size.toString())
                .setBold()
                .setFontSize(18, true)
                .setForegroundColor(LiveR.color.color_white.colorRes())
                .appendLine()
                .append("黄金代理")
                .setFontSize(16, true)
                .setForegroundColor(LiveR.color.color_fff2dfb7.colorRes())
                .create()
        }

        videoVM.loadAgentInfo()
    }

    override fun onResume() {
        // videoVM must already be set by initViewModel here, or the lateinit access throws.
        super.onResume()
        videoVM.loadAgentUserInfo()
        videoVM.loadAgentData()
    }

    private val levelAdapter = AgentLevelAdapter(ArrayList())
    private lateinit var videoVM: MainViewModel
}
