/*
 * The message screen holds two MsgListFragment tabs, given the type arguments "all" and "unread",
 * in a ViewPager2 linked to a magic indicator. The read button marks every item on the visible tab
 * as read. tabTitles and fragmentList are filled in the same order, so title i belongs to page i.
 */
package com.simple.player.component.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import callbacks.PageChangeListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.lib.base.base.MChatActivity
import com.simple.player.R
import delegate.ViewBindingDelegate
import extensions.bindIndicator
import ext.onClick
import extensions.setupViewPager2
import indicator.setupIndicator
import message.MsgListFragment
import app.binding.PlayerMsgBinding

@Route(path = "/player/msg")
class PlayerMsgActivity : MChatActivity() {
    val binding: PlayerMsgBinding by ViewBindingDelegate(
        PlayerMsgBinding::class.java, this
    )
    /**
     * Its order must match fragmentList, since the indicator labels pages by index.
     */
    val tabTitles: MutableList<String> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_player_msg
    }

    override fun initView(bundle: Bundle?) {
        initTitleBar(binding)
        val fragmentList: MutableList<Fragment> = mutableListOf()
        tabTitles.add("全部")
        tabTitles.add("未读")
        val bundle1 = Bundle().apply{ putString("type", "all")}
        fragmentList.add(MsgListFragment().apply{arguments = bundle1})
        val bundle2 = Bundle().apply{putString("type", "unread")}
        fragmentList.add(MsgListFragment().apply{arguments = bundle2})
        setupViewPager2(binding.vp2, this, fragmentList)
        setupIndicator(
            binding.vp2, this, tabTitles, binding.magicIndicator, anim = false, 1.0f, indicatorMode = 0
        )
        bindIndicator(binding.vp2, binding.magicIndicator)
        binding.vp2.registerOnPageChangeCallback(PageChangeListener(this))
    }


    override fun initListener() {
        onClick(
            binding.tivRead) { view ->
            if (view === binding.tivRead) {
                val currentTab = binding.vp2.currentItem
                // Looks up the page by the "f" plus item id tag that ViewPager2's
                // FragmentStateAdapter assigns, which equals the position when default ids are
                // used.
                val fragment = supportFragmentManager.findFragmentByTag("f" + currentTab)
                // If no fragment is found or it has another type, this is null and the click does
                // nothing.
                val compatFragment = fragment as? MsgListFragment
                compatFragment?.let {
                    val currentList = it.adapter.items
                    if (currentList.isNotEmpty()) {
                        // Each item is passed with its own index; for 3 items, markRead runs for
                        // indices 0, 1 and 2 in order.
                        currentList.forEachIndexed { index, item ->
                            compatFragment.markRead(item, index)
                        }
                    }
                }
            }
        }
    }
}
