package app.adapter

import com.live.lib.base.model.GameDataProviderBean
import com.chad.library.adapter.base.BaseProviderMultiAdapter

/**
 * Multi-type adapter; the item provider is chosen by each item's result type.
 */
class GameProviderAdapter : BaseProviderMultiAdapter<Any>(){
    init {
        addItemProvider(BannerProvider())
        addItemProvider(RecommendProvider())
        addItemProvider(SortProvider())
    }

    /**
     * The view type is the item's resultType. Every item must be a GameDataProviderBean, or the
     * cast throws.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        data[position].apply {
            this as GameDataProviderBean
            return this.resultType
        }
    }
}
