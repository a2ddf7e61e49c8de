/*
 * A ViewPager2 adapter that reads the fragment's topList on every call, so the page count and the
 * pages follow whatever list is current.
 */
package app.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.simple.player.bean.TagsListBean

/** The top list's pages: each entry's videos in a grid, page i for topList entry i. */
class TopListPagerAdapter(private val fragment: TopListFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = fragment.topList.size

    override fun createFragment(position: Int): Fragment = FlowVideoFragment().apply {
        val top = fragment.topList[position]
        // Each page's entry is wrapped as a TagsListBean of its id and name, under the "type"
        // argument.
        arguments = Bundle().apply { putParcelable("type", TagsListBean(top.tId, top.tName)) }
    }
}
