/*
 * Shows the public screen messages in a vertical RecyclerView inside a RefreshSlideLayout. New
 * messages enter through addMessage. It either follows them to the bottom or, when the reader has
 * scrolled up, shows the new-message tip and count. The adapter listener, the scroll listener and
 * the tip button each get this view so they can act on it.
 */
package com.live.lib.liveplus.view

import app.live.adapter.PublicScreenAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.lib.base.view.RefreshSlideLayout
import com.live.lib.base.model.LivePublicScreenProviderMultiEntity
import androidx.core.view.isVisible
import com.live.lib.liveplus.R
import databinding.PublicScreenBinding
import app.click.DispatchingClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import viewsupport.PublicScreenAdapterListener
import viewsupport.PublicScreenItemDecoration
import viewsupport.PublicScreenScrollListener

class PublicScreenRcvView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : RefreshSlideLayout(context, attrs, defStyleAttr) {
        private var listener: PublicScreenListener? = null
        @JvmField
        val binding: PublicScreenBinding
        private val layoutManager: LinearLayoutManager

        private val adapter: PublicScreenAdapter

        init {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.custom_public_screen, this, false)
            addView(view)
            binding = PublicScreenBinding.bind(view)
            adapter = PublicScreenAdapter()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            binding.rcv.layoutManager = layoutManager
            adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)

            binding.rcv.adapter = adapter
            binding.rcv.addItemDecoration(PublicScreenItemDecoration())
            adapter.setOnItemClickListener(PublicScreenAdapterListener(this))
            binding.rcv.addOnScrollListener(PublicScreenScrollListener(this))
            binding.ivNewMessage.setOnClickListener(DispatchingClickListener(this))
        }

        // 滚动到最新item的位置
        fun scrollToBottom() = scrollToLatest()

        // With 5 items this smooth-scrolls to position 4. With 0 or 1 items it returns, because
        // there is nothing to scroll to.
        fun scrollToLatest() {
            if (adapter.data.size <= 1) return
            binding.rcv.smoothScrollToPosition(adapter.data.size - 1)
        }

        // A message arriving while the list is scrolled up shows the new-message tip instead.
        fun addMessage(item: LivePublicScreenProviderMultiEntity) {
            // This is checked before adding, because once the item is in, the list can scroll
            // further down. Checking afterwards could report the list as not at the bottom even
            // when the reader was there.
            val atBottom = !binding.rcv.canScrollVertically(1)
            adapter.addData(item)
            // Returns the Unit result of scrollToLatest, so the tip views are left as they are.
            if (atBottom) return scrollToLatest()
            binding.ivNewMessage.isVisible = true
            binding.tvNewsCount.isVisible = true
        }

        fun setListener(listener: PublicScreenListener) {
            this@PublicScreenRcvView.listener = listener
        }

        interface PublicScreenListener

        companion object {
            const val DEFAULT_STATE = 0
        }
    }
