/*
 * Drawer header showing the signed-in user's name and avatar, or a guest label and default image
 * when LoginState holds no user; setData fills the views at construction and can be called again
 * to refresh them.
 */
package com.simple.player.view

import login.LoginState
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.click.DispatchingClickListener
import com.simple.player.R
import app.binding.DrawerHeadBinding
import session.UserSession
import coil.load

class DrawerHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: DrawerHeadBinding
    @JvmField
    var callbacks: DrawerCallbacks? = null

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_drawer_head, this, false)
        addView(inflate)
        binding = DrawerHeadBinding.bind(inflate)
        // The click listener is given this view; callbacks passed to setListener are kept in the
        // public callbacks field.
        binding.clUserInfo.setOnClickListener(DispatchingClickListener(this))
        setData()
    }

    fun setData() {
        val userInfo = LoginState.userInfo
        if (userInfo != null) {
            binding.tvName.text = userInfo.userName
            // The name comes from LoginState but the avatar URL from UserSession.userInfo, which
            // is asserted non-null here; the drawable shows while the image loads.
            binding.ivCover.load(UserSession.userInfo!!.avatar) { placeholder(R.drawable.ic_drawer_cover) }
        } else {
            binding.tvName.text = "游客"
            binding.ivCover.load(R.drawable.ic_drawer_cover)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    fun setListener(callbacks: DrawerCallbacks) {
        this.callbacks = callbacks;
    }

    interface DrawerCallbacks {
        fun onAction()
    }
}
