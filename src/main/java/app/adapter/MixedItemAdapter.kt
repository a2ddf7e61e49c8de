/*
 * Binds one of four item kinds, chosen once per adapter by the viewType constructor argument,
 * which picks both the row layout and how convert casts each item. Every item in one adapter must
 * be the same model class, because the as casts throw ClassCastException otherwise. The rows show
 * an anchor name with a flag, a payment method, a saved text, or an ad image with its name.
 */
package app.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.game.R
import com.live.lib.base.model.Anchor
import com.live.lib.base.model.Pay
import com.live.lib.base.model.UserOftenTextBean
import com.simple.player.bean.Ad
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.ColorUtils

//混合Adapter
class MixedItemAdapter(list: List<Any>?,private val viewType: Int) : BaseQuickAdapter<Any, BaseViewHolder>(
    when(viewType){
        0 -> R.layout.adapter_xs
        1 -> com.live.lib.liveplus.R.layout.live_adapter_item_pay_way
        2 -> com.live.lib.liveplus.R.layout.adapter_user_often_txt
        3 -> com.simple.player.R.layout.adapter_app_ad
        else -> R.layout.adapter_xs
    }
    , list?.toMutableList()) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        when(viewType){
            0 -> {
                val data = item as Anchor
                // A true flag uses the darker color and shows the R.id.view marker; a false flag
                // uses the lighter color and hides the marker.
                helper.setText(R.id.tv, data.anchorName)
                    .setTextColor(R.id.tv,ColorUtils.getColor( if (data.flag) R.color.color_ff333333 else R.color.color_ff999999))
                    .setVisible(R.id.view,data.flag)
            }
            1 -> {
                val data = item as Pay
                val iv = helper.getView<ImageView>(com.live.lib.liveplus.R.id.iv_icon)
                // Only the three codes matched below set a label and an icon; any other code
                // leaves both unset by this call.
                when(data.code){
                    "alipay" ->{
                        helper.setText(com.live.lib.liveplus.R.id.tv_name,"支付宝")
                        iv.load(com.live.lib.liveplus.R.drawable.ic_pay_zfb)
                    }
                    "wxPay" ->{
                        helper.setText(com.live.lib.liveplus.R.id.tv_name,"微信")
                        iv.load(com.live.lib.liveplus.R.drawable.ic_pay_wx)
                    }
                    "银联" ->{
                        helper.setText(com.live.lib.liveplus.R.id.tv_name,"银联")
                        iv.load(com.live.lib.liveplus.R.drawable.ic_pay_unionpay)
                    }
                }
                // The selection mark follows isSelected on every bind, whatever the code is.
                helper.setVisible(com.live.lib.liveplus.R.id.iv_selected,data.isSelected)
            }
            2 -> {
                val data = item as UserOftenTextBean
                helper.setText(com.live.lib.liveplus.R.id.tv_txt,data.content)
            }
            else -> {
                // Coil loads imgUrl into the cover, and a null name shows as empty text.
                val data = item as Ad
                helper.getView<ImageView>(com.simple.player.R.id.iv_cover).load(data.imgUrl)
                helper.setText(com.simple.player.R.id.tv_name,data.name ?: "")
            }
        }
    }
}
