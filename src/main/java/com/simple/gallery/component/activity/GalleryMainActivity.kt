/*
 * Hosts the main screen: five fragments sit in a ViewPager2 that only the bottom tab views can
 * switch, and each switch also swaps the tab icons. observeData reads avVm, so initViewModel must
 * run before it. It routes event-bus keys to page-opening observers, shows view-model errors as
 * toasts, and requests app configs that feed the update check. It keeps a forever observer on the
 * temporary-user LiveData, which onDestroy removes, and onResume asks for a temporary user while
 * no token exists.
 */
package com.simple.gallery.component.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.model.TempUserBean
import com.simple.gallery.R
import com.simple.gallery.databinding.ActivityGalleryMainBinding
import config.FetchAppConfigs
import config.PostAppConfigs
import com.jeremyliao.liveeventbus.LiveEventBus
import extensions.horizontalInit
import viewmodel.GalleryViewModel
import app.home.MeFragment
import app.home.TopListFragment
import live.LiveFragment
import login.TempLoginObserver
import media.MessageFragment
import media.PlayerFragment
import userprofile.LiveRoomViewModel
import session.UserSession
import viewbinding.ViewBindingDelegate
import ext.onClick

class GalleryMainActivity : MChatActivity() {

    private val binding by ViewBindingDelegate(ActivityGalleryMainBinding::class.java, this)
    /**
     * The order fixes the page indices used by initClick and updateTabIcons: 0 top list, 1 live, 2
     * player, 3 message, 4 me.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    lateinit var avVm: LiveRoomViewModel
    lateinit var liveDataTempLoginObserver: Observer<TempUserBean>

    override fun getLayoutId(): Int = R.layout.activity_gallery_main

    override fun initView(savedInstanceState: Bundle?) {
        with(fragments) {
            add(TopListFragment())
            add(LiveFragment())
            add(PlayerFragment())
            add(MessageFragment())
            add(MeFragment())
        }
        binding.vp2.horizontalInit(this, fragments)
        // The limit equals the page count, so every page stays retained and switching tabs does
        // not recreate fragments.
        binding.vp2.offscreenPageLimit = fragments.size
        // Swiping is off, so only tab clicks change the page, and those clicks always update the
        // icons to match.
        binding.vp2.isUserInputEnabled = false
        // The pager starts at item 0, so the home icon is marked checked to match.
        updateTabIcons(0)
    }

    override fun initViewModel() {
        // The instance is not stored; the !! throws if getViewModel returns null.
        getViewModel(GalleryViewModel::class.java)!!
        // avVm is lateinit and is read in observeData, onDestroy and onResume; any read before
        // this assignment throws UninitializedPropertyAccessException.
        avVm = getViewModel(LiveRoomViewModel::class.java)!!
    }

    override fun observeData() {
        // Key-to-route mapping: open_gallery_community_page goes to HomeNavObserver
        // (/gallery/home), while open_gallery_community1_page goes to CommunityNavObserver
        // (/gallery/community).
        LiveEventBus.get("open_gallery_community_page", String::class.java)
            .observe(this, HomeNavObserver())
        LiveEventBus.get("open_gallery_community1_page", String::class.java)
            .observe(this, CommunityNavObserver())
        LiveEventBus.get("open_vip_page", String::class.java)
            .observe(this, VipPageObserver())
        // Any view-model error closes an open loading dialog and toasts the error's message.
        avVm.errorData.observe(this, Observer {
            dismissDialog()
            ToastUtils.showShort(it.errorMessage)
        })
        avVm.appConfigsLive.observe(this, AppUpdateObserver())
        val repository = avVm.repo
        // Fetched configs are posted into avVm.appConfigsLive, where AppUpdateObserver reacts to them.
        // No loading dialog is shown for this request.
        repository.launchRequest(
            FetchAppConfigs(repository, null),
            PostAppConfigs(avVm.appConfigsLive, null),
        )
        // TempLoginObserver is assigned without a constructor call, and the field keeps this exact
        // instance so onDestroy can remove it.
        liveDataTempLoginObserver = TempLoginObserver
        // observeForever ignores the activity lifecycle, so this registration lasts until the
        // explicit removal in onDestroy.
        avVm.tempUserLive.observeForever(liveDataTempLoginObserver)
    }

    override fun initClick() {
        onClick(
            binding.tivHome,
            binding.tivMe,
            binding.tivLive,
            binding.tivPlayer,
            binding.tivMsg,
            delay = 250L
        ) {
            when (binding.vp2.currentItem) {
                else -> {}
            }
            // Each tab sets icons and page to the same index without smooth scrolling; Me maps to
            // 4 and Msg to 3, following the fragment list order.
            when (it) {
                binding.tivHome -> {
                    updateTabIcons(0)
                    binding.vp2.setCurrentItem(0, false)
                }
                binding.tivLive -> {
                    updateTabIcons(1)
                    binding.vp2.setCurrentItem(1, false)
                }
                binding.tivPlayer -> {
                    updateTabIcons(2)
                    binding.vp2.setCurrentItem(2, false)
                }
                binding.tivMe -> {
                    updateTabIcons(4)
                    binding.vp2.setCurrentItem(4, false)
                }
                binding.tivMsg -> {
                    updateTabIcons(3)
                    binding.vp2.setCurrentItem(3, false)
                }
            }
        }
    }

    /**
     * Sets exactly one tab to its check drawable and the other four to uncheck; a position outside
     * 0..4 changes no icon.
     */
    private fun updateTabIcons(position: Int) {
        when (position) {
            0 -> {
                binding.tivHome.iconImageView.setImageResource(R.drawable.ic_tab_home_check)
                binding.tivMe.iconImageView.setImageResource(R.drawable.ic_tab_me_uncheck)
                binding.tivLive.iconImageView.setImageResource(R.drawable.ic_tab_live_uncheck)
                binding.tivPlayer.iconImageView.setImageResource(R.drawable.ic_tab_dynamic_uncheck)
                binding.tivMsg.iconImageView.setImageResource(R.drawable.icon_tab_message_uncheck)
            }

            1 -> {
                binding.tivHome.iconImageView.setImageResource(R.drawable.ic_tab_home_uncheck)
                binding.tivMe.iconImageView.setImageResource(R.drawable.ic_tab_me_uncheck)
                binding.tivLive.iconImageView.setImageResource(R.drawable.ic_tab_live_check)
                binding.tivPlayer.iconImageView.setImageResource(R.drawable.ic_tab_dynamic_uncheck)
                binding.tivMsg.iconImageView.setImageResource(R.drawable.icon_tab_message_uncheck)
            }

            2 -> {
                binding.tivHome.iconImageView.setImageResource(R.drawable.ic_tab_home_uncheck)
                binding.tivMe.iconImageView.setImageResource(R.drawable.ic_tab_me_uncheck)
                binding.tivLive.iconImageView.setImageResource(R.drawable.ic_tab_live_uncheck)
                binding.tivPlayer.iconImageView.setImageResource(R.drawable.ic_tab_dynamic_check)
                binding.tivMsg.iconImageView.setImageResource(R.drawable.icon_tab_message_uncheck)
            }

            3 -> {
                binding.tivHome.iconImageView.setImageResource(R.drawable.ic_tab_home_uncheck)
                binding.tivMe.iconImageView.setImageResource(R.drawable.ic_tab_me_uncheck)
                binding.tivLive.iconImageView.setImageResource(R.drawable.ic_tab_live_uncheck)
                binding.tivPlayer.iconImageView.setImageResource(R.drawable.ic_tab_dynamic_uncheck)
                binding.tivMsg.iconImageView.setImageResource(R.drawable.icon_tab_message_check)
            }

            4 -> {
                binding.tivHome.iconImageView.setImageResource(R.drawable.ic_tab_home_uncheck)
                binding.tivMe.iconImageView.setImageResource(R.drawable.ic_tab_me_check)
                binding.tivLive.iconImageView.setImageResource(R.drawable.ic_tab_live_uncheck)
                binding.tivPlayer.iconImageView.setImageResource(R.drawable.ic_tab_dynamic_uncheck)
                binding.tivMsg.iconImageView.setImageResource(R.drawable.icon_tab_message_uncheck)
            }
        }
    }

    /**
     * super is not called, so the default back handling does not run here; only showExitDialog
     * runs.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this removal, the forever observer would stay registered on tempUserLive after
        // the activity is destroyed.
        avVm.tempUserLive.removeObserver(liveDataTempLoginObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume until a token exists, so tempUser may be called more than once.
        if (UserSession.token.isEmpty()) {
            avVm.tempUser()
        }
    }
}
