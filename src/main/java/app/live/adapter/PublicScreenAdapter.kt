/*
 * Renders public-screen messages through two item providers, text and gift, which are registered
 * once at construction.
 */
package app.live.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.live.lib.base.model.LivePublicScreenProviderMultiEntity
import live.publicscreen.GiftScreenProvider
import live.publicscreen.TxtScreenProvider

class PublicScreenAdapter : BaseProviderMultiAdapter<Any>() {
    init {
        addItemProvider(TxtScreenProvider() as BaseItemProvider<Any>)
        addItemProvider(GiftScreenProvider() as BaseItemProvider<Any>)
    }

    /**
     * Every item must be a LivePublicScreenProviderMultiEntity; its type field selects the
     * provider whose item type matches.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        val info = data[position] as LivePublicScreenProviderMultiEntity
        return info.type
    }
}
