/*
 * Shows one gallery category as a vertical list: the category name comes from the fragment
 * arguments, and each info result from the view model becomes three rows for a multi-type adapter,
 * under a header view that carries the notice marquee and top banners. onCreateView binds the
 * layout, onViewCreated reads the category and wires the adapter, header, scroll listener and
 * pull-to-refresh, and observeViewModel registers the observers before asking for data. taskAssist
 * is shared with the adapter, fed tasks from each result, and observes the fragment lifecycle from
 * onViewCreated until onDestroyView.
 */
package gallery.ui

import ext.setVisible
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.http.ApiException
import com.simple.gallery.R
import com.simple.gallery.bean.GalleryItemProviderBean
import com.simple.gallery.bean.GetInfoBean
import com.simple.gallery.utils.TaskAssist
import com.simple.gallery.view.AdHeaderView
import databinding.GalleryBinding
import gallery.provider.GalleryMultiTypeAdapter
import app.player.glue.MultiCallback
import app.collections.CollectionUtils
import viewmodel.GalleryViewModel
import androidx.core.view.isVisible
import com.live.lib.base.view.EmptyView

class GalleryFragment : BaseFragment() {
    lateinit var binding: GalleryBinding
    lateinit var viewModel: GalleryViewModel
    lateinit var adHeaderView: AdHeaderView
    lateinit var adapter: GalleryMultiTypeAdapter
    private val taskAssist = TaskAssist()
    /**
     * Category name matched against the group names in each info result; set in onViewCreated.
     */
    private var type = ""
    override fun observeViewModel() {
        // The cast expects every error emitted here to be an ApiException; the refresh spinner and
        // loading overlay are closed before the message toast.
        viewModel.error.observe(this) { e ->
            e as ApiException
            binding.refreshLayout.finishRefresh()
            hideLoading()
            ToastUtils.showShort(e.errorMessage)
        }
        viewModel.info.observe(this) { it: GetInfoBean ->
            hideLoading()
            binding.refreshLayout.finishRefresh()
            // Rebuilt on every result and handed to setList, so a refresh replaces the rows:
            // category (type 1), banner (type 2), zztjs (type 3), in that order.
            val list: MutableList<GalleryItemProviderBean> = ArrayList()
            // 当前分类
            GalleryItemProviderBean()
                .apply {
                    this.type = 1
                    // Only the first group whose name equals the stored category feeds taskAssist
                    // and becomes typeBean; if none matches, the row is still added with typeBean
                    // left as initialised.
                    when (this@GalleryFragment.type) {
                        it.jgRms.name -> {
                            taskAssist.addTasks(CollectionUtils.toArrayList(it.jgRms.list))
                            typeBean = it.jgRms
                        }

                        it.jgSps.name -> {
                            taskAssist.addTasks(CollectionUtils.toArrayList(it.jgSps.list))
                            typeBean = it.jgSps
                        }

                        it.jgYxs.name -> {
                            taskAssist.addTasks(CollectionUtils.toArrayList(it.jgYxs.list))
                            typeBean = it.jgYxs
                        }

                        it.jgZbs.name -> {
                            taskAssist.addTasks(CollectionUtils.toArrayList(it.jgZbs.list))
                            typeBean = it.jgZbs
                        }
                    }
                }.apply {
                    list.add(this)

                }
            // Banner
            GalleryItemProviderBean()
                .apply {
                    typeBean = it.midBanners
                    this.type = 2
                }.apply {
                    list.add(this)
                }

            GalleryItemProviderBean()
                .apply {
                    taskAssist.addTasks(CollectionUtils.toArrayList(it.zztjs.list))
                    typeBean = it.zztjs
                    this.type = 3
                }.apply {
                    list.add(this)
                }
            adapter.setList(list)
            // A null or empty notice leaves the marquee as it was.
            it.notice?.let { text ->
                if (text.isNotEmpty()) {
                    adHeaderView.binding.marque.text = text
                    adHeaderView.binding.marque.setVisible(true)
                    adHeaderView.binding.marque.startMarquee()
                }
            }
            adHeaderView.setBannerData(it.topBanners.list)
        }
        // The observers are registered first so the result of this load reaches them.
        showLoading()
        viewModel.loadInfo()
    }

    override fun onDestroyView() {
        lifecycle.removeObserver(taskAssist)
        super.onDestroyView()
    }

    /**
     * Inflates without attaching and adds the view to the container only when the flag is set; the
     * !! means a null container with the flag set throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        val view = inflater.inflate(R.layout.fragment_gallery, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        binding = GalleryBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was created without arguments; a missing key
        // gives an empty type.
        type = requireArguments().getString(TYPE, "")
        lifecycle.addObserver(taskAssist)
        // 适配器
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The adapter gets the same lifecycle and taskAssist; the field is set inside apply so
            // the header can be added to it below.
            adapter = GalleryMultiTypeAdapter(lifecycle, taskAssist).apply {
                this@GalleryFragment.adapter = this
                setEmptyView(
                    createEmptyView(),
                )
            }
            addOnScrollListener(ScrollListener())
            adHeaderView = AdHeaderView(requireContext()).apply {
                setLifecycleRegistry(lifecycle)
            }
            this@GalleryFragment.adapter.addHeaderView(adHeaderView)
        }
        // 刷新
        binding.refreshLayout.run {
            setOnRefreshListener(MultiCallback(this@GalleryFragment))
            setEnableRefresh(true)
            setEnableLoadMore(false)
        }
        initRootLayout(binding.rltRoot)
    }

    override fun initViewModel() {
        viewModel = getViewModel(GalleryViewModel::class.java)
    }

    private fun createEmptyView() = EmptyView(requireContext())

    /** The page's content shows once its views are set up. */
    private fun initRootLayout(root: View) {
        root.visibility = View.VISIBLE
    }

    companion object {
        const val TYPE = "type"
    }
}
