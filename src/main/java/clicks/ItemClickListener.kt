/*
 * Routes a tap by the type the listener was built with. With 0, the item is cast to PreAudio and
 * its url goes to the activity's player. With any other value, the item is cast to Xs and ARouter
 * opens the /game/xsInfo route, passing the xsId as a string. An item of another class makes the
 * cast throw ClassCastException.
 */
package clicks

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.game.component.activity.XsInfoActivity
import com.live.lib.base.model.PreAudio
import com.live.lib.base.model.Xs

/** Taps in the audio book screen: list 0 (chapters) plays the chapter, list 1 (other books) opens the book. */
class ItemClickListener(private val activity: XsInfoActivity, private val type: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (type == 0) {
            activity.playAudio((adapter.getItem(position) as PreAudio).url)
        } else {
            val xs = adapter.getItem(position) as Xs
            ARouter.getInstance().build("/game/xsInfo").withString("id", xs.xsId.toString()).navigation()
        }
    }
}
