package app.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.game.R
import com.live.lib.base.model.GameDataProviderBean
import n4.a_2

@SuppressLint("ResourceType")
class RecommendProvider : a_2() {
    override fun c(): Int {
        return R.layout.view_recommend_provider
    }

    override fun b(): Int {
        return GameDataProviderBean.RECOMMEND_TYPE
    }

    override fun a(
        helper: BaseViewHolder, item: Any
    ) {
        val data = item as GameDataProviderBean

        val rcv = helper.getViewOrNull<RecyclerView>(R.id.rcv)
        // The view holder is reused across binds, so the layout manager, decoration and adapter
        // are each set up only once. The count check keeps the spacing from stacking up on every
        // bind.
        rcv?.let { recyclerView ->
            // 设置2列的网格布局
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2, RecyclerView.VERTICAL, false)
            }

            // 添加 ItemDecoration 用于设置间距
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.j(
                    GridSpacingDecoration()
                )
            }

            // Later binds only replace the list. The existing adapter must be a GameAdapter or the
            // cast throws. A null game_list gives the adapter a null list.
            if (recyclerView.adapter == null) {
                val adapter = GameAdapter(R.layout.adapter_game_wh_169,  data.game_list?.toMutableList())
                recyclerView.adapter = adapter
                adapter.l = GameItemClickListener()
            }else{
                (recyclerView.adapter as GameAdapter)
                    .F(data.game_list?.toMutableList())
            }
        }
    }
}
