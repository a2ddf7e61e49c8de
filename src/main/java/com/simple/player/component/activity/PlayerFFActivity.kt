/*
 * Shows the fans and follows lists as two swipeable tabs. Each tab is a FansFollowFragment told
 * its list by a "type" argument of "fans" or "follow". The fragments sit in a ViewPager2 whose
 * page changes are linked to a MagicIndicator tab strip. The pager adapter is set before the
 * indicator and the preload binding, which both act on that pager.
 */
package com.simple.player.component.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.lib.base.base.MChatActivity
import com.simple.player.R
import app.binding.PlayerFfBinding
import app.home.FansFollowFragment
import delegate.ViewBindingDelegate
import views.bindFragmentsPreload
import views.vpViewPager2Adapter
import widget.vpMagicIndicator

@Route(path = "/player/ff")
class PlayerFFActivity : MChatActivity() {
    private val binding by ViewBindingDelegate(PlayerFfBinding::class.java, this)
    private val tabTitles = mutableListOf<String>()
    override fun getLayoutId() = R.layout.activity_player_ff
    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(binding)

        // 初始化 Fragment 列表
        val fragments = mutableListOf<Fragment>()

        // 设置 Tab 标题
        tabTitles.add("粉丝")
        tabTitles.add("关注")

        // 创建不同类型的 Fragment，并传递 type 参数
        fragments.add(FansFollowFragment().apply {
            // Titles and fragments are added in the same order, so title i labels fragment i, and
            // the type string is all that tells the two identical fragments apart.
            arguments = Bundle().apply {
                putString("type", "fans")
            }
        })
        fragments.add(FansFollowFragment().apply {
            arguments = Bundle().apply {
                putString("type", "follow")
            }
        })

        // 配置 ViewPager2
        binding.vp2.vpViewPager2Adapter(this, fragments)

        // 配置 MagicIndicator 和 ViewPager2 的联动
        binding.vp2.vpMagicIndicator(this, tabTitles, binding.magicIndicator, true, 1.0f, 16)
        binding.vp2.bindFragmentsPreload(binding.magicIndicator)
    }
}
