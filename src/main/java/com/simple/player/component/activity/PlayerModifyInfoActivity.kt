/*
 * The profile editing screen shows the cached user name and avatar, and sends avatar taps through
 * a storage permission request. The exit button opens password login. Three ModifyInfoObserver
 * instances, each given this activity and a distinct integer, react to user info, bind results and
 * media credentials. Those three are registered with observeForever and removed in onDestroy. API
 * errors hide the loading view and show a toast. loadAvatar shows the local file at avatarPath, so
 * that path has to be set before it is called.
 */
package com.simple.player.component.activity

import account.LoginState
import session.UserSession
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import callbacks.ModifyInfoObserver
import app.click.DispatchingClickListener
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.simple.player.R
import com.simple.player.bean.MediaCredentialBean
import com.simple.player.bean.UserInfoBean
import com.simple.player.http.ApiException
import delegate.ViewBindingDelegate
import ext.onClick
import app.route.ArouterNavigator
import permission.StoragePermissionCallback
import java.io.File
import userprofile.ModifyUserInfoViewModel
import app.binding.ModifyInfoBinding
import app.viewmodel.MainViewModel

@Route(path = "/player/modify_info")
class PlayerModifyInfoActivity : MChatActivity() {
    val binding by ViewBindingDelegate(ModifyInfoBinding::class.java,this)
    lateinit var videoViewModel: MainViewModel
    lateinit var liveDataGetUserInfoObserver: Observer<UserInfoBean>
    lateinit var liveDataUserUpdateObserver: Observer<Boolean>
    lateinit var liveDataMediaCredentialObserver: Observer<MediaCredentialBean>

    /**
     * Exposed as a plain field for Java callers; loadAvatar reads it as a local file path.
     */
    @JvmField
    var avatarPath: String = ""
    /**
     * Registered in a property initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED; the granted or denied result goes to
     * StoragePermissionCallback.
     */
    val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), StoragePermissionCallback(this)
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_player_modify_info
    }

    override fun initView(bundle: Bundle?) {
        // initTitleBar may return null, and the safe calls then skip attaching the right-button
        // listener.
        initTitleBar(binding)?.binding?.tvRight?.setOnClickListener(DispatchingClickListener(this))
        if (LoginState.userInfo != null) {
            // The !! is covered by the null check above, since it reads the same UserSession value.
            binding.nameEdit.setText(LoginState.userInfo!!.userName)
            // The placeholder stays visible while the image loads.
            binding.civAvatar.load(
                UserSession.userInfo?.avatar
            ) { placeholder(R.drawable.ic_drawer_cover) }
        }
    }

    override fun initViewModel() {
        videoViewModel = getViewModel(MainViewModel::class.java)!!
        getViewModel(ModifyUserInfoViewModel::class.java)!!
    }

    override fun initData() {
        // Lifecycle-bound, so unlike the observeForever observers below it needs no removal in
        // onDestroy.
        videoViewModel.apiError.observe(this, object : Observer<ApiException> {
            override fun onChanged(serverException: ApiException) {
                hideLoading()
                ToastUtils.showShort(serverException.errorMessage)
            }
        })
        liveDataUserUpdateObserver = ModifyInfoObserver(this, 1)
        videoViewModel.bindResult.observeForever(liveDataUserUpdateObserver)
        liveDataGetUserInfoObserver = ModifyInfoObserver(this, 0)
        videoViewModel.userInfo.observeForever(liveDataGetUserInfoObserver)
        liveDataMediaCredentialObserver = ModifyInfoObserver(this, 2)
        videoViewModel.mediaCredential.observeForever(liveDataMediaCredentialObserver)

    }

    override fun initListener() {
        // One click handler serves both views and tells them apart by reference identity.
        onClick(binding.civAvatar, binding.tvExit) { view ->
            if (view === binding.civAvatar) {
                storagePermissionLauncher.launch(
                    arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                )
            } else if (view === binding.tvExit) {
                ArouterNavigator.openPasswordLogin(true)
            }
        }
    }

    /**
     * Loads whatever path avatarPath holds when called and ends any loading indicator first.
     */
    fun loadAvatar() {
        hideLoading()
        binding.civAvatar.load(
            File(
                avatarPath
            )
        )
    }

    /**
     * Removes the three observeForever registrations before super.onDestroy, since they were built
     * with this activity and are not lifecycle-bound.
     */
    override fun onDestroy() {
        videoViewModel.userInfo.removeObserver(liveDataGetUserInfoObserver)
        videoViewModel.bindResult.removeObserver(liveDataUserUpdateObserver)
        videoViewModel.mediaCredential.removeObserver(liveDataMediaCredentialObserver)
        super.onDestroy()
    }
}
