/*
 * Binds the rows of several bottom dialogs from one adapter whose type is fixed at construction
 * and picks both the row layout and how convert casts and fills each item. Type 0 shows apply-mic
 * price options, 1 online avatars, 2 plain text rows and 3 ad covers. The data list must hold only
 * the bean class that the chosen type casts to.
 */
package app.live.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.lib.base.model.ApplyMicPriceBean
import com.live.lib.base.model.OnlineBean
import com.live.lib.base.model.SimpleBottomListBean
import com.live.lib.liveplus.R
import com.simple.player.bean.Ad
import coil.load
import com.blankj.utilcode.util.ColorUtils

/**
 * @param [type] 类型
 * 0 开麦弹窗-内容adapter
 * 1 在线弹窗-内容adapter
 * 2 简单弹窗-内容adapter（无参构造）
 * 其他 广告adapter
 */
class DialogListAdapter : BaseQuickAdapter<Any, BaseViewHolder> {
    private val type: Int

    /**
     * Starts with no items and type 2, so rows are plain text entries.
     */
    constructor() : super(R.layout.item_dialog_simple_list_layout, null) {
        type = 2
    }

    /**
     * Type 1 gets the online layout, 2 the simple list, 3 the ad layout, and any other the apply-mic one.
     */
    constructor(data: MutableList<Any>?, type: Int) : super(
        when (type) {
            1 -> R.layout.live_adapter_item_online_small
            2 -> R.layout.item_dialog_simple_list_layout
            3 -> com.simple.player.R.layout.adapter_block_type_ad_item
            else -> R.layout.live_adapter_item_apply_mic
        },
        data = data
    ) {
        this.type = type
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        when (type) {
            0 -> {
                val bean = item as ApplyMicPriceBean
                // The price text joins price and duration: price 10 and duration 5 give
                // "10钻石/5分钟". The selected option gets the highlight colour and the check mark.
                holder.setText(
                    R.id.tv_price,
                    "${bean.price}钻石/${bean.duration}分钟"
                ).setTextColor(
                    R.id.tv_price,
                    ColorUtils.getColor(if (bean.select) R.color.color_ffff5969 else R.color.color_ff323233)
                ).setVisible(R.id.iv_selected, bean.select)
            }

            1 -> {
                val bean = item as OnlineBean
                val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
                val imageLoader = Coil.imageLoader(ivAvatar.context)
                val request = ImageRequest.Builder(ivAvatar.context)
                    .data(bean.avatar)
                    .target(ivAvatar)
                    .build()
                imageLoader.enqueue(request)
            }

            2 -> {
                val bean = item as SimpleBottomListBean
                // The divider is hidden only on the last row: with three items, positions 0 and 1
                // show it and position 2 does not.
                holder.setText(R.id.item_tv_content, bean.str ?: "")
                    .setVisible(R.id.item_v_line, holder.layoutPosition != data.size - 1)
            }

            else -> {
                val ite = item as Ad
                val cv = holder.getView<CardView>(com.simple.player.R.id.cv)
                // A lone ad card is stretched to fill its parent in both directions; with more ads
                // the layout params are left as they are.
                if(data.size==1){
                    cv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }

                // getViewOrNull lets a layout without the cover view skip the image load instead
                // of throwing.
                holder.getViewOrNull<ImageView>(com.simple.player.R.id.iv_cover)?.apply {
                    load(ite.imgUrl)
                }
            }
        }
    }
}
