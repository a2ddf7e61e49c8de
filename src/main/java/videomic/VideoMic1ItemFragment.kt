/*
 * initView reads the binding made in onCreateView and looks the room up. It fills the cover, owner
 * and top-right panels, and wires their callbacks to a LiveRoomViewModel of the fragment's own. It
 * keeps the pull URL for onResume to give the player once, and onDestroyView releases the binding.
 */
package videomic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.viewbinding.LiveActivityVideoMic1Binding
import coil.load
import liveindex.LiveIndexViewModel
import com.blankj.utilcode.util.GsonUtils
import com.live.lib.base.model.LivePublicScreenProviderMultiEntity
import com.live.lib.base.model.LiveTxtItemEntity
import com.live.lib.liveplus.view.HomeownerInfoView
import com.live.lib.liveplus.view.RightTopMoreView
import com.live.lib.liveplus.view.SendMsgView
import session.UserSession
import userprofile.LiveRoomViewModel

/**
 * One live room of the room pages: the room at the "position" argument of the list the screen
 * shares in its LiveIndexViewModel. It shows the room's owner and cover; its stream starts when the
 * page is first shown and pauses while it is not.
 */
class VideoMic1ItemFragment : BaseFragment() {
    private var binding: LiveActivityVideoMic1Binding? = null
    /**
     * Set in initView and used up by the first onResume; null means there is no stream to start.
     */
    private var streamUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View =
        LiveActivityVideoMic1Binding.inflate(inflater).also { binding = it }.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // With no arguments or no position key this is 0, the first room.
        val position = arguments?.getInt("position") ?: 0
        // If the shared list is not loaded or the position is past its end, the page stays blank
        // and gets no listeners.
        val room = ViewModelProvider(requireActivity())[LiveIndexViewModel::class.java]
            .indexLiveData.value?.getOrNull(position) ?: return
        binding.ivBg.load(room.cover)
        binding.homeownerInfo.setData(room.anchorId, room.avatar, room.name, false, room.roomCnt)
        binding.rightTopMore.setRoomCnt(room.roomCnt)
        viewLifecycleOwner.lifecycle.addObserver(binding.player)
        viewLifecycleOwner.lifecycle.addObserver(binding.streamer)
        // An empty URL counts as none, so onResume starts nothing.
        streamUrl = room.pullUrl?.takeIf { it.isNotEmpty() }
        val vm = ViewModelProvider(this)[LiveRoomViewModel::class.java]
        vm.onlinePagingLive.observe(viewLifecycleOwner) { binding.rightTopMore.setData(it.data, room.roomCnt) }
        vm.followUserLive.observe(viewLifecycleOwner) {
            // The owner panel is set again in full with the new follow flag; initView first shows
            // the owner as not followed.
            binding.homeownerInfo.setData(room.anchorId, room.avatar, room.name, it.isFollow, room.roomCnt)
        }
        binding.homeownerInfo.setListener(object : HomeownerInfoView.HomeownerListener {
            override fun onAvatarClick() {}
            override fun onHotClick() {}
            override fun onFocusClick() = vm.attentionInstance(room.anchorId.toString())
        })
        // The panel's close leaves the room; its other views have nothing to open here.
        binding.rightTopMore.setListener(object : RightTopMoreView.RightTopMoreListener {
            override fun onOnlineCountClick() {}
            override fun onConnectCardClick() {}
            override fun onRecommendClick() {}
            override fun close() = requireActivity().finish()
        })
        binding.customTxt.setListener(object : SendMsgView.SendMsgListener {
            // The message is only added to this page's public screen, as JSON of a
            // LiveTxtItemEntity under the session's name; null text becomes an empty string.
            override fun onSendMessage(et: String?, isPublic: Boolean) = binding.customPublicScreen.addMessage(
                LivePublicScreenProviderMultiEntity(LivePublicScreenProviderMultiEntity.TXT_TYPE,
                    GsonUtils.toJson(LiveTxtItemEntity(UserSession.name, et ?: ""))))
        })
        vm.onlineRankUser(room.chName ?: "")
    }

    override fun onResume() {
        super.onResume()
        streamUrl?.let { binding?.player?.setData(it) }
        // Cleared after the first use, so returning to the page does not call setData again; the
        // clearing also runs when the binding is gone.
        streamUrl = null
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
