/*
 * A frame view holding a message input and a send button. The send tap is handled by a
 * SendMsgClickListener built on this view, callers read the typed field through etView, and sends
 * are reported through SendMsgListener with the text and a public flag.
 */
package com.live.lib.liveplus.view

import viewext.setOnClicks
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.live.lib.liveplus.R
import liveview.SendMsgClickListener
import viewbinding.SendMsgBinding
import ext.onClick

class SendMsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    @JvmField
    var listener: SendMsgListener? = null

    private lateinit var binding: SendMsgBinding


    /**
     * Reads through the binding, which init assigns during construction, so the field is available
     * as soon as the view exists.
     */
    val etView: EditText
        get() = binding.etContent

    fun setListener(callbacks: SendMsgListener) {
        listener = callbacks
    }

    interface SendMsgListener {
        fun onSendMessage(et: String?, isPublic: Boolean)
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_send_msg, this, false)
        addView(view)
        binding = SendMsgBinding.bind(view)


        onClick(binding.tvSend, listener = SendMsgClickListener(this@SendMsgView))

    }

}
