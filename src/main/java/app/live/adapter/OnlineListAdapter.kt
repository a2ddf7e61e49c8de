/*
 * Binds three list kinds by viewType: online users and set-card history entries, which share one
 * row shape of position, name, gender icon, level and avatar, and personal-page entry items with a
 * text and an icon. The layout chosen in the constructor and the cast in convert both follow
 * viewType, so the data list must hold only the class that viewType expects.
 */
package app.live.adapter

import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.lib.base.model.OnlineBean
import com.live.lib.base.model.SetCardHistoryBean
import com.live.lib.base.view.CustomLevelView
import com.live.lib.liveplus.R
import com.simple.player.bean.MeEnterBean

/**
 * @param [viewType] 类型
 * 0 在线列表
 * 1 设卡历史记录
 * 其他 我的-入口
 */
class OnlineListAdapter(
    data: MutableList<Any>?, private val viewType: Int
) : BaseQuickAdapter<Any, BaseViewHolder>(
    when (viewType) {
        /**
         * Layout follows viewType: 0 the online row, 1 set-card history, any other value me-entry.
         */
        0 -> R.layout.live_adapter_item_online
        1 -> R.layout.live_adapter_item_set_card_history
        else -> com.simple.player.R.layout.adapter_me_enter
    },
    data = data
) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                val bean = item as OnlineBean
                // The shown position is one-based: getItemPosition returns the bean's index in the
                // data, so index 0 reads "1". Gender 1 shows the man icon and every other value,
                // including 0, shows the women icon.
                holder.setText(R.id.tv_position, (getItemPosition(bean) + 1).toString())
                    .setText(R.id.tv_name, bean.name)
                    .setImageResource(
                        R.id.iv_sex,
                        if (bean.gender == 1) R.drawable.ic_live_sex_man else R.drawable.ic_live_sex_women
                    )
                holder.getView<CustomLevelView>(R.id.custom_level).setData(bean.level)
                // The avatar is loaded asynchronously by Coil into this ImageView, so the image
                // may arrive after the rest of the row is bound.
                holder.getView<ImageView>(R.id.iv_avatar).apply {
                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(bean.avatar)
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }
            }

            1 -> {
                // History entries are bound exactly like online users, but from a
                // SetCardHistoryBean.
                val bean = item as SetCardHistoryBean
                holder.setText(R.id.tv_position, (getItemPosition(bean) + 1).toString())
                    .setText(R.id.tv_name, bean.name)
                    .setImageResource(
                        R.id.iv_sex,
                        if (bean.gender == 1) R.drawable.ic_live_sex_man else R.drawable.ic_live_sex_women
                    )
                holder.getView<CustomLevelView>(R.id.custom_level).setData(bean.level)
                holder.getView<ImageView>(R.id.iv_avatar).apply {
                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(bean.avatar)
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }
            }

            else -> {
                val bean = item as MeEnterBean
                holder.getView<TextView>(com.simple.player.R.id.tv).setText(bean.name)
                // icon is used as a drawable resource id, not a URL.
                holder.getView<ImageView>(com.simple.player.R.id.iv).setImageResource(bean.icon)
            }
        }
    }
}
