/*
 * Gives pages one setup path: view models are created in onCreate, the view comes from a layout id
 * or a custom builder, and the hooks run after view state is restored. It also supplies loading,
 * empty-view and content helpers. Several hooks and helpers are aliases of one another, so
 * subclasses can override whichever name they use.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.live.lib.base.view.EmptyView
import androidx.lifecycle.ViewModelProvider
import com.live.lib.base.base.MChatActivity

/**
 * The base of the app's pages: the view is [getLayoutId] inflated, or what the page's own
 * onCreateView(inflater, container, attachToRoot) makes; view models are set up at creation, the
 * view, listener and observer hooks once the page's view exists, in that order.
 */
open class BaseFragment : Fragment() {
    open fun getLayoutId(): Int = 0
    /**
     * This overload differs from the framework's by its Boolean parameter. It is used only when
     * getLayoutId returns 0, and returning null then leaves the page without a view.
     */
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View? = null

    open fun initViewModel() {}
    open fun initViewModels() {}
    open fun initView(view: View, savedInstanceState: Bundle?) {}
    open fun initListener() {}
    open fun initListeners() {}
    open fun initClick() {}
    open fun setClickListeners() {}
    open fun setupClickListeners() {}
    open fun observeData() {}
    open fun observeViewModel() {}
    open fun observeViewModels() {}
    open fun observe() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        initViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (getLayoutId() != 0) inflater.inflate(getLayoutId(), container, false)
        else onCreateView(inflater, container, false)

    /**
     * All hooks run in this fixed order each time the view is created. A subclass that overrides
     * several names gets each one called, so the same work placed in two aliases runs twice.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        initView(requireView(), savedInstanceState)
        initListener()
        initListeners()
        initClick()
        setClickListeners()
        setupClickListeners()
        observeData()
        observeViewModel()
        observeViewModels()
        observe()
    }

    fun <T : ViewModel> getViewModel(type: Class<T>): T = ViewModelProvider(this)[type]
    fun <T : ViewModel> createViewModel(type: Class<T>): T = getViewModel(type)

    fun showLoading() {
        (activity as? MChatActivity)?.showLoading()
    }

    fun hideLoading() {
        (activity as? MChatActivity)?.hideLoading()
    }

    fun dismissLoading() = hideLoading()

    fun showDialog() = showLoading()

    /**
     * Cached so that repeated calls share one view. Creating it needs a context, so the first use
     * must come after the fragment is attached.
     */
    private var emptyView: EmptyView? = null

    /** One empty-state view for this page's list. */
    fun emptyView(): EmptyView = emptyView ?: EmptyView(requireContext()).also { emptyView = it }

    /** After a load: the list shows its empty view only when it has no items. */
    fun updateAdapterState(adapter: BaseQuickAdapter<*, *>, state: Int) {
        if (!adapter.hasEmptyView()) adapter.setEmptyView(emptyView())
        // isUseEmpty is recomputed after each load: three items turn it off, and zero items turn
        // it on.
        adapter.isUseEmpty = adapter.data.isEmpty()
    }
    fun updateEmptyView(adapter: BaseQuickAdapter<*, *>, state: Int) = updateAdapterState(adapter, state)

    /** Shows the page's content root once its views are set up. */
    fun showContent(root: View) {
        root.visibility = View.VISIBLE
    }
    fun initErrorView(root: View) = showContent(root)
    fun addPadding(root: View) = showContent(root)
}
