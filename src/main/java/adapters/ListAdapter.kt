/*
 * Fills invite-history rows for a list that can page in more users through its load-more module.
 */
package adapters

import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.InviteHistoryBean
import de.hdodenhof.circleimageview.CircleImageView

/** The users the caller invited: avatar, name, VIP mark and when they bound. */
class ListAdapter(list: MutableList<InviteHistoryBean>) :
    BaseQuickAdapter<InviteHistoryBean, BaseViewHolder>(R.layout.adapter_invite_history, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: InviteHistoryBean) {
        // Coil shows the drawer placeholder while the avatar loads.
        holder.getView<CircleImageView>(R.id.civ_cover).load(item.avatar) { placeholder(R.drawable.ic_drawer_cover) }
        // A non-VIP user gets empty text, so the VIP mark disappears without the view being
        // hidden.
        holder.setText(R.id.tv_name, item.userName)
            .setText(R.id.tv_vip, if (item.isVip) "VIP" else "")
            .setText(R.id.tv_time, item.bindTime)
    }
}
