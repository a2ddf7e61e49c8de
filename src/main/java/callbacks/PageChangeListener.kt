/*
 * On each page change, finds the fragment shown by the tag "f" plus position, which matches
 * FragmentStateAdapter's default item ids. If that fragment is a MsgListFragment, it is refreshed.
 */
package callbacks

import androidx.viewpager2.widget.ViewPager2
import com.simple.player.component.activity.PlayerMsgActivity
import message.MsgListFragment

/** Switching the message tabs reloads the tab shown, so it reflects messages read on the other. */
class PageChangeListener(private val activity: PlayerMsgActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        (activity.supportFragmentManager.findFragmentByTag("f$position") as? MsgListFragment)?.refresh()
    }
}
