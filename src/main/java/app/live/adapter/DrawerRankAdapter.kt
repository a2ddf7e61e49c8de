/*
 * Binds rows for three list kinds chosen by viewType: contact types as plain text, ranking entries
 * with avatar, number, name and level, and drawer menu entries with an icon and a name. viewType
 * picks the layout in the constructor and the cast in convert, so each list must hold only the
 * matching bean.
 */
package app.live.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.lib.base.model.ContactType
import com.live.lib.base.model.RankInfo
import com.live.lib.base.view.CustomLevelView
import com.live.lib.base.view.TextImageView
import com.live.lib.liveplus.R
import com.simple.player.bean.DrawerBean

class DrawerRankAdapter(data: MutableList<Any>?, private val viewType: Int) :
    BaseQuickAdapter<Any, BaseViewHolder>(
        when (viewType) {
            1 -> R.layout.live_adapter_ranking
            2 -> com.simple.player.R.layout.adapter_drawer
            else -> R.layout.live_adapter_connect_type
        }, data = data
    ) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                val bean = item as ContactType
                holder.setText(R.id.tv_content, bean.`val`.toString())
            }

            1 -> {
                val bean = item as RankInfo
                holder.getView<ImageView>(R.id.iv_cover).apply {
                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(bean.avatar)
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }
                // getItemPosition finds the bean's index in the data list, and the displayed
                // number starts at 4. Index 0 shows "4" and index 2 shows "6".
                val rank = getItemPosition(bean)
                holder.setText(R.id.tv_number, (4 + rank).toString())
                holder.setText(R.id.tv_name, bean.name.toString())

                holder.getView<CustomLevelView>(R.id.custom_level).setData(bean.level)
            }

            else -> {
                val bean = item as DrawerBean
                holder.getView<TextImageView>(com.simple.player.R.id.tiv).apply {
                    // The icon is a drawable resource id taken from the bean, not a URL.
                    iconImageView.setImageResource(bean.icon)
                    setText(bean.name)
                }
            }
        }
    }

}
