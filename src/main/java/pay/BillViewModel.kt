/*
 * Loads bill pages of 20 and posts each answer to pagingData, replacing the last one.
 */
package pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.live.lib.base.model.BasePagingBean
import com.live.lib.base.model.BillBean
import viewmodel.BaseViewModel
import repository.AgentIncomeRepository

/** The wallet's bills, a page at a time. */
class BillViewModel : BaseViewModel() {
    /**
     * Built on first use and bound to viewModelScope, so pending requests end when the view model
     * is cleared.
     */
    private val repository by lazy { AgentIncomeRepository(viewModelScope, requestLauncher) }
    val pagingData = MutableLiveData<BasePagingBean<BillBean>>()

    fun loadPage(page: Int) {
        repository.request({ repository.requestBills(page, "20") }, { pagingData.value = it })
    }
}
