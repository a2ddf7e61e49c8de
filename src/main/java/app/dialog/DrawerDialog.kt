/*
 * Shows a full-height side drawer at the start edge, holding a list with a header view and two
 * login-related buttons. onViewCreated wires the list, the header (whose taps go to
 * DrawerHeaderClickListener) and the button visibility. initClick sends both buttons to the
 * password login screen with different flags before closing. The view model is used only to toast
 * API errors.
 */
package app.dialog

import account.LoginState
import ext.setVisible
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import com.simple.player.bean.DrawerBean
import com.simple.player.http.ApiException
import com.simple.player.view.DrawerHeaderView
import app.binding.DrawerDialogBinding
import app.live.adapter.DrawerRankAdapter
import app.route.ArouterNavigator
import app.viewmodel.MainViewModel
import clicks.ClickHandler
import ext.onClick
import base.BaseDialogFragment
import session.UserSession
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils

class DrawerDialog : BaseDialogFragment() {

    private lateinit var binding: DrawerDialogBinding
    private lateinit var videoVM: MainViewModel
    /**
     * Created empty; onViewCreated fills it with the single menu entry.
     */
    val adapter = DrawerRankAdapter(arrayListOf(), 2)
    private var header: DrawerHeaderView? = null

    init {
        // Sets up the window: dimmed, 200 dp wide, full height, anchored to the start edge.
        dimAmount = true
        width = SizeUtils.dp2px(200f)
        fullHeight = true
        gravity = Gravity.START
    }

    override fun getLayoutId(): Int = R.layout.dialog_drawer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DrawerDialogBinding.bind(view)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@DrawerDialog.adapter
        }
        adapter.setOnItemClickListener(ClickHandler(this))

        // The header's callbacks call back into this dialog's logoutAndDismiss and dismissDialog.
        header = DrawerHeaderView(hostContext).apply {
            setListener(DrawerHeaderClickListener(this@DrawerDialog))
        }
        // header is non-null here because it was assigned just above.
        adapter.addHeaderView(header!!)

        // The list holds one entry, the member center with id "0", shown under the header.
        val data = arrayListOf<Any>(
            DrawerBean("0", R.drawable.ic_drawer_vip, "会员中心"),
        )
        adapter.setNewInstance(data)

        // Read once at creation from UserSession; a later login or logout does not update these
        // buttons while the drawer is open.
        binding.tvExit.isVisible = UserSession.userInfo != null
        binding.tvLogin.isVisible = UserSession.userInfo != null
    }

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)
    }

    override fun observeData() {
        videoVM.errorLiveData.observe(
            this,
            DrawerErrorObserver()
        )
    }

    override fun initClick() {
        onClick(
            binding.tvLogin,
            binding.tvExit,
            delay = 250,
        ) { view ->
            when (view) {
                // This button runs logoutAndDismiss, which opens the password login with exit false.
                binding.tvLogin -> {
                    logoutAndDismiss()
                }

                // This button opens the password login with exit true before closing.
                binding.tvExit -> {
                    ArouterNavigator.openPasswordLogin(true)

                    dismissDialog()
                }
            }
        }
    }

    override fun dismissDialog() {
        super.dismissDialog()
    }

    /**
     * Opens password login with false and closes through the base class directly, without this
     * class's override. It is called by tvLogin and by the header when LoginState has no user.
     */
    fun logoutAndDismiss() {
        ArouterNavigator.openPasswordLogin(false)

        super.dismissDialog()
    }

    /**
     * Each value must be an ApiException, or the cast throws ClassCastException; its message is
     * toasted.
     */
    class DrawerErrorObserver<T> : Observer<T> {
        override fun onChanged(error: T) {
            error as ApiException

            ToastUtils.showShort(error.errorMessage)
        }
    }

    companion object {
        const val EMPTY_MODE = 0
    }
}
