/*
 * Hosts a RoomAdminListFragment inside the container view of its layout; the activity only routes
 * to the fragment and holds it.
 */
package com.live.lib.liveplus.activity

import android.os.Bundle


import com.alibaba.android.arouter.facade.annotation.Route
import com.live.lib.base.base.MChatActivity
import com.live.lib.liveplus.R
import com.live.lib.liveplus.databinding.LiveActivityRoomAdminListBinding

import viewbinding.ViewBindingDelegate

import fragments.RoomAdminListFragment

@Route(path = "/tourists/room_admin_list")
class RoomAdminListActivity:MChatActivity() {
  override fun getLayoutId(): Int = R.layout.live_activity_room_admin_list

  private val binding: LiveActivityRoomAdminListBinding by ViewBindingDelegate(LiveActivityRoomAdminListBinding::class.java, this)
  override fun initView(savedInstanceState: Bundle?) {
    // A new fragment instance is added on every initView call, placed by binding.container's id,
    // and committed right away.
    val transaction = supportFragmentManager.beginTransaction()
    transaction.add(binding.container.id, RoomAdminListFragment())
    transaction.commit()
  }
}
