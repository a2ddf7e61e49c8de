/*
 * Record list adapter whose type chooses both the row layout and how a row is bound. Type 0 is
 * game purchase history, 1 is agent income entries, 2 is subordinates with a level badge, and 3 is
 * withdrawal history. For types 0 to 3 the layout branch in the constructor and the convert branch
 * agree. LoadMoreModule lets the list page in more records.
 */
package app.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.game.R
import com.live.lib.base.model.GameDetail
import com.simple.player.R as PlayerR
import com.simple.player.bean.AgentIncomeBean
import com.simple.player.bean.ChildListBean
import com.simple.player.bean.WithdrawHistoryBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.blankj.utilcode.util.ColorUtils

class RecordAdapter(
    datas: MutableList<Any?>?,
    val type: Int,
) : BaseQuickAdapter<Any?, BaseViewHolder>(
    when (type) {
        1 -> PlayerR.layout.adapter_agent_income
        2 -> PlayerR.layout.adapter_subordinate
        3 -> PlayerR.layout.adapter_withdraw_history
        else -> R.layout.adapter_game_history
    },
    datas
),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        when(type) {
            0 -> {
                item as GameDetail
                helper.getView<ImageView>(R.id.iv_cover).load(item.game_icon)
                // The price is placed inside a fixed label, giving a text such as "消耗5钻石" for a
                // price of 5.
                helper.setText(R.id.tv_name,item.game_name)
                    .setText(R.id.tv_price,"消耗${item.price}钻石")
            }
            1 -> {
                item as AgentIncomeBean
                helper.setText(PlayerR.id.tv_title,item.remark)
                    .setText(PlayerR.id.tv_time, item.createdTime)
                    .setText(PlayerR.id.tv_pm_key, if(item.type==1) "收益" else "消耗")
                    .setTextColor(PlayerR.id.tv_pm_value, if(item.type==1) ColorUtils.getColor(PlayerR.color.color_ff4cb050) else ColorUtils.getColor(PlayerR.color.color_ffff0f0f))
                    .setText(PlayerR.id.tv_pm_value, item.value)
            }
            2 -> {
                item as ChildListBean
                helper.getView<ImageView>(PlayerR.id.civ_cover).load(item.childAvatar)
                // childDegreeLevel 1 to 6 map to six badge drawables; any other value, such as 0
                // or 7, shows the level-1 badge.
                val icon = when(item.childDegreeLevel) {
                    1 -> PlayerR.drawable.ic_level_pt
                    2 -> PlayerR.drawable.ic_level_qt
                    3 -> PlayerR.drawable.ic_level_by
                    4 -> PlayerR.drawable.ic_level_hj
                    5 -> PlayerR.drawable.ic_level_bj
                    6 -> PlayerR.drawable.ic_level_zs
                    else -> PlayerR.drawable.ic_level_pt
                }
                // Coil's load is given a drawable resource id here rather than a URL.
                helper.getView<ImageView>(PlayerR.id.iv_level).load(icon)
                helper.setText(PlayerR.id.tv_time,item.relateTime)
            }
            else -> {
                // Handles type 3 and any other type not matched above.
                item as WithdrawHistoryBean
                helper.setText(PlayerR.id.tv_time,item.submitTime)
                    .setText(PlayerR.id.tv_pm_value,item.value.toString())
                // Only statuses 0, 1 and 2 write tv_state, each with its own label and a red-,
                // amber- or green-named color.
                when(item.status) {
                    0 -> helper.setText(PlayerR.id.tv_state,"拒绝").setTextColor(PlayerR.id.tv_state, ColorUtils.getColor(PlayerR.color.color_ffff0f0f))
                    1 -> helper.setText(PlayerR.id.tv_state,"进行中").setTextColor(PlayerR.id.tv_state, ColorUtils.getColor(PlayerR.color.color_ffff9A01))
                    2 -> helper.setText(PlayerR.id.tv_state,"通过").setTextColor(PlayerR.id.tv_state, ColorUtils.getColor(PlayerR.color.color_ff4cb050))
                }
            }
        }
    }
}
