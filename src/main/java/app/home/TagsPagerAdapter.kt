/*
 * Builds one fragment per home tab and picks its class from the tag's styleType. The tag is passed
 * under the "type" argument that FlowVideoFragment reads.
 */
package app.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.simple.player.bean.TagsListBean

class TagsPagerAdapter(val homeFragment: VideoHomeFragment, val tabTitles: List<String>) : FragmentStateAdapter(homeFragment) {

    override fun getItemCount(): Int {
        // The count comes from tabTitles, but createFragment indexes tagsList, so tagsList needs
        // at least as many entries as tabTitles.
        return tabTitles.size
    }

    override fun createFragment(position: Int): Fragment {
        val tagsListBean: TagsListBean = homeFragment.tagsList[position]

        val fragment: Fragment = when (tagsListBean.styleType) {
            "list" -> { //列表
                VideoListFragment()
            }
            "flow" -> { //瀑布流
                FlowVideoFragment()
            }
            "block" -> { //横滑动式视频
                VideoTagFragment()
            }
            "actor" -> { //演员
                AnchorVideoFragment()
            }
            "topic" -> { //话题
                TopicVideoFragment()
            }
            else -> {
                // Any other styleType falls back to the flow grid.
                FlowVideoFragment()
            }
        }
        val bundle = Bundle()
        bundle.putParcelable("type", tagsListBean)
        fragment.arguments = bundle
        return fragment
    }

}
