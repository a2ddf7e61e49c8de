/*
 * Shows one of the user's record lists, chosen by the routed type. The values "1" to "4" set the
 * title to browsing, downloads, purchases or likes. The same string is passed as the "type"
 * argument to a UserRecordFragment added into the fcv container.
 */
package com.simple.player.component.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.lib.base.base.MChatActivity
import com.simple.player.R
import app.binding.PlayerHdBinding
import app.home.UserRecordFragment
import delegate.ViewBindingDelegate

@Route(path = "/player/hd")
class PlayerHDActivity : MChatActivity() {
    private val binding by ViewBindingDelegate(PlayerHdBinding::class.java, this)

    @Autowired(name = "type")
    @JvmField
    var type = ""
    override fun getLayoutId() = R.layout.activity_player_hd
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(binding)?.apply {
            // Any other value leaves the title unset, yet a non-empty type still adds the fragment
            // below.
            when (type) {
                "1" -> {
                    setTitleText("我的浏览")
                }
                "2" -> {
                    setTitleText("我的下载")
                }
                "3" -> {
                    setTitleText("我的购买")
                }
                "4" -> {
                    setTitleText("我的点赞")
                }

            }
        }

        // type 不为空时加载对应的 Fragment
        if (type.isNotEmpty()) {
            // An empty type adds no fragment, leaving only the title bar.
            supportFragmentManager.beginTransaction().apply {
                val fragment = UserRecordFragment().apply {
                    arguments = Bundle().apply {
                        putString("type", type)
                    }
                }
                add(binding.fcv.id, fragment)
                commit()
            }
        }
    }
}
