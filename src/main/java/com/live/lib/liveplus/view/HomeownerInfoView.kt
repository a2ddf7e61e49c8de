/*
 * Shows the homeowner card with ID, avatar, name, follow button and hot value. Taps on the follow
 * button, the info block and the hot row all go through one HomeownerClick dispatcher built with
 * this view, which can reach the HomeownerListener set here.
 */
package com.live.lib.liveplus.view

import ext.setClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.live.lib.liveplus.R
import databinding.HomeownerInfoBinding
import coil.load
import viewsupport.HomeownerClick
import ext.onClick
import androidx.core.view.isGone

class HomeownerInfoView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private lateinit var binding: HomeownerInfoBinding
        @JvmField
        var listener: HomeownerListener? = null

        init {
            val view = LayoutInflater.from(context).inflate(R.layout.custom_homeowner_info, this, false)
            addView(view)
            binding = HomeownerInfoBinding.bind(view)

            onClick(
                binding.ivFocus,
                binding.cltHomeownerInfo,
                binding.rltHot,
                listener = HomeownerClick(this))
        }

        @SuppressLint("SetTextI18n")
        fun setData(
            id: Long?,
            homeownerAvatar: String?,
            homeownerName: String?,
            isFocused: Boolean,
            hotValue: Int?,
        ) {
            binding.tvId.text = "ID:$id"
            binding.civAvatar.let {
                it.load(homeownerAvatar)
            }
            // A null name shows as an empty string.
            binding.tvName.text = homeownerName ?: ""
            // The follow button is hidden once the homeowner is already followed, so it only
            // appears while isFocused is false.
            binding.ivFocus.isGone = isFocused
            binding.tvHot.text = hotValue.toString()
        }

        fun setHotValue(hot: Int) {
            // Updates only the hot count and leaves the other fields from setData unchanged.
            binding.tvHot.text = "$hot"
        }

        fun setListener(listener: HomeownerListener) {
            this@HomeownerInfoView.listener = listener
        }

        interface HomeownerListener {
            fun onAvatarClick()

            fun onHotClick()

            fun onFocusClick()
        }
    }
