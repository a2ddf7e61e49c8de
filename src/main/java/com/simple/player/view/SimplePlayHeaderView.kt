/*
 * Shows a video's title, VIP badge, play-count and duration line, like state and three tabs, all
 * through one PlayHeaderBinding inflated into this FrameLayout. The seven clickable children share
 * one SimplePlayHeaderClickListener built with this view. The owner supplies a HeaderCallBack
 * through setCallBack. Only the VideoAndAd overload of setData also refreshes likes, through
 * updateLikeInfo, which can also be called on its own later.
 */
package com.simple.player.view

import ext.setVisible
import ext.setClickListeners
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.PlayHeaderBinding
import app.player.listener.SimplePlayHeaderClickListener
import coil.load
import com.simple.player.R
import com.simple.player.bean.VideoAndAd
import com.simple.player.bean.VideoInfo
import ext.onClick
import format.formatToDuration
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils

/**
 * 头部
 */
class SimplePlayHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: PlayHeaderBinding

    init {
        binding = PlayHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        setClickListeners(
            binding.tivLike,
            binding.tivShare,
            binding.lltTag,
            binding.lltActor,
            binding.lltTopic,
            binding.tivRefresh,
            binding.ivIntroduction,
            listener = SimplePlayHeaderClickListener(this),
        )
        // Initial tab state: topic selected, tag and actor not.
        setTabStyle(false, binding.tvTag, binding.viewTag)
        setTabStyle(false, binding.tvActor, binding.viewActor)
        setTabStyle(true, binding.tvTopic, binding.viewTopic)
    }

    /**
     * Lateinit with no default, so any read before setCallBack throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callBack: HeaderCallBack

    /**
     * The public var already gives Java a setCallBack(HeaderCallBack) setter, so this method needs
     * another JVM name to avoid a signature clash.
     */
    @JvmName("setHeaderCallBack")
    fun setCallBack(callBack: HeaderCallBack) {
        this.callBack = callBack
    }


    /**
     * Each argument is applied only when non-null, so updateLikeInfo(true, null) switches the icon
     * to ic_like_red and keeps the old count.
     */
    fun updateLikeInfo(isLike: Boolean?, likeCount: Int?) {

        isLike?.let {
            binding.tivLike.iconImageView.load(if (it) R.drawable.ic_like_red else R.drawable.ic_like_gray)
        }
        likeCount?.let {
            binding.tivLike.setText(likeCount.toString())
        }

    }

    interface HeaderCallBack {
        fun onLikeClick()
        fun onShareClick()
        fun onRefreshClick()
        fun onTabClick(tabType: Int?)
    }


    fun setTabStyle(selected: Boolean, tb: TextView, vi: View) {

        tb.setTextColor(ColorUtils.getColor(if (selected) R.color.color_fffe2442 else R.color.color_ff999999))
        tb.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        vi.setVisible(selected)
    }


    @SuppressLint("SetTextI18n")
    fun setData(videoAndAd: VideoAndAd) {
        binding.tvName.text = videoAndAd.title
        // The badge shows only for the string "2"; the VideoInfo overload tests the integer vType
        // against 1 instead.
        binding.ivVip.setVisible("2" == videoAndAd.vipType)
        // A null duration counts as 0; it is multiplied by 1000 as a Long before formatToDuration,
        // while the VideoInfo overload formats its duration unscaled.
        binding.tvDescribe.text = "${videoAndAd.pv}次播放 · 时长${((videoAndAd.duration ?: 0) * 1000L).formatToDuration()}"
        updateLikeInfo(videoAndAd.isThumb, videoAndAd.thumbs)
    }

    @SuppressLint("SetTextI18n")
    fun setData(videoInfo: VideoInfo) {
        binding.tvName.text = videoInfo.title
        binding.ivVip.setVisible(1 == videoInfo.vType)
        binding.tvDescribe.text = "${videoInfo.watchCnt}次播放 · 时长${(videoInfo.duration).formatToDuration()}"
    }
}
