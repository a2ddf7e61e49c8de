/*
 * Base for vertically paging, full-screen room activities. Subclasses supply the adapter, and this
 * class wires up the ViewPager2, error toasts, soft keyboard listening, and the keep-screen-on and
 * secure window flags. initView builds the pager before registering the keyboard listener, which
 * onDestroy unregisters before shared resources are released.
 */
package com.live.lib.liveplus.activity

import android.view.WindowManager
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.KeyboardUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.http.ApiException
import com.live.lib.liveplus.R
import com.live.lib.liveplus.databinding.LiveActivityVideoMic1RootBinding

import cleanup.ResourceReleaser
import liveindex.KeyboardChangeListener
import viewbinding.ViewBindingDelegate
import userprofile.LiveRoomViewModel

import java.lang.ref.WeakReference

abstract class VideoMic1Activity : MChatActivity() {
  override fun getLayoutId(): Int = R.layout.live_activity_video_mic1_root
  val binding: LiveActivityVideoMic1RootBinding by ViewBindingDelegate(LiveActivityVideoMic1RootBinding::class.java, this)
  var viewModel: LiveRoomViewModel? = null

  /**
   * Assumes every value is an ApiException, so the cast throws for any other type. Null or empty
   * messages show no toast.
   */
  class ErrorObserver<T>(private val activity: VideoMic1Activity) : Observer<T> {
    override fun onChanged(value: T) {
      (value as ApiException).let {
        fun String?.toastShort() {
          val msg = this ?: ""
          if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show()
          }
        }
        it.errorMessage.toastShort()
      }
    }
  }

  /**
   * Set only by setupViewPager; reading it earlier throws.
   */
  lateinit var fgStateAdapter:FragmentStateAdapter
  override fun initView(savedInstanceState: Bundle?) {
    setupViewPager()
    val observer = KeyboardChangeListener(WeakReference(this))

    KeyboardUtils.registerSoftInputChangedListener(window, observer)
  }

  override fun initViewModel() {
    viewModel = createViewModel(
      LiveRoomViewModel::class.java
    )
  }

  override fun observeData() {
    viewModel?.errorLiveData?.observe(this,
      ErrorObserver(this)
    )
  }

  abstract fun createAdapter(): FragmentStateAdapter
  /**
   * Subclasses that override this must call super first, since it creates fgStateAdapter and
   * attaches it.
   */
  open fun setupViewPager() {
    //设置垂直滑动
    binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
    fgStateAdapter = createAdapter()
    binding.viewPager.adapter = fgStateAdapter
    // ViewPager2's first child is its internal RecyclerView. Turning off prefetch and the view
    // cache keeps pages from being prepared ahead or retained in the cache.
    val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
    (recyclerView.layoutManager).let {
      val llManager = it!!
      llManager.isItemPrefetchEnabled = false
    }
    (binding.viewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(0)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    //禁止长截屏
    window.setFlags(
      WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
    );
  }

  override fun onDestroy() {
    // Unregistered before super.onDestroy, matching the registration in initView.
    KeyboardUtils.unregisterSoftInputChangedListener(window)
    super.onDestroy()
    ResourceReleaser.release()

  }
}
