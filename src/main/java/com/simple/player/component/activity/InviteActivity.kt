/*
 * Shows the user's invite code and the app name, and offers buttons to save an invite picture,
 * copy an invite link and open the invite history. observeData posts a request for invite info.
 * Each time the info arrives, it starts a save coroutine on lifecycleScope and writes the code
 * into tvCode. The copy-link button reads the code back from tvCode, so the link always matches
 * whatever that view shows at the moment.
 */
package com.simple.player.component.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.player.glue.MultiCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.simple.player.R
import com.simple.player.databinding.ActivityInviteBinding
import com.simple.player.http.ApiException
import com.simple.player.utils.H5
import app.route.ArouterNavigator
import ui.CopyInviteCodeAction
import ui.InviteSaveCoroutine
import ui.SaveCompletion
import ui.SavePicAction
import viewbinding.ViewBindingDelegate
import app.viewmodel.MainViewModel
import ext.onClick
import coroutine.tryCatch

@Route(path = "/player/invite")
class InviteActivity : MChatActivity() {

    val binding by ViewBindingDelegate(ActivityInviteBinding::class.java, this)
    private lateinit var videoVM: MainViewModel

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // The title bar may be absent; when it is present, its right-hand text gets the copy-code
        // action.
        initTitleBar(binding)?.binding?.tvRight?.setOnClickListener(CopyInviteCodeAction)
        binding.tvAppName.text = "${com.blankj.utilcode.util.AppUtils.getAppName()}APP"
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MultiCallback(this))

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)!!
    }

    override fun observeData() {
        // The cast requires every posted error to be an ApiException; any other type makes it
        // throw.
        videoVM.errorLiveData.observe(this) { hideLoading(); ToastUtils.showShort((it as ApiException).errorMessage) }

        videoVM.inviteInfo.observe(this) { info ->
            lifecycleScope.tryCatch(
                    SavePicAction(info, null),
                    InviteSaveCoroutine(this, null),
                    SaveCompletion(null)
            )
            // The code is shown after the save coroutine is launched, on every emission of
            // inviteInfo.
            binding.tvCode.text = info.inviteCode.toString()
        }
        videoVM.loadInviteInfo()
    }

    override fun bindClickListeners() {
        onClick(binding.tvSavePic, binding.tvCopyUrl, binding.tvGoto) {
            when (it) {
                // Asks for the write-storage permission; the grant result goes to the
                // MultiCallback registered above.
                binding.tvSavePic -> permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), null)
                binding.tvCopyUrl -> {
                    // The link is the invite URL prefix followed by the code text currently shown.
                    com.blankj.utilcode.util.ClipboardUtils.copyText("${H5.inviteUrlPrefix}${binding.tvCode.text}")
                    ToastUtils.showShort("已复制")
                }
                // Opens the invite history screen by its route path.
                binding.tvGoto -> ArouterNavigator.navigate("/player/invite_history")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite
    }
}
