/*
 * Handles the share, like and focus child clicks of the video list. It stores the clicked data
 * index in selectedPosition before any view model call, so the fragment's result observers update
 * that row.
 */
package app.home

import android.view.View
import com.simple.player.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.dialog.VideoShareDialog

class VideoItemClickListener(private val fragment: VideoListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.adapter.data.isEmpty()) return
        fragment.selectedPosition = position
        val item = fragment.adapter.data[position]
        when(view.id){
            R.id.tiv_share -> {
                VideoShareDialog(item).showDialog(fragment.childFragmentManager)
            }
            R.id.tiv_like -> {
                // A missing vid or a null view model ends the click without a request.
                fragment.videoVm?.loadThumb(item.vid ?: return)
            }
            R.id.tv_focus -> {
                val userId = item.pubUser
                if(userId.isNullOrEmpty())return
                fragment.videoVm?.loadUserCheck(userId)
            }
        }
    }
}
