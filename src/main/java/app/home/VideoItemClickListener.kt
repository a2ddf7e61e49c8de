package app.home

import android.view.View
import com.simple.player.R
import h4.g_2
import k4.a_2
import app.dialog.VideoShareDialog

class VideoItemClickListener(private val fragment: VideoListFragment) : a_2 {
    override fun d(adapter: g_2<*,*>, view: View, position: Int) {
        // Returns before indexing an empty list. selectedPosition is set first so the fragment's
        // result observers know which row to update.
        if (fragment.adapter.c.isEmpty()) return
        fragment.selectedPosition = position
        val item = fragment.adapter.c[position]
        when(view.id){
            R.id.tiv_share -> {
                VideoShareDialog(item).showDialog(fragment.childFragmentManager)
            }
            // Like clicks do nothing here.
            R.id.tiv_like -> {
            }
            R.id.tv_focus -> {
                val userId = item.pubUser
                // The follow check needs a publisher id. Null or empty ids are ignored.
                if(userId.isNullOrEmpty())return
                fragment.videoVm?.loadUserCheck(userId)
            }
        }
    }
}
