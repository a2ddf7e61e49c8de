/*
 * Binds chapter cells that show only the title. type is stored on the adapter but is not read when
 * binding.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.game.R
import com.live.lib.base.model.PreAudio

/** An audio book's chapters, one cell each with its title. */
class AudioAdapter(list: MutableList<PreAudio>?, val type: Int) :
    BaseQuickAdapter<PreAudio, BaseViewHolder>(R.layout.adapter_audio, list) {
    override fun convert(holder: BaseViewHolder, item: PreAudio) {
        holder.setText(R.id.tv_title, item.title)
    }
}
