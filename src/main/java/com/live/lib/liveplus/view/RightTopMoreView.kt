/*
 * A frame view for a top-right panel that lists online users in a horizontal row, shows an online
 * count and reports recommend, connect-card, count and close taps through a RightTopMoreListener.
 * The init block inflates the layout, creates the adapter and gives it OnlineBeanDiffCallback
 * before attaching it, so later setData calls go through the adapter's diff update rather than a
 * full reset. The count text is set apart from the list, either together with it in setData or
 * alone in setRoomCnt.
 */
package com.live.lib.liveplus.view

import viewext.setOnClicks
import androidx.recyclerview.widget.DiffUtil
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.lib.base.model.ApplyMicPriceBean
import com.live.lib.base.model.OnlineBean
import com.live.lib.liveplus.R
import app.live.adapter.DialogListAdapter
import app.ui.topmore.SpacingItemDecoration
import app.ui.topmore.TopMoreClickListener
import online.OnlineBeanDiffCallback
import viewbinding.RightTopMoreBinding
import ext.onClick
import androidx.core.view.isVisible

class RightTopMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    @JvmField
    var listener: RightTopMoreListener? = null

    lateinit var binding: RightTopMoreBinding

    private lateinit var adapter: DialogListAdapter

    fun setCardVisibility(
        isFamilyCardVisible: Boolean,
        isElderCardVisible: Boolean) {
        // The two flags act in opposite senses: the recommend label follows its flag, while the
        // connect card is hidden when the elder flag is true, so (true, true) shows the label and
        // hides the card.
        binding.tvRecommend.isVisible = isFamilyCardVisible
        binding.ivConnectCard.isVisible = !isElderCardVisible
    }


    @SuppressLint("SetTextI18n")
    fun setData(data: List<OnlineBean?>, count: Int) {
        // Copies the rows into a new list typed for the adapter; the count shown next comes from
        // the caller, not from the list size.
        adapter.setDiffNewData(data.toMutableList<Any?>() as MutableList<Any>)
        binding.tvOnlineCount.text = count.toString()
    }

    fun setListener(callbacks: RightTopMoreListener) {
        listener = callbacks
    }

    fun setRoomCnt(count: Int) {
        binding.tvOnlineCount.text = count.toString()
    }

    interface RightTopMoreListener {
        fun onOnlineCountClick()
        fun onConnectCardClick()
        fun onRecommendClick()
        fun close()
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_right_top_more, this, false)
        addView(view)
        binding = RightTopMoreBinding.bind(view)
        val data = arrayListOf<Any>()
        adapter = DialogListAdapter(data, 1)

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The diff callback must be in place before any setDiffNewData call, which is why it is
        // set here during construction.
        adapter.setDiffCallback(OnlineBeanDiffCallback() as DiffUtil.ItemCallback<Any>)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())

        onClick(binding.ivClose, binding.tvRecommend, binding.ivConnectCard,binding.tvOnlineCount, listener = TopMoreClickListener(this@RightTopMoreView))

    }

}
