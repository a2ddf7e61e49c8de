/*
 * A base fragment shows a vertical list of room users through one GiftAdminAdapter, with an
 * image-and-text empty view. Subclasses supply the empty text. In observeData they subscribe to
 * their list in LiveRoomViewModel, then ask for it. While viewModel is null, nothing is observed
 * or loaded.
 */
package fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.live.adapter.GiftAdminAdapter
import com.live.lib.base.model.Admin
import com.live.lib.base.view.EmptyView
import com.live.lib.liveplus.R
import userprofile.LiveRoomViewModel

/** A list of users of the signed-in user's room, with an empty view saying [emptyText]. */
abstract class RoomUserListFragment(private val emptyText: String) : BaseFragment() {
    protected var viewModel: LiveRoomViewModel? = null
    protected val adapter = GiftAdminAdapter(mutableListOf(), 1)

    override fun getLayoutId(): Int = R.layout.live_fragment_room_list

    override fun initViewModel() {
        viewModel = getViewModel(LiveRoomViewModel::class.java)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rcv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RoomUserListFragment.adapter
        }
        // The adapter shows this view in place of rows while its list is empty.
        adapter.setEmptyView(EmptyView(view.context).apply {
            setImage(R.drawable.ic_empty_no_data_note)
            setText(emptyText)
        })
    }
}

/** The admins of the signed-in user's room. */
class RoomAdminListFragment : RoomUserListFragment("暂无管理员") {
    override fun observeData() {
        // Each answer replaces the adapter's whole list.
        viewModel?.adminListLive?.observe(viewLifecycleOwner) { adapter.setList(it.list) }
        viewModel?.loadRoomAdmins()
    }
}

/** The users shut out of the signed-in user's room. */
class RoomBlackListFragment : RoomUserListFragment("暂无黑名单") {
    override fun observeData() {
        // Black-list entries are mapped to Admin with only a name and an avatar, so the same admin
        // adapter can show them.
        viewModel?.blackListLive?.observe(viewLifecycleOwner) { bean ->
            adapter.setList(bean.list.map { Admin(it.name, it.avatar) })
        }
        viewModel?.loadRoomBlackList()
    }
}
