/*
 * Handles bus events that carry a Triple of strings, in which the first picks an action and the
 * second names a tag id.
 */
package app.home

import androidx.lifecycle.Observer
import app.route.ArouterNavigator

class TagsChangeObserver(private val homeFragment: VideoHomeFragment) : Observer<Any> {

    override fun onChanged(it: Any) {
        val tags = it as? Triple<String, String, String> ?: return
        val first = tags.first
        val second = tags.second
        val third = tags.third
        if (first.isNotEmpty() && second.isNotEmpty()) {
            // Any payload that isn't a Triple is dropped above. Code "0" selects the tab whose tid
            // equals second, without animation, and if several tabs match, the last one wins. Code
            // "1" opens the tag screen, and any other code does nothing.
            if (first.equals("0")) {
                homeFragment.tagsList.forEachIndexed { index, tagsListBean ->
                    if (tagsListBean.tid.toString() == second) {
                        homeFragment.binding.viewPager.setCurrentItem(
                            index,
                            false
                        )
                    }
                }
            } else if (first.equals("1")) {
                ArouterNavigator.openVideoTag(second, "", third, 1)
            }
        }
    }

}
