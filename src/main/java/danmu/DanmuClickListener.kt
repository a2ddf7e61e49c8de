/*
 * When the banner is tapped, passes the bound streamer's uid to the StreamerView's callback; with
 * no callback set, nothing happens.
 */
package danmu

import android.view.View
import com.live.lib.base.model.StreamerBean
import com.live.lib.liveplus.view.StreamerView

/** A tap on the danmu banner tells the streamer callback whose message it shows. */
class DanmuClickListener(private val streamerView: StreamerView, private val bean: StreamerBean) : View.OnClickListener {
    override fun onClick(v: View) {
        streamerView.callBack?.onStreamerClick(bean.uid)
    }
}
