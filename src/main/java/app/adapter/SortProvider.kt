/*
 * Renders the sort section as three tab labels over one vertical game list. The selected tab index
 * lives in the provider, not in the item, so it persists across rebinds and is shared by every row
 * this provider binds. convert builds the list's layout manager, spacing and adapter once, fills
 * the list for the current tab, paints the tab backgrounds, and wires tab clicks that swap the
 * list and update the index.
 */
package app.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.game.R
import com.live.lib.base.model.GameDataProviderBean
import com.noober.background.drawable.DrawableCreator
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.blankj.utilcode.util.ColorUtils
import ext.onClick
import com.blankj.utilcode.util.SizeUtils

@SuppressLint("ResourceType")
class SortProvider : BaseItemProvider<Any>() {
        // 当前选中的 tab 索引，默认选中第一个
        private var selectedTab = 0


    override val layoutId: Int get() {
        return R.layout.view_sort_provider
    }

    override val itemViewType: Int get() {
        return GameDataProviderBean.SORT_TYPE
    }

    override fun convert(
        helper: BaseViewHolder, item: Any
    ) {
        // The item must be a GameDataProviderBean because the row is registered under SORT_TYPE;
        // otherwise the cast throws.
        val data = item as GameDataProviderBean

        val rcv1 = helper.getViewOrNull<RecyclerView>(R.id.rcv_tab1)
        rcv1?.let { recyclerView ->
            // 设置垂直的线性布局
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,LinearLayoutManager.VERTICAL,false)
            }

            // 添加 ItemDecoration 用于设置间距
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    LinearSpacingDecoration()
                )
            }

            // The first bind creates the adapter from a new mutable copy of the current tab's
            // list; later binds reuse that adapter and call setList with the tab's list.
            if (recyclerView.adapter == null) {
                // 根据选中的 tab 显示对应的列表数据
                val gameList = when (selectedTab){
                    0 -> data.sort?.game_list1
                    1 -> data.sort?.game_list2
                    2 -> data.sort?.game_list3
                    else -> null
                }

                val adapter = GameAdapter(R.layout.adapter_game_linear2, gameList?.toMutableList())
                recyclerView.adapter = adapter
                adapter.setOnItemClickListener(SortItemClickListener())
            }else{
                val gameList = when (selectedTab){
                    0 -> data.sort?.game_list1
                    1 -> data.sort?.game_list2
                    2 -> data.sort?.game_list3
                    else -> null
                }
                (recyclerView.adapter as GameAdapter)
                    .setList(gameList)
            }

            // Both tab drawables are rebuilt on each bind: the selected one is a solid fill of
            // color_ffff6d98, and the unselected one is white with a 1dp outline of that same
            // color.
            val backgroundColor = ColorUtils.getColor(R.color.color_ffff6d98)
            val backgroundColor2 = ColorUtils.getColor(R.color.color_white)

            val drawable = DrawableCreator.Builder()
                .setSolidColor(backgroundColor)
                .build()

            val selectDrawable = drawable

            val noSelectDrawable = DrawableCreator.Builder()
                .setSolidColor(backgroundColor2)
                .setStrokeColor(backgroundColor)
                .setStrokeWidth(SizeUtils.dp2px(1f).toFloat())
                .build()

            val tvTab1 = helper.getView<TextView>(R.id.tv_tab1)
            val tvTab2 = helper.getView<TextView>(R.id.tv_tab2)
            val tvTab3 = helper.getView<TextView>(R.id.tv_tab3)

            // The tabs are painted from selectedTab, so a rebind highlights the tab whose list was
            // loaded above.
            when (selectedTab) {
                0 -> {
                    // 第一个 tab 选中
                    tvTab1.background = selectDrawable
                    tvTab2.background = noSelectDrawable
                    tvTab3.background = noSelectDrawable
                }

                1 -> {
                    // 第二个 tab 选中
                    tvTab1.background = noSelectDrawable
                    tvTab2.background = selectDrawable
                    tvTab3.background = noSelectDrawable
                }

                2 -> {
                    // 第三个 tab 选中
                    tvTab1.background = noSelectDrawable
                    tvTab2.background = noSelectDrawable
                    tvTab3.background = selectDrawable
                    selectedTab = 2
                }
            }

            // 点击事件
            onClick(tvTab1, tvTab2, tvTab3) { clickedView ->
                when (clickedView) {
                    // Each click looks up rcv_tab1 again and calls setList only if a GameAdapter
                    // is already attached, then repaints the tabs and records the new index.
                    tvTab1 -> {
                        val rcv1 = helper.getViewOrNull<RecyclerView>(R.id.rcv_tab1)
                        rcv1?.let {
                            (it.adapter as? GameAdapter)
                                ?.setList(data.sort?.game_list1)
                            tvTab1.background = selectDrawable
                            tvTab2.background = noSelectDrawable
                            tvTab3.background = noSelectDrawable
                            selectedTab = 0
                        }
                    }

                    tvTab2 -> {
                        val rcv1 = helper.getViewOrNull<RecyclerView>(R.id.rcv_tab1)
                        rcv1?.let {
                            (it.adapter as? GameAdapter)
                                ?.setList(data.sort?.game_list2)
                            tvTab1.background = noSelectDrawable
                            tvTab2.background = selectDrawable
                            tvTab3.background = noSelectDrawable
                            selectedTab = 1
                        }
                    }

                    // For example, tapping the third tab loads game_list3, paints only tvTab3 as
                    // selected and stores 2, which the next bind uses to pick game_list3 again.
                    tvTab3 -> {
                        val rcv1 = helper.getViewOrNull<RecyclerView>(R.id.rcv_tab1)
                        rcv1?.let {
                            (it.adapter as? GameAdapter)
                                ?.setList(data.sort?.game_list3)
                            tvTab1.background = noSelectDrawable
                            tvTab2.background = noSelectDrawable
                            tvTab3.background = selectDrawable
                            selectedTab = 2
                        }
                    }
                }
            }
        }
    }
}
