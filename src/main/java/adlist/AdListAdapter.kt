/*
 * Shows a list of ads as one outer item that hosts a horizontally scrolling inner list.
 */
package adlist

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import clicks.ClickHandler
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.Ad

/** One row holding the ads of [adAdapter] side by side; a tap sends the click event and opens the ad. */
class AdListAdapter(ads: List<Ad>) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * The inner adapter holds its own copy of the ads, so later changes to the list passed in do
     * not reach it.
     */
    val adAdapter = object : BaseQuickAdapter<Ad, BaseViewHolder>(R.layout.item_video_ad, ads.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: Ad) {
            holder.getView<ImageView>(R.id.iv_cover).load(item.imgUrl)
            holder.setText(R.id.tv_title, item.name)
        }
    }

    /**
     * The click listener goes on the inner adapter, because the outer item has no content of its
     * own to tap.
     */
    init {
        adAdapter.setOnItemClickListener(ClickHandler(this))
    }

    /**
     * There is always exactly one item, whatever the number of ads.
     */
    override fun getItemCount() = 1

    /**
     * The inner RecyclerView is built in code and attached to adAdapter here, so nothing is left
     * to bind per position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(RecyclerView(parent.context).apply {
        layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        adapter = adAdapter
    })

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {}
}
