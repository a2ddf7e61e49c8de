/*
 * Shows one game's details and lets the user buy and download its APK. The activity wires the
 * view-model observers and then sends the detail request, whose reply fills the banner and texts.
 * A buy tap sets askedApk and requests the APK. The APK observer accepts only that reply, checks
 * the network and asks for storage permission. PermissionCallback then swaps the buy button for a
 * progress bar and starts the download through the shared taskAssist, which follows the activity
 * lifecycle from initView until onDestroy. A back press asks for confirmation while that download
 * is pending or running.
 */
package com.example.game.component.activity

import ui.ViewUtils
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.game.R
import app.binding.ActivityGameDetailBinding
import com.example.game.utils.TaskAssist
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.http.ApiException
import com.live.lib.base.model.GameApk
import com.live.lib.base.model.GameDetail
import com.liulishuo.okdownload.StatusUtil
import app.adapter.DefaultAdapterConfig
import clicks.BannerPageTransformer
import delegate.ViewBindingDelegate
import dialog.ConfirmDialog
import download.DownloadStatusHelper
import recharge.RechargeViewModel
import viewmodel.GameViewModel
import ext.onClick
import androidx.core.view.isVisible

@Route(path = "/game/detail")
class GameDetailActivity : MChatActivity() {
    @JvmField
    @Autowired(name = "gid")
    var gameId: String = ""
    /**
     * Stays null until initViewModel runs; every use goes through ?. so earlier calls do nothing.
     */
    private var gameViewModel: GameViewModel? = null
    private var paymentModel: RechargeViewModel? = null
    private val binding by ViewBindingDelegate(ActivityGameDetailBinding::class.java, this)
    private val adapter = DefaultAdapterConfig(null)
    private val bannerList = ArrayList<String>()

    /**
     * Holds the download state that the status tap, PermissionCallback and the back-press check
     * all share.
     */
    private val taskAssist = TaskAssist()
    override fun getLayoutId(): Int {
        return R.layout.activity_game_detail
    }

    override fun initView(bundle: Bundle?) {
        // Registered here and removed in onDestroy, so it follows this activity's lifecycle
        // events.
        lifecycle.addObserver(taskAssist)
        initTitleBar(binding)?.setBackClickListener { onBackPressed() }
    }


    override fun initViewModel() {
        paymentModel = getViewModel(RechargeViewModel::class.java)
        gameViewModel = getViewModel(GameViewModel::class.java)
    }

    /**
     * Observers are attached first; the detail request is sent last, from the block at the end of
     * this method.
     */
    override fun observeViewModel() {
        gameViewModel?.let { model ->
            model.errorLiveData?.observe(this, Observer {
                // The cast assumes this LiveData carries only ApiException; any other value throws
                // ClassCastException.
                val e = it as ApiException
                dismissLoading()
                // 余额不足
                if (e.errorCode == -1200) {
                    ConfirmDialog(272, 180).apply {
                        setMessage("您的余额不足")
                        setNegativeText("取消")
                        setPositiveText("立即充值")
                        negativeListener = { dismiss() }
                        positiveListener = { dismiss() }
                        show(supportFragmentManager)
                    }
                } else {
                    // Any other error code shows the server's message as a short toast.
                    ToastUtils.showShort(e.errorMessage)
                }
            })
        }
        gameViewModel?.detailLiveData?.observe(this) {
            val gameDetail = it as GameDetail
            dismissLoading()
            gameDetail.let { b ->
                try {
                    initBanner(b.cover_image)
                    binding.titleText.text = (b.game_name)
                    binding.tagText.text = (b.game_tags)
                    // The count is shown as is before the suffix, e.g. play_amount 12 gives
                    // "12万人浏览".
                    binding.amountText.text = ("${b.play_amount}万人浏览")
                    binding.scoreView.setText(b.game_score.toString())
                    // Renders the remark's HTML markup as styled text.
                    binding.contentText.text = (Html.fromHtml(b.game_remark))
                    // Puts the price into the button label, e.g. price 30 gives "立即购买(30钻石)".
                    binding.tivRecharge.setText("立即购买(${b.price}钻石)")
                } catch (e: Exception) {
                }
            }
        }
        gameViewModel?.apkLiveData?.observe(this) {
            // Only the answer to a buy tap starts the download, not one handed again to a re-created screen.
            if (!askedApk) return@observe
            askedApk = false
            val data = it as GameApk

            // With no connection, only a toast is shown and no permission request is made.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("请检查网络连接~")
            } else {
                // The result goes to a PermissionCallback that holds this APK reply and the
                // activity.
                PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .callback(PermissionCallback(data, this)).request()
            }
        }

        paymentModel?.errorLiveData?.observe(this, Observer {
            dismissLoading()
            val e = it as ApiException
            ToastUtils.showShort(e.errorMessage)
        })
        // request runs getGameDetail and hands its result to detailLiveData, which fires the
        // detail observer above.
        gameViewModel?.let { model ->
            val gid = gameId
            val repository = model.repository
            val liveData = model.detailLiveData
            repository.request({ repository.getGameDetail(gid) }, { liveData.value = it })
        }
    }

    /** Set by a buy tap until its APK answer arrives. */
    private var askedApk = false

    /**
     * Example: ["a.png","b.png"] loses its brackets and splits into "a.png" and "b.png", and
     * stripping the quotes leaves a.png and b.png. "[]" yields one empty entry.
     */
    private fun initBanner(banner: String) {
        // A cover list too short to hold its brackets shows no banner.
        if (banner.length < 2) return
        // 去掉首尾字符，按逗号拆分并去除引号和反斜杠
        val source = banner.substring(1, banner.length - 1)
        val result =
            source.split(",")
                .map { it.replace("\"", "") }
                .map { it.replace("\\", "") }
        // The banner neither plays on its own nor wraps from the last page to the first.
        binding.bannerViewPager.apply {
            setAdapter(BannerPageTransformer())
            setAutoPlay(false)
            setCanLoop(false)
            create(result)

        }


    }

    override fun initClickListeners() {
        // One listener serves both views and picks the branch by view identity.
        ViewUtils.setOnClickListeners(binding.tivRecharge, binding.tvStatus) { view ->
            when (view) {
                binding.tivRecharge -> {
                    // Set before the request so that the APK observer accepts the reply this tap
                    // produces.
                    askedApk = true
                    gameViewModel?.let { model ->
                        val gid = gameId
                        val repository = model.repository
                        val liveData = model.apkLiveData
                        repository.request({ repository.getGameApk(gid) }, { liveData.value = it })
                    }
                }

                binding.tvStatus -> {
                    // Reuses the last APK reply; nothing happens before one has arrived or when
                    // its apk field is empty.
                    gameViewModel?.apkLiveData?.value?.let { data ->
                        if (data.apk.isNotEmpty()) {
                            taskAssist.handleDownload(
                                data,
                                binding.pb,
                                binding.tvStatus
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A nested class of the activity, so it can reach the private binding and taskAssist of the
     * activity it holds.
     */
    internal class PermissionCallback(
        private val data: GameApk,
        private val activity: GameDetailActivity
    ) : PermissionUtils.SingleCallback {
        override fun callback(
            allGranted: Boolean,
            granted: MutableList<String>,
            deniedForever: MutableList<String>,
            denied: MutableList<String>
        ) {
            // Nothing starts unless every requested permission is granted. An empty apk field
            // changes no view.
            if (allGranted) {
                if (data.apk.isNotEmpty()) {
                    activity.binding.apply {
                        // The views are switched before the download starts, so handleDownload has
                        // a visible bar and status to update.
                        ViewUtils.setVisible(tivRecharge, false)
                        ViewUtils.setVisible(pb, true)
                        ViewUtils.setVisible(tvStatus, true)
                        activity.taskAssist.apply {
                            handleDownload(data, pb, tvStatus)
                        }
                    }

                }
            } else {
                // Any denial, whether temporary or permanent, gets the same toast.
                ToastUtils.showShort("请开启【读写权限】，避免影响功能正常使用！")
            }
        }
    }

    /**
     * Before any APK reply there is no task to check, so back navigation proceeds normally.
     */
    override fun onBackPressed() {
        val data = gameViewModel?.apkLiveData?.value ?: return super.onBackPressed()
        // PENDING and RUNNING show the same confirmation dialog; every other status exits at once.
        when (DownloadStatusHelper.getStatus(taskAssist.getTask(data))) {
            StatusUtil.Status.PENDING -> {
                ConfirmDialog(272, 200).apply {
                    title = "提示"
                    setContent("当前存在下载任务，确定停止下载退出吗？")
                    cancelText = "取消"
                    confirmText = "确定"
                    negativeListener = { dismiss() }
                    // Confirming calls the superclass handler directly, which skips this override
                    // so the dialog is not shown again.
                    positiveListener = {
                        dismiss()
                        super@GameDetailActivity.onBackPressed()
                    }
                    show(supportFragmentManager)
                }
            }

            StatusUtil.Status.RUNNING -> {
                ConfirmDialog(272, 200).apply {
                    title = "提示"
                    setContent("当前存在下载任务，确定停止下载退出吗？")
                    cancelText = "取消"
                    confirmText = "确定"
                    negativeListener = { dismiss() }
                    positiveListener = {
                        dismiss()
                        super@GameDetailActivity.onBackPressed()
                    }
                    show(supportFragmentManager)
                }
            }

            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        lifecycle.removeObserver(taskAssist)
        super.onDestroy()
    }
}
