/*
 * Gives items of view type 1 one span and every other item two, reading the type from the host's
 * adapter at each position.
 */
package more

import androidx.recyclerview.widget.GridLayoutManager
import com.simple.player.component.activity.MoreActivity222

/** In the two-column video grid a video takes one column; a banner row (and the list's end) spans both. */
class BannerSpanSizeLookup(private val host: MoreActivity222) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (host.adapter.getItemViewType(position) == 1) 1 else 2
}
