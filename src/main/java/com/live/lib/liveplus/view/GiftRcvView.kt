/*
 * A vertical gift list inside a RefreshSlideLayout. The init block inflates the layout, attaches
 * it and sets up the RecyclerView with a GiftAdminAdapter that starts empty, a fade-in item
 * animation and a GiftItemDecoration.
 */
package com.live.lib.liveplus.view

import app.live.adapter.GiftAdminAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.lib.base.view.RefreshSlideLayout
import com.live.lib.liveplus.R
import databinding.GiftRcvBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import viewsupport.GiftItemDecoration

class GiftRcvView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : RefreshSlideLayout(context, attrs, defStyleAttr) {
        private lateinit var adapter: GiftAdminAdapter
        private lateinit var binding: GiftRcvBinding
        private var animator: ObjectAnimator? = null

        init {
            // Inflating with attachToRoot false returns the layout root itself; addView attaches
            // that root, and GiftRcvBinding.bind reads its child views from it.
            val view = LayoutInflater.from(context).inflate(R.layout.custom_gift_rcv, this, false)
            addView(view)
            binding = GiftRcvBinding.bind(view)
            adapter = GiftAdminAdapter(arrayListOf(), 0)

            binding.rcv.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            // Items fade in as they first appear.
            adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            binding.rcv.adapter = adapter
            binding.rcv.addItemDecoration(GiftItemDecoration())
        }
    }
