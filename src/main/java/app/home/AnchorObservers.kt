/*
 * LiveData observers that route the actors page's results into AnchorVideoFragment. Errors, banner
 * pages and actor pages each have their own observer, and each holds the fragment.
 */
package app.home

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.bean.AnchorListBean
import com.simple.player.bean.BannersListBean
import com.simple.player.bean.PageBean
import com.simple.player.http.ApiException

/** A failed request of the actors page: hides the loading and shows the message. */
class VideoErrorObserver(private val fragment: AnchorVideoFragment) : Observer<ApiException> {
    override fun onChanged(value: ApiException) {
        fragment.hideLoading()
        ToastUtils.showShort(value.errorMessage)
    }
}

/** The actors page's banners go to its header. */
class BannersPageObserver(private val fragment: AnchorVideoFragment) : Observer<PageBean<BannersListBean>> {
    override fun onChanged(value: PageBean<BannersListBean>) {
        // Only the page's records reach the header; paging fields such as current are not used.
        fragment.showBanners(value.records)
    }
}

/** A page of actors goes to the list. */
class AnchorPageObserver(private val fragment: AnchorVideoFragment) : Observer<PageBean<AnchorListBean>> {
    override fun onChanged(value: PageBean<AnchorListBean>) {
        // Failures and successes both hide the loading, so either outcome ends the loading state.
        fragment.hideLoading()
        fragment.showPage(value)
    }
}
