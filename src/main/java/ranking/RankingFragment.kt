/*
 * Shows a fan ranking. It observes the view model's ranking, then asks it to load for the anchor
 * id argument, and splits each answer into three inflated top rows and an adapter list for the
 * rest. Each answer rebuilds the top rows from scratch.
 */
package ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.live.adapter.DrawerRankAdapter
import coil.load
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.lib.base.model.RankInfo
import com.live.lib.base.view.CustomLevelView
import com.live.lib.liveplus.R
import userprofile.LiveRoomViewModel

/**
 * The fans of the anchor in the "anchor_id_params" argument, highest level first: the first three
 * on top, the rest in the list from 4. The back button posts "ranking_back_key".
 */
class RankingFragment : BaseFragment() {
    /**
     * Set in initViewModel; while it is null, the safe calls below do nothing.
     */
    private var viewModel: LiveRoomViewModel? = null
    private val adapter = DrawerRankAdapter(mutableListOf(), 1)

    override fun getLayoutId(): Int = R.layout.live_fragment_ranking

    override fun initViewModel() {
        viewModel = getViewModel(LiveRoomViewModel::class.java)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rcv).apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified with the fragment, since inside apply the bare name would mean the
            // RecyclerView's own adapter.
            adapter = this@RankingFragment.adapter
        }
        view.findViewById<View>(R.id.iv_back).setOnClickListener {
            // The payload is an empty string.
            LiveEventBus.get("ranking_back_key", String::class.java).post("")
        }
    }

    override fun observeData() {
        viewModel?.rankingLive?.observe(viewLifecycleOwner) { ranking ->
            showTop(ranking.list.take(3))
            // Example: 5 fans put ranks 1 to 3 on top and 4 and 5 in the list; 3 or fewer leave
            // the list empty.
            adapter.setList(ranking.list.drop(3))
        }
        // A missing argument or key gives anchor id 0.
        viewModel?.loadRanking(arguments?.getLong("anchor_id_params") ?: 0)
    }

    private fun showTop(top: List<RankInfo>) {
        val container = requireView().findViewById<LinearLayout>(R.id.llt_top)
        // Cleared first, so a later answer does not add rows below the old ones.
        container.removeAllViews()
        top.forEachIndexed { index, info ->
            val row = LayoutInflater.from(container.context).inflate(R.layout.live_adapter_ranking, container, false)
            // Top ranks are numbered 1 to 3 from the index.
            row.findViewById<TextView>(R.id.tv_number).text = (index + 1).toString()
            row.findViewById<TextView>(R.id.tv_name).text = info.name.toString()
            row.findViewById<ImageView>(R.id.iv_cover).load(info.avatar)
            row.findViewById<CustomLevelView>(R.id.custom_level).setData(info.level)
            container.addView(row)
        }
    }
}
