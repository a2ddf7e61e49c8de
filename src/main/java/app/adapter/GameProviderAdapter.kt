package app.adapter

import com.live.lib.base.model.GameDataProviderBean
import h4.d_2

/**
 * Multi-type adapter; the item provider is chosen by each item's result type.
 */
class GameProviderAdapter : d_2<Any>(){
    init {
        H(BannerProvider())
        H(RecommendProvider())
        H(SortProvider())
    }

    /**
     * The view type is the item's resultType. Every item must be a GameDataProviderBean, or the
     * cast throws.
     */
    override fun J(data: List<Any>, position: Int): Int {
        data[position].apply {
            this as GameDataProviderBean
            return this.resultType
        }
    }
}
