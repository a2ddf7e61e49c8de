/*
 * Binds agent-level rows, choosing a badge drawable by level number and showing the degree, invite
 * count and rate.
 */
package agent

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.AgentDegreeBean

/** The agent levels: badge, name, the direct invitees it takes and the rebate rate. */
class AgentLevelAdapter(list: MutableList<AgentDegreeBean>) :
    BaseQuickAdapter<AgentDegreeBean, BaseViewHolder>(R.layout.adapter_agent_level, list) {
    override fun convert(holder: BaseViewHolder, item: AgentDegreeBean) {
        // Levels 2 to 6 each pick their own badge, and 1, 0 or any other value falls back to
        // ic_level_pt. For example, level 4 loads ic_level_hj.
        holder.getView<ImageView>(R.id.iv_level).load(
            when (item.level) {
                2 -> R.drawable.ic_level_qt
                3 -> R.drawable.ic_level_by
                4 -> R.drawable.ic_level_hj
                5 -> R.drawable.ic_level_bj
                6 -> R.drawable.ic_level_zs
                else -> R.drawable.ic_level_pt
            }
        )
        // The condition text puts the invite count inside a fixed phrase, so 5 gives "直推5人".
        holder.setText(R.id.tv_degree, item.degree)
            .setText(R.id.tv_condition, "直推${item.inviteCnt}人")
            .setText(R.id.tv_rate, item.rate)
    }
}
