/*
 * Opens a tag search for the clicked topic, using position as an index into the fragment's
 * topList, which must be in range.
 */
package app.home

import com.simple.player.bean.TopList
import app.common.OnItemClickListener
import app.route.ArouterNavigator

class TopicClickListener(private val fragment: TopListFragment) : OnItemClickListener {

    override fun onItemClick(position: Int) {
        val bean: TopList = fragment.topList[position]
        ArouterNavigator.toSearchTag(bean.tId.toString(), bean.tName, false)
    }

}
