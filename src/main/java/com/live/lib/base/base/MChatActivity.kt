/*
 * Gives every screen one fixed setup sequence in onCreate, plus shared helpers for view models, a
 * loading dialog, title bars, the status bar and empty list states. Each hook is called whether a
 * subclass overrides it or not, so a screen overrides whichever name it uses and the rest stay
 * empty. The loading dialog and the empty view are created on first use, kept in fields, and
 * reused for the activity's life.
 */
package com.live.lib.base.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.live.lib.base.view.EmptyView
import com.live.lib.base.view.LiveTitleBar

/**
 * The base of the app's screens: sets [getLayoutId] as content, injects the route's extras, then
 * calls the hooks in this order: view models, views, click listeners, observers, data. Helpers
 * the screens call under several names are declared under each.
 */
abstract class MChatActivity : AppCompatActivity() {
    private var loadingDialog: Dialog? = null
    private var emptyView: EmptyView? = null

    abstract fun getLayoutId(): Int

    open fun initViewModel() {}
    open fun createViewModel() {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initViews(savedInstanceState: Bundle?) {}
    open fun setupViews(savedInstanceState: Bundle?) {}
    open fun initListener() {}
    open fun initClick() {}
    open fun initClickListeners() {}
    open fun bindClickListeners() {}
    open fun setClickListeners() {}
    open fun bindClicks() {}
    open fun bindClick() {}
    open fun bindSortClicks() {}
    open fun observeData() {}
    open fun observeViewModel() {}
    open fun observeViewModels() {}
    open fun initObserver() {}
    open fun observe() {}
    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is set before injection and before any hook, so every hook can already look up
        // its views.
        setContentView(getLayoutId())
        // Injection runs before createViewModel, so every hook sees the injected fields.
        ARouter.getInstance().inject(this)
        // Hooks of one step run in the order listed, so a screen that overrides two names of the
        // same step gets both, in this order.
        createViewModel()
        initViewModel()
        initView(savedInstanceState)
        initViews(savedInstanceState)
        setupViews(savedInstanceState)
        initListener()
        initClick()
        initClickListeners()
        bindClickListeners()
        setClickListeners()
        bindClicks()
        bindClick()
        bindSortClicks()
        observeData()
        observeViewModel()
        observeViewModels()
        initObserver()
        observe()
        // initData comes last, after every observer is registered, so data it loads has an
        // observer waiting.
        initData()
    }

    /**
     * ViewModelProvider(this) scopes to this activity: the same class gives the same instance on
     * every call and across configuration changes. The three names below return that same
     * instance.
     */
    fun <T : ViewModel> getViewModel(type: Class<T>): T = ViewModelProvider(this)[type]
    fun <T : ViewModel> createViewModel(type: Class<T>): T = getViewModel(type)
    fun <T : ViewModel> obtainViewModel(type: Class<T>): T = getViewModel(type)
    fun <T : ViewModel> VM(type: Class<T>): T = getViewModel(type)

    fun showLoading() {
        // Built once and not cancelable, so the back key won't close it; only hideLoading or
        // onDestroy dismiss it.
        val dialog = loadingDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }.also { loadingDialog = it }
        dialog.show()
    }

    fun hideLoading() {
        // Does nothing if showLoading was never called.
        loadingDialog?.dismiss()
    }

    fun showDialog() = showLoading()
    fun dismissLoading() = hideLoading()
    fun dismissLoadingDialog() = hideLoading()
    fun dismissDialog() = hideLoading()
    fun dismiss() = hideLoading()

    /** Asks before leaving the app. */
    fun showExitDialog() {
        // Confirming finishes only this activity; the negative button has a null listener and just
        // closes the dialog.
        AlertDialog.Builder(this)
            .setMessage("确定要退出吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("退出") { _, _ -> finish() }
            .show()
    }

    /** The screen's title bar, if its layout has one; its back button leaves the screen. */
    fun initTitleBar(binding: ViewBinding): LiveTitleBar? = titleBarIn(binding.root)
    fun setupTitleBar(binding: ViewBinding) = initTitleBar(binding)
    fun findTitleBar(binding: ViewBinding) = initTitleBar(binding)
    fun getTitleBar(binding: ViewBinding) = initTitleBar(binding)
    fun attachBinding(binding: ViewBinding) = initTitleBar(binding)
    fun initStatusBar(binding: ViewBinding) = initTitleBar(binding)
    fun statusBarHelp(binding: ViewBinding) = initTitleBar(binding)

    /**
     * A depth-first search that checks the root itself first, then each child subtree in index
     * order. The first LiveTitleBar found wins, and the result is null if there is none.
     */
    private fun titleBarIn(view: View): LiveTitleBar? = when (view) {
        is LiveTitleBar -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { titleBarIn(view.getChildAt(it)) }
        else -> null
    }

    fun setTranslucentStatus(translucent: Boolean) {
        // Only true has an effect; false leaves the status bar as it is.
        if (translucent) BarUtils.transparentStatusBar(this)
    }

    /** One empty-state view for this screen's list. */
    fun getEmptyView(): EmptyView = emptyView ?: EmptyView(this).also { emptyView = it }
    fun createEmptyView() = getEmptyView()

    /** After a load: the list shows its empty view only when it has no items. */
    fun refreshListState(adapter: BaseQuickAdapter<*, *>, state: Int) {
        // The empty view is attached once per adapter, and isUseEmpty then decides after each load
        // whether it shows. For example, a load with 0 items sets it true, and one with 3 items
        // sets it false.
        if (!adapter.hasEmptyView()) adapter.setEmptyView(getEmptyView())
        adapter.isUseEmpty = adapter.data.isEmpty()
    }
    fun showStatusView(adapter: BaseQuickAdapter<*, *>, state: Int) = refreshListState(adapter, state)
    fun showEmptyState(adapter: BaseQuickAdapter<*, *>, state: Int) = refreshListState(adapter, state)
    fun updateEmptyState(adapter: BaseQuickAdapter<*, *>, state: Int) = refreshListState(adapter, state)

    override fun onDestroy() {
        // Dismissed before super.onDestroy, so the dialog's window isn't left attached to a
        // destroyed activity.
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
