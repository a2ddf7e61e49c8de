/*
 * Binds each page of the entry-tip banner by writing the tip content in white into the text view
 * through SpanUtils and passing the tip's level to the level badge. A null page item shows empty
 * text and level 0.
 */
package app.live.adapter

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.live.lib.base.model.LiveEnterTipItemEntity
import com.live.lib.base.view.CustomLevelView
import com.live.lib.liveplus.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.blankj.utilcode.util.ColorUtils

class EnterTipBannerAdapter : BaseBannerAdapter<Any?>() {
    override fun getLayoutId(viewType: Int): Int =
        R.layout.live_adapter_item_enter_tip1

    override fun bindData(
        holder: BaseViewHolder<Any?>,
        data: Any?,
        position: Int,
        pageSize: Int
    ) {
        val ite = data as LiveEnterTipItemEntity?
        val tvContent = holder.findViewById<TextView>(R.id.tv_content)
        SpanUtils.with(tvContent).apply {
            append(ite?.content ?: "")
            setForegroundColor(ColorUtils.getColor(R.color.color_white))
            // create() builds the span and sets it on tvContent, so the text only appears after
            // this call.
            create()
        }

        holder.findViewById<CustomLevelView>(R.id.custom_level)
            .setData(ite?.level ?: 0)
    }
}
