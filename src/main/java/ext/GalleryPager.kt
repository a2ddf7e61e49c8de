/*
 * Pager helpers for the gallery: one fills a ViewPager2 with fragment pages, and the other
 * forwards to the indicator package's page-following binding.
 */
package ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import indicator.bindIndicator as followPager

/** The pager shows [fragments], one page each, kept by [fragment]. */
fun ViewPager2.bindFragments(fragment: Fragment, fragments: List<Fragment>) {
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = fragments.size
        // Pages are the list's own fragment instances, not new ones.
        override fun createFragment(position: Int) = fragments[position]
    }
}

/** [indicator.bindIndicator] under the name the gallery home calls it by. */
fun ViewPager2.bindIndicator(indicator: MagicIndicator) = followPager(indicator)
