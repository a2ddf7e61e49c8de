/*
 * Each public constructor wraps its host's loadData(true) in a lambda, so one class serves both
 * screens. The private constructor lets no other reload in, and each pull runs the lambda once.
 */
package ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.simple.player.component.activity.CallHistoryActivity
import com.simple.player.component.activity.MoreActivity222

/** Pull-to-refresh on a paged video grid: reloads its first page. */
class RefreshListener private constructor(private val reload: () -> Unit) : OnRefreshListener {
    constructor(host: CallHistoryActivity) : this({ host.loadData(true) })
    constructor(host: MoreActivity222) : this({ host.loadData(true) })

    override fun onRefresh(refreshLayout: RefreshLayout) = reload()
}
