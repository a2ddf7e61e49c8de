/*
 * Gives dialogs a fixed setup path: view models are made in onCreate, the layout is inflated in
 * onCreateView, the hooks run once view state is restored, and window size, gravity, dim and
 * outside-touch behaviour are applied in onStart. Subclasses set the public fields before the
 * dialog starts and override only the hooks they need.
 */
package app.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.live.lib.base.base.MChatActivity

/**
 * The base of the app's dialogs: [getLayoutId] (or [getLayoutRes]) inflated in a window of
 * [width] x [height] at [gravity], dimmed behind when [dimAmount]; hooks as in [BaseFragment].
 */
open class BaseDialogFragment : DialogFragment() {
    var width = ViewGroup.LayoutParams.WRAP_CONTENT
    var height = ViewGroup.LayoutParams.WRAP_CONTENT
    var gravity = Gravity.CENTER
    var dimAmount = true
    var canceledOnTouchOutside = true
    /** The window has no side insets: it is exactly [width] wide. */
    var fullWidth = false
    /** The window fills the screen's height. */
    var fullHeight = false

    open fun getLayoutId(): Int = 0
    open fun getLayoutRes(): Int = 0

    open fun initViewModel() {}
    open fun initView(view: View, savedInstanceState: Bundle?) {}
    open fun initListener() {}
    open fun initClick() {}
    open fun setClickListeners() {}
    open fun observeData() {}
    open fun observeViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(if (getLayoutId() != 0) getLayoutId() else getLayoutRes(), container, false)

    /**
     * Runs after the view exists, so the hooks can use requireView. The order matters, because
     * listeners and observers may touch views that initView sets up.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        initView(requireView(), savedInstanceState)
        initListener()
        initClick()
        setClickListeners()
        observeData()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // The fields are read at every start, so changes made after showing take effect at the
        // next onStart.
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog?.window?.apply {
            // A transparent window background leaves only the layout's own background visible.
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(width, height)
            // fullHeight overrides the height set just above and keeps the width.
            if (fullHeight) setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
            if (fullWidth) decorView.setPadding(0, decorView.paddingTop, 0, decorView.paddingBottom)
            setGravity(gravity)
            if (!dimAmount) clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Tags the fragment with its class's simple name.
     */
    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)
    fun showDialog(manager: FragmentManager) = show(manager)

    open fun dismissDialog() = dismiss()

    /**
     * The view model is scoped to this dialog, so it lives as long as the dialog fragment does.
     */
    fun <T : ViewModel> getViewModel(type: Class<T>): T = ViewModelProvider(this)[type]

    /**
     * Does nothing when the host activity is not an MChatActivity.
     */
    fun showLoading() {
        (activity as? MChatActivity)?.showLoading()
    }

    fun hideLoading() {
        (activity as? MChatActivity)?.hideLoading()
    }

    val hostContext get() = requireContext()
}
