/*
 * Hosts a RankingFragment given the signed-in user's id, and closes when any value is posted on
 * the ranking_back_key event channel. This lets the fragment end the activity without holding a
 * reference to it.
 */
package com.live.lib.liveplus.activity

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.lib.base.base.MChatActivity
import com.live.lib.liveplus.R
import com.live.lib.liveplus.databinding.LiveActivityRankingBinding
import delegate.ViewBindingDelegate
import ranking.RankingFragment
import session.UserSession

@Route(path = "/tourists/ranking")
class RankingActivity : MChatActivity() {

    private val binding by ViewBindingDelegate(LiveActivityRankingBinding::class.java, this)

    override fun getLayoutId(): Int {
        return R.layout.live_activity_ranking
    }

    override fun initView(savedInstanceState: Bundle?) {
        var anchorId = UserSession.userId
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val rankingFragment = RankingFragment()
        // The id travels as a Long under anchor_id_params, and the fragment is added into the
        // container rather than replacing what is already there.
        val bundle = Bundle().apply { putLong("anchor_id_params", anchorId) }
        rankingFragment.arguments = bundle
        fragmentTransaction.add(binding.fragmentContainer.id,rankingFragment).commit()

    }

    override fun observeData() {
        LiveEventBus.get("ranking_back_key", String::class.java).observe(this) {
            finish()
        }
    }
}
