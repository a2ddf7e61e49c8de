/*
 * Vertical pager of live rooms. It starts from a list and a position passed by route, then pages
 * in more rooms as the user reaches the last one. Pages arrive through viewModel.livePagingA and
 * are appended to the one list shared by the adapter and liveIndexViewModel.
 */
package com.live.lib.liveplus.activity

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.lib.base.model.BasePagingBean
import com.live.lib.base.model.LiveIndexBean
import com.live.lib.base.model.LiveIndexListWrapper

import liveindex.LiveIndexViewModel
import videomic.VideoMic1ItemFragment

@Route(path = "/tourists/video_mic")
class TouristsVideoMic1Activity : VideoMic1Activity() {
  /**
   * Injected by ARouter from the extras named "bean" and "position"; the wrapper's currentPage
   * records the last page appended.
   */
  @Autowired(name = "bean") @JvmField var indexListWrapper: LiveIndexListWrapper? = null
  @Autowired(name = "position") @JvmField var startPosition: Int = 0
  /**
   * Last paged response. It stays null until the first livePagingA value, and it selects the
   * branch taken in onPageSelected.
   */
  private var pagingBean: BasePagingBean<LiveIndexBean>? = null
  private var liveIndexViewModel: LiveIndexViewModel? = null
  private var liveIndexList: MutableList<LiveIndexBean> = mutableListOf()

  override fun initViewModel() {
    super.initViewModel()
    liveIndexViewModel = createViewModel(
      LiveIndexViewModel::class.java
    )
  }

  /**
   * Replaces the base observeData without calling it, so ErrorObserver is registered here instead.
   */
  override fun observeData() {
    viewModel?.errorLiveData?.observe(this,
      ErrorObserver(this)
    )
    viewModel?.livePagingA?.observe(this) { data ->
      dismissLoading()
      pagingBean = data
      // A page already appended (asked twice, or handed again to a re-created screen) is not added again.
      if (data.current_page <= (indexListWrapper?.currentPage ?: 0)) return@observe
      indexListWrapper?.currentPage = data.current_page
      data.data.let { res ->
        if (res.isNotEmpty()) {
          liveIndexList.addAll(res)
          // The start index is the old size: with 10 items and 5 new ones, the size becomes 15 and
          // 5 items are inserted at index 10.
          fgStateAdapter.notifyItemRangeInserted(liveIndexList.size - res.size, res.size)
        }
      }
    }
  }

  override fun createAdapter(): FragmentStateAdapter {
    val data = indexListWrapper?.data ?: mutableListOf()
    // The adapter list and liveIndexViewModel's value are the same list instance. A later addAll therefore
    // changes what both of them see.
    liveIndexList = data
    liveIndexViewModel?.indexLiveData?.value = data
    return object : FragmentStateAdapter(this) {

      override fun getItemCount(): Int = liveIndexList.size

      /**
       * Each page fragment receives only its position in the bundle.
       */
      override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("position", position)
        val fragment = VideoMic1ItemFragment()
        fragment.arguments = bundle
        return fragment
      }
    }
  }

  override fun setupViewPager() {
    super.setupViewPager()
    binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
    // Jumps to the routed position without animation, after the adapter and the callback are in
    // place.
    binding.viewPager.setCurrentItem(startPosition, false)
  }

  private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
      //判断是否要加载下一页
      if (liveIndexList.size - 1 == position) {
        //加载数据
        // The first extra page continues from the wrapper's currentPage, which counts as 0 when
        // absent, so page 1 is requested. Later pages continue from the last paged response.
        if (pagingBean == null) {
          val current = (indexListWrapper?.currentPage ?: 0) + 1
          viewModel?.loadLivePage(current)
        } else {
          // No more requests are made once the last response has reached last_page. With
          // current_page 3 of 3 this returns; with 2 of 3, page 3 is requested.
          if ((pagingBean?.current_page ?: 0) >= pagingBean!!.last_page) {
            return
          }
          val current = (pagingBean?.current_page ?: 0) + 1
          viewModel?.loadLivePage(current)
        }
      }
    }
  }
}
