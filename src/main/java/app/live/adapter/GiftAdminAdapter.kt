/*
 * Binds three list kinds selected by viewType: gift records with sender, recipient, count, sender
 * avatar and gift image; room admins with name and avatar; and app ad entries with image and
 * title. The constructor maps viewType to a layout and convert maps it to a cast, so the list must
 * contain only the class that branch expects.
 */
package app.live.adapter

import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.lib.base.model.Admin
import com.live.lib.base.model.JGBean
import com.live.lib.base.model.LiveGiftItemEntity
import com.live.lib.liveplus.R
import coil.load

class GiftAdminAdapter(
    data: MutableList<Any>?, private val viewType: Int
) : BaseQuickAdapter<Any, BaseViewHolder>(
    when (viewType) {
        1 -> R.layout.live_adapter_room_admin
        2 -> R.layout.adapter_app_ad
        else -> R.layout.live_adapter_item_gift
    },
    data = data
) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                val bean = item as LiveGiftItemEntity
                holder.setText(R.id.tv_sender, bean.senderName)
                    .setText(R.id.tv_recipient, bean.receiveName)

                // The count is drawn as a small "x" at 15sp followed by the number at 27sp, so a
                // count of 3 shows as x3 with a larger digit.
                holder.getView<TextView>(R.id.tv_count).apply {
                    SpanUtils.with(this)
                        .append("x")
                        .setFontSize(15, true)
                        .append(bean.count.toString())
                        .setFontSize(27, true)
                        .create()
                }
                // Each image gets its own Coil request targeting its ImageView. A new request on a
                // recycled view replaces the one still pending for that view.
                holder.getView<ImageView>(R.id.iv_avatar).apply {
                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(bean.senderAvatar)
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }
                holder.getView<ImageView>(R.id.iv_cover).apply {
                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(bean.giftUrl)
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }
            }

            1 -> {
                val bean = item as Admin
                holder.setText(R.id.tv_name, bean.name)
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
                val bean = item as JGBean
                holder.getView<ImageView>(R.id.iv_cover).apply {
                    load(bean.image)
                }
                // A null title clears the text instead of leaving content from a recycled row.
                holder.setText(R.id.tv_name, bean.title ?: "")
            }
        }
    }
}
