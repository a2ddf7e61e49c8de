package fragment

import android.os.Bundle
import app.base.BaseFragment
import com.simple.player.R

/** A publisher's video page (minimal: the "home" helper owns the full page); [newInstance] keeps its arguments. */
class TopicVideoFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_topic_video

    companion object {
        /** The page of [type] ("5" published, "6" liked) for publisher [userCode]. */
        fun newInstance(type: String, userCode: String) = TopicVideoFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
                putString("userCode", userCode)
            }
        }
    }
}
