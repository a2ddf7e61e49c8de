/*
 * Observers and suspend blocks behind the main screen: error display, popup ads, the billboard,
 * the version check and the token cycle. At start, RequestAdsTask trades the refresh token for a
 * new pair. MainObserver type 2 then stores the pair and requests again, and AdRequestHandler
 * clears an expired token only if no refresh has replaced it.
 */
package callbacks

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import app.dialog.BillboardDialog
import com.live.lib.base.core.ApiUtils
import com.live.lib.base.http.ApiService
import com.live.lib.base.http.ParamUtils
import com.simple.player.bean.BillboardBean
import com.simple.player.bean.ComplexToken
import com.simple.player.bean.LastVersionBean
import com.simple.player.bean.SplashAdBean
import com.simple.player.component.activity.PlayerMainActivity
import com.simple.player.http.ApiException
import ext.openUrl
import session.UserSession

/** An API error on the main screen: the loading state ends and the message is shown. */
class ErrorObserver(private val activity: PlayerMainActivity) : Observer<ApiException> {
    /**
     * The loading state ends before the message is shown.
     */
    override fun onChanged(value: ApiException) {
        activity.hideLoading()
        ToastUtils.showShort(value.errorMessage)
    }
}

/** The main screen's data: 0 the popup ads (shown one after another), 1 the billboard, 2 a refreshed token. */
class MainObserver<T>(private val activity: PlayerMainActivity, private val type: Int) : Observer<T> {
    /**
     * The type decides the cast, so each instance must observe the matching LiveData.
     */
    override fun onChanged(value: T) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                activity.splashAds = value as List<SplashAdBean>
                // The index is reset so the ads show from the first one.
                activity.currentSplashIndex = 0
                activity.showSplashAds()
            }
            1 -> {
                val billboard = value as BillboardBean
                // A null or empty billboard shows nothing.
                if (billboard.content.isNullOrEmpty()) return
                BillboardDialog(billboard).show(activity.supportFragmentManager)
            }
            2 -> {
                val token = value as ComplexToken
                UserSession.complexToken = token
                UserSession.token = token.accessToken
                UserSession.refreshToken = token.refreshToken
                // The new pair is persisted at once.
                UserSession.save()
                // A user that failed to load with the expired token loads with the new one, under a
                // handler that knows the new token (the old one ignores its late 4001 only).
                activity.adRequestHandler = AdRequestHandler(null)
                activity.requestAds()
            }
        }
    }
}

/** Offers the latest version when it is newer than this app; a forced update cannot be put off. */
object LastVersionObserver : Observer<LastVersionBean> {
    override fun onChanged(value: LastVersionBean) {
        // A missing or non-numeric code counts as 0, so no dialog shows; code 105 against an
        // installed 104 shows it.
        if ((value.versionCode.toIntOrNull() ?: 0) <= AppUtils.getAppVersionCode()) return
        // The dialog goes on whatever activity is on top; with none, nothing shows.
        val activity = ActivityUtils.getTopActivity() ?: return
        // A forced update has no dismiss button and cannot be cancelled with back or an outside
        // tap.
        AlertDialog.Builder(activity)
            .setTitle("发现新版本 ${value.versionName}")
            .setMessage(value.content)
            .setCancelable(!value.isForce)
            .setPositiveButton("立即更新") { _, _ -> activity.openUrl(value.downloadUrl) }
            .apply { if (!value.isForce) setNegativeButton("以后再说", null) }
            .show()
    }
}

/** Loading the user at start failed: an expired token is dropped from the session, unless a refresh renewed it meanwhile. */
class AdRequestHandler(c: Any?) : suspend (ApiException) -> Unit {
    /**
     * The token at construction time, compared later to see whether a refresh has replaced it.
     */
    private val token = UserSession.token

    override suspend fun invoke(e: ApiException) {
        // Only code 4001 with an unchanged token clears the session's tokens.
        if (e.errorCode != 4001 || UserSession.token != token) return
        UserSession.token = ""
        UserSession.refreshToken = ""
        UserSession.complexToken = null
        UserSession.save()
    }
}

/** The start-up token refresh: a kept refresh token is traded for a new pair, posted into complexToken. */
class RequestAdsTask(private val activity: PlayerMainActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        // Without a kept refresh token, no request is made.
        if (UserSession.refreshToken.isEmpty()) return
        val bean = ApiUtils.create<ApiService>().refreshToken(ParamUtils.buildParam(mapOf("refreshToken" to UserSession.refreshToken)))
        // A response without a token posts nothing.
        bean.complexToken?.let { activity.videoViewModel.complexToken.value = it }
    }
}

typealias ExitObserver = login.ExitObserver
