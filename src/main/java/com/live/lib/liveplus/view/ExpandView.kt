/*
 * Builds the chat input panel: a text field, a send button, media and call shortcuts, and a
 * horizontal row of often-used texts. The init block wires the input filters, a text watcher,
 * click dispatchers and the row's adapter, and hands each of them this view so they can reach it
 * and its listener. Callers register an ExpandListener and fill the row with setUserOftenTextData.
 * They drive the send button with setSendTextViewStatus and choose which controls appear with
 * setUserTypeUI.
 */
package com.live.lib.liveplus.view

import ext.setVisible
import ext.setClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.glue.MultiCallback
import clicks.ClickHandler
import com.live.lib.base.model.UserOftenTextBean
import com.live.lib.liveplus.R
import app.adapter.MixedItemAdapter
import app.viewbinding.ConversationExpandBinding
import filters.LineBreakFilter
import filters.MaxLengthFilter
import viewsupport.ExpandItemDecoration
import viewsupport.ExpandMediaClick
import viewsupport.ExpandSendClick
import viewsupport.ExpandTextWatcher
import ext.onClick
import androidx.core.view.isGone
import androidx.core.view.isVisible

class ExpandView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private lateinit var binding: ConversationExpandBinding
        val adapter: MixedItemAdapter
        // Exposed as a plain field for Java callers as well as through setListener.
        @JvmField
        var listener: ExpandListener? = null

        init {
            val view = LayoutInflater.from(context).inflate(R.layout.include_conversation_expand, this, false)
            addView(view)
            binding = ConversationExpandBinding.bind(view)
            adapter = MixedItemAdapter(arrayListOf(), 2)

            binding.tivOftenTxt.isGone = true
            binding.rcvUserOftenTxt.isGone = false
            // InputFilters run in array order, each on the output of the one before, so the length
            // cap of 300 is applied before the line-break filter sees the text.
            binding.etContent.filters =
                arrayOf(
                    MaxLengthFilter(300).apply {
                        callback = MultiCallback(this@ExpandView)
                    },
                    LineBreakFilter('\n', '\r'),
                )
            binding.etContent.addTextChangedListener(ExpandTextWatcher(this@ExpandView))

            onClick(
                binding.ivVoice,
                binding.tivImg,
                binding.ivPicture,
                binding.tivCallVoice,
                binding.lltGift,
                binding.tivCallVideo,
                binding.tivOftenTxt,
                listener = ExpandMediaClick(this))

            // The send button gets its own dispatcher and passes a delay of 800 to onClick,
            // separately from the media buttons above.
            onClick(
                binding.tvSend,
                delay = 800,
                listener = ExpandSendClick(this),
            )

            binding.rcvUserOftenTxt.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            binding.rcvUserOftenTxt.adapter = adapter
            binding.rcvUserOftenTxt.addItemDecoration(ExpandItemDecoration())
            adapter.setOnItemClickListener(ClickHandler(this@ExpandView))
        }

        fun setData(paramsUid: String) {
        }

        fun setListener(listener: ExpandListener) {
            this@ExpandView.listener = listener
        }

        fun setSendTextViewStatus(isEnable: Boolean) {
            binding.tvSend.isEnabled = isEnable
            // A disabled button is dimmed to 20% opacity instead of being hidden.
            binding.tvSend.alpha = if (isEnable) 1f else 0.2f
        }

        fun setUserOftenTextData(oftenTextData: List<UserOftenTextBean>?) {
            // A null or empty list returns early, so the row keeps whatever items it showed
            // before.
            if (oftenTextData.isNullOrEmpty()) return
            adapter.setList(oftenTextData)
        }

        // Type 2 hides the whole panel. Type 3 shows the panel and the picture shortcut but hides
        // the main function row, the divider and the voice button. Any other value only shows the
        // panel. Views hidden by type 3 are not shown again by either of the other branches.
        fun setUserTypeUI(callType: Int) {
            when (callType) {
                2 -> {
                    binding.lltRoot.isGone = true
                }

                3 -> {
                    binding.lltRoot.setVisible(true)

                    binding.lltMainFunction.isGone = true
                    binding.viewLine.isGone = true
                    binding.ivVoice.isGone = true
                    binding.ivPicture.setVisible(true)
                }

                else -> {
                    binding.lltRoot.setVisible(true)
                }
            }
        }

        interface ExpandListener {
            fun onVoiceClick()

            fun onCameraClick()

            fun onPictureClick()

            fun onSendClick()

            fun onCallTypeSelected(callType: Int)

            fun onTextInputChanged(content: String)

            fun onOftenTextSelected(item: UserOftenTextBean)
        }

        companion object {
            const val DEFAULT_STATE = 0
        }

        /** Shows the row of often-used texts, or hides it when shown. */
        fun toggleOftenText() {
            binding.rcvUserOftenTxt.isVisible = !binding.rcvUserOftenTxt.isVisible
        }
    }
