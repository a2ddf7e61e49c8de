/*
 * Fills a gift line on the live public screen. The row's json is parsed with Gson into a
 * LiveGiftItemEntity, and its level goes to the CustomLevelView. The sender, receiver, count and
 * gift name are joined into one colored span on tv_content.
 */
package live.publicscreen

import android.annotation.SuppressLint
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.lib.base.model.LiveGiftItemEntity
import com.live.lib.base.model.LivePublicScreenProviderMultiEntity
import com.live.lib.base.view.CustomLevelView
import com.live.lib.liveplus.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.blankj.utilcode.util.ColorUtils

@SuppressLint("ResourceType")
class GiftScreenProvider : BaseItemProvider<LivePublicScreenProviderMultiEntity>() {

    override val layoutId: Int get() {
        return R.layout.live_adapter_item_gift_public_screen
    }

    override val itemViewType: Int get() {
        return LivePublicScreenProviderMultiEntity.GIFT_TYPE
    }

    override fun convert(helper: BaseViewHolder, data: LivePublicScreenProviderMultiEntity) {
        // When GsonUtils.fromJson yields null for data.json, nothing in this row is touched.
        GsonUtils.fromJson(data.json, LiveGiftItemEntity::class.java)?.run {
            helper.getView<CustomLevelView>(R.id.custom_level)
                .setData(level)
            // each color applies to the segment appended just before it
            val utils = SpanUtils.with(helper.getView<TextView>(R.id.tv_content))
            utils.append(senderName)
            utils.setForegroundColor(ColorUtils.getColor(R.color.color_ff02a9f1))
            utils.append(" 送给 ")
            utils.setForegroundColor(ColorUtils.getColor(R.color.color_white))
            utils.append(receiveName)
            utils.setForegroundColor(ColorUtils.getColor(R.color.color_fff31b70))
            // For senderName A, receiveName B, count 3 and giftName Rose, the text reads "A 送给 B
            // 3个 Rose", and each of the five segments gets its own color.
            utils.append(" ${count}个")
            utils.setForegroundColor(ColorUtils.getColor(R.color.color_white))
            utils.append(" $giftName")
            utils.setForegroundColor(ColorUtils.getColor(R.color.color_ffffa658))
            // create() builds the span and writes it to the TextView given to SpanUtils.with;
            // without this call the text stays as it was.
            utils.create()
        }
    }
}
