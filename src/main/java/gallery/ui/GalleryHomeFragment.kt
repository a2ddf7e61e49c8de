/*
 * Builds a tabbed pager with one GalleryFragment page per category from the view model's info
 * result. Each of the four groups jgRms, jgSps, jgYxs and jgZbs becomes a page only if its list
 * and name are both non-empty, and its name goes both into titles and into the page's TYPE
 * argument, which the page matches to pick its group. Because pages and titles are appended in the
 * same fixed order, index i of each refers to the same category when the indicator is set up. The
 * view is only inflated and bound; all pager setup happens when a result arrives.
 */
package gallery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.http.ApiException
import com.simple.gallery.R
import databinding.GalleryHomeBinding
import ext.bindFragments
import ext.bindIndicator
import indicator.setupIndicator
import viewmodel.GalleryViewModel

class GalleryHomeFragment : BaseFragment() {
    lateinit var binding: GalleryHomeBinding
    lateinit var viewModel: GalleryViewModel
    /**
     * Cleared and refilled on each result, so a new result replaces the tabs rather than adding to
     * them.
     */
    private val titles = mutableListOf<String>()
    override fun observeViewModel() {
        viewModel.error.observe(this) { e ->
            e as ApiException
            hideLoading()
            ToastUtils.showShort(e.errorMessage)
        }
        viewModel.info.observe(this) { it ->
            hideLoading()
            // 每个非空分类一页
            val fts = mutableListOf<Fragment>()
            // Example: if only jgSps has an empty list, fts and titles both get three entries, for
            // jgRms, jgYxs and jgZbs.
            titles.clear()

            it.jgRms.let { item ->
                if (item.list.isNotEmpty() && item.name.length > 0) {
                    titles.add(item.name)
                    fts.add(
                        GalleryFragment().apply {
                            arguments = Bundle().apply {
                                putString(GalleryFragment.TYPE, item.name)
                            }
                        })
                }
            }
            it.jgSps.let { item ->
                if (item.list.isNotEmpty() && item.name.length > 0) {
                    titles.add(item.name)
                    fts.add(
                        GalleryFragment().apply {
                            arguments = Bundle().apply {
                                putString(GalleryFragment.TYPE, item.name)
                            }
                        })
                }
            }
            it.jgYxs.let { item ->
                if (item.list.isNotEmpty() && item.name.length > 0) {
                    titles.add(item.name)
                    fts.add(
                        GalleryFragment().apply {
                            arguments = Bundle().apply {
                                putString(GalleryFragment.TYPE, item.name)
                            }
                        })
                }
            }
            it.jgZbs.let { item ->
                if (item.list.isNotEmpty() && item.name.length > 0) {
                    titles.add(item.name)
                    fts.add(
                        GalleryFragment().apply {
                            arguments = Bundle().apply {
                                putString(GalleryFragment.TYPE, item.name)
                            }
                        })
                }
            }
            // Pages are bound before the offscreen limit and indicator are set, and both of those
            // read the same fts and titles.
            binding.vp2.bindFragments(this, fts)
            // The limit equals the page count, so every page stays created while swiping instead
            // of being rebuilt (at least 1: the pager refuses 0).
            binding.vp2.setOffscreenPageLimit(fts.size.coerceAtLeast(1))

            binding.vp2.setupIndicator(
                requireContext(),
                titles,
                binding.mi, false, 1.0f, 16
            )
            binding.vp2.bindIndicator(binding.mi)
        }
        // No loading overlay is shown before this load, yet both observers call hideLoading.
        viewModel.loadInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * As in GalleryFragment, the view is added to the container only when the flag is set, and the
     * container must then be non-null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        val view = inflater.inflate(R.layout.fragment_gallery_home, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        binding = GalleryHomeBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun initViewModel() {
        viewModel = getViewModel(GalleryViewModel::class.java)
    }
}
