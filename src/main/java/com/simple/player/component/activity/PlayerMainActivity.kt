/*
 * The main screen connects its MainViewModel's LiveData streams to observers in initData, starts
 * the billboard, version, splash ad and user info fetches, and shows splash ads one dialog at a
 * time. Most observers are registered with observeForever, so they are not bound to the lifecycle
 * and onDestroy removes each of them by hand. apiError uses the lifecycle-bound observe instead
 * and needs no removal. initViewModel must run before initData, and initData before onDestroy,
 * because both later steps read lateinit fields set by the earlier ones.
 */
package com.simple.player.component.activity

import account.LoginState
import session.UserSession
import android.os.Bundle
import androidx.lifecycle.Observer
import callbacks.AdRequestHandler
import callbacks.ErrorObserver
import callbacks.ExitObserver
import callbacks.LastVersionObserver
import callbacks.MainObserver
import callbacks.RequestAdsTask
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.view.TextImageView
import com.simple.player.R
import com.simple.player.bean.BillboardBean
import com.simple.player.bean.ComplexToken
import com.simple.player.bean.LastVersionBean
import com.simple.player.bean.SplashAdBean
import com.simple.player.bean.UserInfoBean
import com.simple.player.http.ApiException
import delegate.ViewBindingDelegate
import app.dialog.SplashAdDialog
import observers.UserInfoObserver
import repository.BillboardRequest
import repository.BillboardResult
import repository.LastVersionRequest
import repository.LastVersionResult
import app.binding.PlayerMainBinding
import app.viewmodel.MainViewModel
import androidx.lifecycle.lifecycleScope
import coroutine.tryCatch

class PlayerMainActivity : MChatActivity() {
    private val binding: PlayerMainBinding by ViewBindingDelegate(
        PlayerMainBinding::class.java, this
    )
    /**
     * Set in initViewModel; every later method reads it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoViewModel: MainViewModel
    /**
     * These observer fields are assigned only in initData and read again in onDestroy to
     * unregister the same instances.
     */
    lateinit var liveDataExitObserver: Observer<Boolean>
    lateinit var liveDataLastVersionObserver: Observer<LastVersionBean>
    lateinit var liveDataNoticeObserver: Observer<BillboardBean>
    lateinit var liveDataTokenRefreshObserver: Observer<ComplexToken>
    lateinit var liveDataGetUserInfoObserver: Observer<UserInfoBean>
    lateinit var liveDataListAvailsObserver: Observer<List<SplashAdBean>>
    lateinit var adRequestHandler: suspend (ApiException) -> Unit

    /**
     * Position in splashAds of the next ad to show; only a dialog dismissal advances it, and
     * nothing here resets it.
     */
    var currentSplashIndex = 0
    /**
     * Starts empty, so showSplashAds shows nothing until a non-empty list is assigned.
     */
    var splashAds: List<SplashAdBean> = ArrayList()
    val tabViews: MutableList<TextImageView> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_player_main
    }

    override fun initView(bundle: Bundle?) {
    }

    override fun initViewModel() {
        // The !! throws at once if getViewModel returns null, instead of failing later at a
        // lateinit read.
        videoViewModel = getViewModel(MainViewModel::class.java)!!
    }

    override fun initData() {
        // Lifecycle-bound observer, which is why onDestroy does not remove it.
        videoViewModel.apiError.observe(this, ErrorObserver(this))
        liveDataExitObserver = ExitObserver
        videoViewModel.flag.observeForever(liveDataExitObserver)
        liveDataNoticeObserver = MainObserver(this, 1)
        videoViewModel.billboard.observeForever(liveDataNoticeObserver)
        liveDataLastVersionObserver = LastVersionObserver
        videoViewModel.lastVersion.observeForever(liveDataLastVersionObserver)
        liveDataListAvailsObserver = MainObserver(this, 0)
        videoViewModel.splashAdList.observeForever(liveDataListAvailsObserver)
        lifecycleScope.tryCatch(RequestAdsTask(this))
        liveDataTokenRefreshObserver = MainObserver(this, 2)
        videoViewModel.complexToken.observeForever(liveDataTokenRefreshObserver)
        // Must be assigned before requestAds below, which passes it to loadUserInfo.
        adRequestHandler = AdRequestHandler(null)
        liveDataGetUserInfoObserver = UserInfoObserver
        videoViewModel.userInfo.observeForever(liveDataGetUserInfoObserver)
        // Called after the userInfo observer is attached, so a loaded result has an observer to
        // reach.
        requestAds()
        // Fetch the billboard and post the result into its LiveData
        val billboardRepository = videoViewModel.repository
        val billboardLiveData = videoViewModel.billboard
        billboardRepository.launchRequest(
            BillboardRequest(billboardRepository, null),
            BillboardResult(billboardLiveData, null)
        )
        videoViewModel.loadSplashAds("AD_POPUP")
        // Fetch the latest version and post the result into its LiveData
        val versionRepository = videoViewModel.repository
        val lastVersionLiveData = videoViewModel.lastVersion
        versionRepository.launchRequest(
            LastVersionRequest(versionRepository, null),
            LastVersionResult(lastVersionLiveData, null)
        )
    }

    fun requestAds() {
        // User info is fetched only when a token exists but no user info is cached yet; with a
        // token present and userInfo already set, nothing is requested.
        if (LoginState.token.length > 0 && LoginState.userInfo == null) {
            videoViewModel.loadUserInfo(adRequestHandler)
        }
    }

    /**
     * Chains dialogs through the dismiss callback instead of a loop, so only one ad is on screen
     * at a time. With 3 ads, index 0 shows ad 0; each dismissal increments the index and recurses;
     * after the third dismissal the index equals 3 == size and the chain stops.
     */
    fun showSplashAds() {
        if (splashAds.isNotEmpty() && currentSplashIndex < splashAds.size) {
            val ad = splashAds[currentSplashIndex]
            val dialog = SplashAdDialog(ad)
            dialog.dismissListener = object : SplashAdDialog.DismissListener {

                override fun dismiss() {
                    currentSplashIndex++
                    showSplashAds()
                }

            }
            dialog.show(supportFragmentManager)
        }
    }


    /**
     * Does not call super, so Back never finishes the activity directly; the exit dialog takes
     * over.
     */
    override fun onBackPressed() {
        handleBackPressed()
    }

    /** Back on the main screen asks before leaving the app. */
    fun handleBackPressed() = showExitDialog()

    /**
     * Observers are removed before super.onDestroy; several were built with this activity, and
     * observeForever would otherwise keep them registered on the ViewModel's LiveData.
     */
    override fun onDestroy() {
        videoViewModel.billboard.removeObserver(liveDataNoticeObserver)
        videoViewModel.complexToken.removeObserver(liveDataTokenRefreshObserver)
        videoViewModel.userInfo.removeObserver(liveDataGetUserInfoObserver)
        videoViewModel.splashAdList.removeObserver(liveDataListAvailsObserver)
        videoViewModel.flag.removeObserver(liveDataExitObserver)
        videoViewModel.lastVersion.removeObserver(liveDataLastVersionObserver)
        super.onDestroy()
    }
}
