/*
 * Shows the live index list, where each item is either a room card or a banner strip. convert
 * toggles which of the two views in the shared row layout is visible and binds that one. Room
 * cards get a rounded cover, city, name, count, level badge, an optional tag, an optional off-mic
 * notice and a pricing label. Banner rows build a BannerViewPager over the item's banner list.
 */
package app.live.adapter

import views.ViewUtils
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.BannerClickListener
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import app.click.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.lib.base.model.LiveIndexBean
import com.live.lib.base.view.CustomLevelView
import com.live.lib.liveplus.R
import com.zhpan.bannerview.BannerViewPager
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils

/**
 * showDownMic is fixed per adapter and gates the off-mic notice on every room card.
 */
class LiveIndexAdapter(
    private val showDownMic: Boolean, data: MutableList<LiveIndexBean>
) : BaseQuickAdapter<LiveIndexBean, BaseViewHolder>(R.layout.adapter_live_common, data = data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LiveIndexBean) {
        val cltRoot = holder.getViewOrNull<ConstraintLayout>(R.id.clt_root)
        val bannerView = holder.getViewOrNull<BannerViewPager<Any?>>(R.id.banner_view)
        // Both views are looked up with getViewOrNull, so a layout missing either one skips that
        // part. Any exception thrown while binding is caught and dropped.
        try {
            if (item.dataType == 1) {
                cltRoot?.let {
                    ViewUtils.setVisible(it, true)
                    bindItem(holder, item)
                }
                // isInvisible keeps the hidden view's space in the layout rather than removing it.
                bannerView?.let { it.isInvisible = true }
            } else {
                cltRoot?.let { it.isInvisible = true }
                bannerView?.apply {
                    isVisible = true
                    val bannerBeanList = item.bannerBeanList
                    // The banner is rebuilt on every bind with a fresh adapter, rounded corners,
                    // no looping, no auto play and its page click listener, then filled with the
                    // item's banner list.
                    setAdapter(BannerImageAdapter())
                    setRoundCorner(SizeUtils.dp2px(8f))
                    setAutoPlay(false)
                    setCanLoop(false)
                    setOnPageClickListener(BannerClickListener(this, 1))
                    create(bannerBeanList)
                }
            }
        } catch (e: Exception) {

        }
    }


    private fun bindItem(holder: BaseViewHolder, bean: LiveIndexBean) {
        holder.getView<ImageView>(R.id.iv_cover).apply {
            // Six dp are converted to pixels for the current density and used for all four corners
            // of the cover.
            val cornerRadius = SizeUtils.dp2px(6f).toFloat()
            val cover = bean.cover ?: ""
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(cover)
                .target(this)
                .crossfade(true)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transformations(
                    RoundedCornersTransformation(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                )
                .build()
            imageLoader.enqueue(request)
        }
        holder.getView<TextView>(R.id.tv_city).apply {
            setText(if (!TextUtils.isEmpty(bean.cityName)) bean.cityName else "")
        }

        holder.getView<TextView>(R.id.tv_name).apply {
            setText(bean.name)
        }
        holder.getView<TextView>(R.id.tv_count).apply {
            setText(bean.roomCnt.toString())
        }
        holder.getView<TextView>(R.id.tv_down_mic_tip).apply {
            // The notice shows only when the adapter allows it and the room status is anything
            // other than 1.
            isVisible = showDownMic && bean.status != 1
        }
        val tvTag = holder.getView<TextView>(R.id.tv_tag)
        if(bean.level==1){
            tvTag.setText("颜值担当")
            ViewUtils.setVisible(tvTag,true)
        }else{
            tvTag.isInvisible = true
        }
        holder.getView<CustomLevelView>(R.id.custom_level).setData(bean.level)

        val tvType = holder.getView<TextView>(R.id.tv_type)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)

        // Type 1 hides both price views. Type 2 shows a per-session label with the amount, so
        // amount 50 gives "50钻石/场". Type 3 shows a per-minute label, such as "50钻石/分钟". Other
        // types leave both views as the recycled row had them.
        when (bean.type) {
            1 ->{
                tvType.isInvisible = true
                tvPrice.isInvisible = true
            }
            2 -> {
                tvType.setText("按场收费")
                tvPrice.setText("${bean.amount}钻石/场")
                tvType.isInvisible = false
                tvPrice.isInvisible = false
            }
            3 ->{
                tvType.setText("按时收费")
                tvPrice.setText("${bean.amount}钻石/分钟")
                tvType.isInvisible = false
                tvPrice.isInvisible = false
            }
        }
    }

}
