/*
 * Hosts a RoomBlackListFragment inside the container view of its layout; all of the list behaviour
 * lives in the fragment.
 */
package com.live.lib.liveplus.activity

import android.os.Bundle


import com.alibaba.android.arouter.facade.annotation.Route
import com.live.lib.base.base.MChatActivity
import com.live.lib.liveplus.R
import com.live.lib.liveplus.databinding.LiveActivityRoomBlackListBinding

import viewbinding.ViewBindingDelegate

import fragments.RoomBlackListFragment

@Route(path = "/tourists/room_black_list")
class RoomBlackListActivity : MChatActivity() {
  override fun getLayoutId(): Int = R.layout.live_activity_room_black_list
  private val binding: LiveActivityRoomBlackListBinding by ViewBindingDelegate(LiveActivityRoomBlackListBinding::class.java, this)
  override fun initView(savedInstanceState: Bundle?) {
    // A new fragment instance is added on every initView call, placed by binding.container's id,
    // and committed at once.
    val transaction = supportFragmentManager.beginTransaction()
    transaction.add(binding.container.id, RoomBlackListFragment())
    transaction.commit()

  }
}
