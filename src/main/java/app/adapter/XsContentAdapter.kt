/*
 * Binds either Xs content cards (viewType 0) or tag labels (viewType 1); viewType picks the layout
 * when the adapter is built and the item cast in convert. Implementing LoadMoreModule enables the
 * library's load-more support for this adapter.
 */
package app.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.game.R
import com.live.lib.base.model.Xs
import com.live.lib.base.view.TextImageView
import com.simple.player.bean.FlagsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import coil.load
import com.chad.library.adapter.base.module.LoadMoreModule

//Xs 内容与标签列表，支持加载更多
class XsContentAdapter(list: List<Any>?,private val viewType: Int) : BaseQuickAdapter<Any, BaseViewHolder>(
    if (viewType != 1) R.layout.adapter_xs_content else com.simple.player.R.layout.adapter_video_tag, list?.toMutableList()), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: Any) {
        when(viewType){
            0 ->{
                val data = item as Xs
                // The cover and count views are looked up with getViewOrNull, so a layout without
                // them binds without error.
                val iv = helper.getViewOrNull<ImageView>(R.id.iv_cover)
                if (iv != null){
                    // A null cover loads an empty string, and a null title or anchor shows as
                    // empty text.
                    iv.load(data.cover ?: "")
                }
                helper.setText(R.id.tv_name,data.title ?: "")
                    .setText(R.id.tv_zz,data.anchor ?: "")
                val tiv = helper.getViewOrNull<TextImageView>(R.id.tiv_count)
                if (tiv != null){
                    tiv.setText(data.count.toString())
                }
            }
            else -> {
                val data = item as FlagsBean
                helper.setText(com.simple.player.R.id.tv_name,data.name)
            }
        }
    }
}
