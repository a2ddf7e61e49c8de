/*
 * A bottom sheet that shows one video's details from the VideoAndAd given to its constructor: a
 * horizontal strip of its flags, the actor remark, the title, and a line with play count and
 * duration. The only data it reads is that object, which initView uses once. The view model is
 * used only to show its errors as toasts. initListener reads binding, so it relies on initView
 * having already bound the view.
 */
package app.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import com.simple.player.bean.VideoAndAd
import com.simple.player.http.ApiException
import app.adapter.XsContentAdapter
import app.binding.IntroductionDialogBinding
import app.viewmodel.MainViewModel
import clicks.ClickHandler
import base.BaseDialogFragment
import ext.onClick
import format.formatToDuration
import com.blankj.utilcode.util.SizeUtils

class IntroductionDialog(private val videoAd: VideoAndAd) : BaseDialogFragment() {
    override fun getLayoutId(): Int = R.layout.dialog_introduction
    private lateinit var binding: IntroductionDialogBinding
    private lateinit var videoViewModel: MainViewModel
    /**
     * Starts empty and is filled in initView from videoAd.flags.
     */
    var flagAdapter = XsContentAdapter(mutableListOf(), 1)
    companion object {
        const val ZERO_INDEX = 0
    }
    /**
     * Sheet options are set before any view exists: it can be closed by back or by an outside
     * touch, it has a fixed height of 380dp converted to pixels, and it is anchored to the bottom.
     */
    init {
        this.isCancelable = true
        this.canceledOnTouchOutside = true
        this.height = SizeUtils.dp2px(380f)
        this.gravity = Gravity.BOTTOM
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View, bundle: Bundle?) {
        binding = IntroductionDialogBinding.bind(view)
        binding.tagRecycler.let {
            val layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL,
                false)
            it.layoutManager = layoutManager
            it.adapter = flagAdapter
            flagAdapter.setOnItemClickListener(ClickHandler(this))
            it.addItemDecoration(ListRightSpaceDecoration())
        }
        flagAdapter.setList(videoAd.flags)
        // When actor is null the remark is null, so the text view is set to null.
        binding.introduceText.text = videoAd.actor?.remark
        binding.nameText.text = videoAd.title
        // A null duration counts as 0, and the value is multiplied by 1000 as a Long before
        // formatting, so 90 reaches formatToDuration as 90000.
        binding.describeText.text = "${videoAd.pv}次播放 · 时长${((videoAd.duration ?: 0) * 1000L).formatToDuration()}"
    }

    override fun initViewModel() {
        videoViewModel = getViewModel(MainViewModel::class.java)
    }

    override fun observeData() {
        // The observer is tied to this dialog's lifecycle, so toasts stop once it is destroyed.
        videoViewModel.error.observe(this, IntroErrorObserver())
    }

    override fun initListener() {
        onClick(binding.ivClose) {
            if (it == binding.ivClose) {
                dismiss()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()

    }
    /**
     * A nested class, not an inner one, so it holds no reference to the dialog.
     */
    class IntroErrorObserver : Observer<ApiException> {
        override fun onChanged(t: ApiException) {
            ToastUtils.showShort(t.errorMessage)
        }
    }
}
