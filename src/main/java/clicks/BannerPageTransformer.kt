/*
 * Each banner page inflates adapter_banner, and Coil loads that page's URL into its iv image view,
 * so the URL alone decides what a page shows.
 */
package clicks

import android.widget.ImageView
import coil.load
import com.example.game.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** The game detail's screenshots: one page per image URL. */
class BannerPageTransformer : BaseBannerAdapter<String>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.adapter_banner

    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {
        holder.findViewById<ImageView>(R.id.iv).load(data)
    }
}
