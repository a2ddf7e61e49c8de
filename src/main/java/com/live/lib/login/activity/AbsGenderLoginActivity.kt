package com.live.lib.login.activity

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.http.ApiException
import com.live.lib.base.model.AuditState
import app.route.LiveDispatcher
import userprofile.MChatViewModel

/**
 * Base of the login screens: shows request errors and closes the screen once the user info has arrived.
 */
abstract class AbsGenderLoginActivity : MChatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    protected var viewModel: MChatViewModel? = null

    /** Observes dispatchData forever from initObserver, so it is removed at destroy. */
    private val dispatcher = LiveDispatcher<AuditState>(this)

    /**
     * init ViewModel
     */
    override fun initViewModel() {
        viewModel = getViewModel(MChatViewModel::class.java)
    }

    /**
     * observe data change & dispatching
     */
    override fun initObserver() {
        // Each observer is attached only when both the view model and that LiveData are non-null.
        if (viewModel != null && viewModel!!.errorLiveData != null) {
            viewModel!!.errorLiveData!!.observe(this, Observer { t ->
                val apiException = t as ApiException
                dismissLoading()
                ToastUtils.showShort(apiException.errorMessage)
            })
        }
        if (viewModel != null && viewModel!!.dispatchData != null) {
            // Registered with observeForever, so dispatches are delivered whatever this screen's
            // lifecycle state is, until onDestroy removes it.
            viewModel!!.dispatchData!!.observeForever(dispatcher)
        }
        if (viewModel != null && viewModel!!.userBasicInfo != null) {
            // Any user info update, even null, ends loading, posts on "login_success_finish" and
            // then closes this screen.
            viewModel!!.userBasicInfo!!.observe(this, Observer {
                dismissLoading()
                LiveEventBus.get("login_success_finish", String::class.java).post("")
                finish()
            })
        }
    }

    override fun onDestroy() {
        viewModel?.dispatchData?.removeObserver(dispatcher)
        super.onDestroy()
    }

    /** Shows or hides the screen's title bar (the view with id title_bar), if its layout has one. */
    fun showTitleBar(show: Boolean) {
        findViewById<View>(com.live.lib.liveplus.R.id.title_bar)?.isVisible = show
    }
}
