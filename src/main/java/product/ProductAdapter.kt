/*
 * Binds recharge products to rows whose root view's selected state follows each product's checked
 * flag.
 */
package product

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.lib.base.model.Product
import com.live.lib.liveplus.R

/** The diamond packs on sale: diamonds and price; the checked one is drawn selected. A tap on a pack is a child click on item_root. */
class ProductAdapter : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.live_adapter_item_recharge_product) {
    init {
        // Registers the root as a child click view, so taps on it reach the adapter's child click
        // listener.
        addChildClickViewIds(R.id.item_root)
    }

    override fun convert(holder: BaseViewHolder, item: Product) {
        holder.setText(R.id.tv_diamond, "${item.priceDiscount}钻石")
            .setText(R.id.tv_price, "¥${item.priceOrigin}")
        // Set on each bind, so a change to checked shows only after the row is redrawn.
        holder.getView<View>(R.id.item_root).isSelected = item.checked
    }
}
