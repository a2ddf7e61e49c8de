/*
 * Lets a user edit their avatar and name by loading basic user info into the form and showing API
 * errors as toasts. Avatar taps go to a storage permission request, and the save button goes to
 * SaveClickListener. A loading indicator is shown before the info request and hidden by whichever
 * of the two observers fires.
 */
package com.live.lib.liveplus.activity

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import coil.load

import com.alibaba.android.arouter.facade.annotation.Route
import com.live.lib.base.base.MChatActivity
import com.live.lib.liveplus.R
import com.live.lib.liveplus.databinding.ActivityModifyInfoBinding

import callback.AvatarPermissionCallback
import listener.SaveClickListener
import com.blankj.utilcode.util.ColorUtils
import viewbinding.ViewBindingDelegate
import userprofile.ModifyUserInfoViewModel
import ext.onClick
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils

@Route(path = "/tourists/modify_info")
class TouristsModifyInfoActivity: MChatActivity() {
  override fun getLayoutId(): Int = R.layout.activity_modify_info
  val binding: ActivityModifyInfoBinding by ViewBindingDelegate(ActivityModifyInfoBinding::class.java, this)
  @JvmField
  var viewModel: ModifyUserInfoViewModel? = null
  override fun initView(savedInstanceState: Bundle?) {
    // The block runs only when setupTitleBar returns non-null; it turns tvRight into a visible
    // save button.
    setupTitleBar(binding)?.apply {
      binding.tvRight.text = "保存"
      binding.tvRight.setTextColor(ColorUtils.getColor(R.color.color_ffff5969))
      (binding.tvRight.layoutParams as RelativeLayout.LayoutParams).marginEnd = SizeUtils.dp2px(16f)
      binding.tvRight.isVisible = true
      binding.tvRight.setOnClickListener(SaveClickListener(this@TouristsModifyInfoActivity))
    }
  }

  override fun initViewModel() {
    viewModel = createViewModel(
      ModifyUserInfoViewModel::class.java
    )
  }

  override fun observeData() {
    viewModel?.errorLiveData?.observe(this) {
      dismissLoading()
      // Null and empty messages are dropped, so an error without text only hides the loading
      // indicator.
      fun String?.toastShort() {
        val msg = this ?: ""
        if (!TextUtils.isEmpty(msg)) {
          Toast.makeText(this@TouristsModifyInfoActivity.applicationContext, msg, Toast.LENGTH_SHORT).show()
        }
      }
      it.errorMessage.toastShort()
    }
    viewModel?.userInfoLive?.observe(this) {
      dismissLoading()
      val avatar = it.avatar
      binding.civAvatar.load(avatar) {

        // Gender 1 gets the boy drawable; any other value, including 0, gets the girl drawable,
        // both while loading and when loading fails.
        placeholder(if (it.gender == 1) R.drawable.icon_avatar_boy else R.drawable.icon_avatar_girl)
        error(if (it.gender == 1) R.drawable.icon_avatar_boy else R.drawable.icon_avatar_girl)
      }
      binding.etName.setText(it.name?:"")
    }
    showLoading()
    viewModel?.apply {
      // userInfoLive is passed in as the target, and its observer above is already registered.
      repo.getUserBasicInfo("", userInfoLive)
    }
  }

  /**
   * Registered as a field initializer, so it exists before the activity starts, as
   * registerForActivityResult requires; the result goes to AvatarPermissionCallback.
   */
  private val permissionLauncher: ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), AvatarPermissionCallback(this))

  override fun setClickListeners() {
    onClick(binding.civAvatar) {
      when {
        it == binding.civAvatar -> {
          permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }

      }
    }
  }

}
