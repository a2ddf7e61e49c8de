/*
 * Renders the recommend section of a multi-type list as a nested two-column grid of games. convert
 * runs on each bind of the row, so the inner RecyclerView's layout manager, spacing and adapter
 * are created only the first time. Later binds just pass the new game_list to setList.
 */
package app.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.game.R
import com.live.lib.base.model.GameDataProviderBean
import com.chad.library.adapter.base.provider.BaseItemProvider

@SuppressLint("ResourceType")
class RecommendProvider : BaseItemProvider<Any>() {
    override val layoutId: Int get() {
        return R.layout.view_recommend_provider
    }

    override val itemViewType: Int get() {
        return GameDataProviderBean.RECOMMEND_TYPE
    }

    override fun convert(
        helper: BaseViewHolder, item: Any
    ) {
        // The row is registered under RECOMMEND_TYPE, so its item must be a GameDataProviderBean;
        // anything else throws here.
        val data = item as GameDataProviderBean

        val rcv = helper.getViewOrNull<RecyclerView>(R.id.rcv)
        rcv?.let { recyclerView ->
            // 设置2列的网格布局
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2, RecyclerView.VERTICAL, false)
            }

            // 添加 ItemDecoration 用于设置间距
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    GridSpacingDecoration()
                )
            }

            if (recyclerView.adapter == null) {
                val adapter = GameAdapter(R.layout.adapter_game_wh_169,  data.game_list?.toMutableList())
                recyclerView.adapter = adapter
                adapter.setOnItemClickListener(GameItemClickListener())
            }else{
                (recyclerView.adapter as GameAdapter)
                    .setList(data.game_list?.toMutableList())
            }
        }
    }
}
