/*
 * Sets a ViewPager2 to horizontal paging and fills it with fragment pages held by the activity.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/** Shows [fragments] as the pages of this horizontal pager, hosted by [activity]. */
fun ViewPager2.horizontalInit(activity: FragmentActivity, fragments: List<Fragment>) {
    orientation = ViewPager2.ORIENTATION_HORIZONTAL
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = fragments.size
        // Each position returns the list's own fragment, and the page count is the list size.
        override fun createFragment(position: Int) = fragments[position]
    }
}
