/*
 * A full-height side panel, 240dp wide at the end edge, that loads flags and lets the user choose
 * among them. observeData registers the observers and then starts the request. The success
 * callback fills flags, and the flags observer pushes the list into TagAdapter. tvOk hands
 * tagAdapter.selectedTags to tagListener and dismisses.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import com.simple.player.bean.Chlid
import com.simple.player.http.ApiException
import app.binding.TagDialogBinding
import app.viewmodel.MainViewModel
import base.BaseDialogFragment
import tags.TagAdapter
import ext.onClick
import com.blankj.utilcode.util.SizeUtils

class TagDialog : BaseDialogFragment() {
    override fun getLayoutId(): Int = R.layout.dialog_tag
    private lateinit var binding: TagDialogBinding
    private lateinit var videoViewModel: MainViewModel
    private lateinit var tagAdapter: TagAdapter
    var tagListener: OnTagSelectListener? = null
    init {
        this.isCancelable = true
        this.width = SizeUtils.dp2px(240f)
        this.fullHeight = true
        this.gravity = Gravity.END
        // Created in init rather than in initView, so it exists before the view is bound and is
        // attached there.
        tagAdapter = TagAdapter(mutableListOf())
    }
    override fun initView(view: View, bundle: Bundle?) {
        binding = TagDialogBinding.bind(view)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = tagAdapter
            // Adds 24dp above every row after the first.
            addItemDecoration(ItemSpaceDecoration())
        }

    }
    override fun initViewModel() {
        videoViewModel = getViewModel(MainViewModel::class.java)
    }

    override fun observeData() {
        videoViewModel.error.observe(this, TagErrorObserver())
        // Registered before the request below is issued, so its result fills the list.
        videoViewModel.flags.observe(this) { tags ->
            tagAdapter.setList(tags)
        }
        val repository = videoViewModel.repository
        val flags = videoViewModel.flags
        // A fresh request is sent each time observeData runs, and each success replaces the whole
        // list.
        repository.request({ repository.getFlags("1", "1000", "asc", "") }, { flags.value = it })
    }

    override fun initListener() {
        onClick(binding.tvOk) {
            if (it == binding.tvOk){
                // With no listener set, the selection is dropped but the panel still closes.
                tagListener?.onTagsSelected(tagAdapter.selectedTags)
                dismiss()
            }
        }
    }

    interface OnTagSelectListener {
        fun onTagsSelected(tags: List<Chlid>)
    }
    class TagErrorObserver : Observer<ApiException> {
        override fun onChanged(t: ApiException) {
            ToastUtils.showShort(t.errorMessage)
        }
    }
}
