/*
 * Shows the user's member status and a paged list of tasks with status 1. observeViewModel
 * registers observers and requests the first task page, and onResume refreshes the name, the
 * avatar and the member info each time. Task requests go through the repository with the taskPage
 * LiveData; its observer filters each page, then replaces or appends rows according to
 * loadMoreHelper.isRefresh.
 */
package app.home

import app.common.LoginState
import app.ext.setVisible
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import com.simple.player.bean.PageBean
import com.simple.player.bean.TaskListBean
import app.binding.VipWelfareBinding
import app.dialog.ExchangeDialog
import app.dialog.WelfareLoadListener
import app.route.ArouterNavigator
import app.viewmodel.MainViewModel
import ext.onClick
import coil.load
import app.net.TaskListRequest
import app.net.TaskListResult
import session.UserSession
import app.adapters.WelfareTaskAdapter
import paging.LoadMoreHelper
import app.base.BaseFragment
import androidx.core.view.isVisible

class VipWelfareFragment : BaseFragment() {
    private lateinit var binding: VipWelfareBinding
    /**
     * lateinit, so any use before initViewModel assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoVm: MainViewModel
    private var taskPage: PageBean<TaskListBean>? = null

    private val adapter = WelfareTaskAdapter(mutableListOf())
    private val loadMoreHelper = LoadMoreHelper()

    companion object {
        private const val PAGE_START = 0
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        videoVm.apiError.observe(this) {
            dismissLoading()
            ToastUtils.showShort(it.errorMessage)
        }
        videoVm.memberUserInfo.observe(this) {
            // memberType 1 or 2 shows tvTip, tvVip and tvExchange and hides ivVipLogo; 0 or any
            // other value does the reverse.
            val vip: Boolean = when (it.memberType) {
                0 -> false
                1 -> true
                2 -> true
                else -> false
            }
            binding.ivVipLogo.setVisible(!vip)
            binding.tvTip.setVisible(vip)
            binding.tvVip.setVisible(vip)
            binding.tvExchange.setVisible(vip)
        }
        // Stores the unfiltered page, so paging follows the server. A page of 10 with 3 tasks of
        // status 1 adds 3 rows, and the next request is current + 1.
        videoVm.taskPage.observe(this) { taskPage ->
            this@VipWelfareFragment.taskPage = taskPage
            val rec = adapter
            if (loadMoreHelper.isRefresh) {
                rec.setList(filterCompletedTasks(taskPage.records))
            } else {
                rec.addData(filterCompletedTasks(taskPage.records))
            }
            loadMoreHelper.onPageLoaded(rec.loadMoreModule, taskPage)
            updateEmptyView(rec, 1)
        }

        loadTasks(true)
    }
    /**
     * Empty input gives an empty list, so a refresh with no matching tasks clears the rows.
     */
    private fun filterCompletedTasks(list: List<TaskListBean>):List<TaskListBean> {
        // 过滤出 status == 1 的任务
        return list.filter {
            it.status == 1
        }
    }

    override fun setupClickListeners() {
        onClick(
            binding.tvExchange,
            binding.tvVip
        ) { view ->
            when(view){
                binding.tvExchange -> {
                    ExchangeDialog().apply {
                        // ReloadCallback reloads member info when the dialog reports an exchange.
                        listener = ReloadCallback(this@VipWelfareFragment)
                    }.showDialog(childFragmentManager)
                }

                binding.tvVip -> {
                    ArouterNavigator.openVip()
                }
           }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_vip_welfare,
            container, false
        )
        // The view is inflated with attach set to false and added by hand, so a true flag needs a
        // non-null container.
        if (attachToRoot) {
            container!!.addView(view)
        }
        binding = VipWelfareBinding.bind(view)
        return binding.root
    }

    fun loadTasks(isRefresh: Boolean) {
        // A refresh requests page 1; otherwise it requests current + 1, e.g. 2 after page 1, or 1
        // before any page has loaded.
        val page = if (isRefresh){
            1
        }else{
          (taskPage?.current ?: 0)+1
        }
        val pageNum = page.toString()
        val repository = videoVm.repository
        // The page size is "10", and TaskListResult is given videoVm.taskPage, the LiveData
        // observed above.
        repository.launch(
            TaskListRequest(pageNum, "10", null, null, null, repository),
            TaskListResult(videoVm.taskPage)
        )
    }

    override fun onResume() {
        super.onResume()
        LoginState.userInfo?.let {
            binding.tvName.text = it.userName
            // The avatar loads with the default cover drawable as its placeholder.
            binding.civCover.load(UserSession.userInfo!!.avatar) { placeholder(R.drawable.ic_drawer_cover) }
        } ?: run {
            // Without user info, a fixed name text and the default cover are shown.
            binding.tvName.text = "游客"
            binding.civCover.load(R.drawable.ic_drawer_cover)
        }

        // Member info is requested on every resume, not just once.
        videoVm.loadMemberUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // RecyclerView 配置
        binding.rcvVipTask.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@VipWelfareFragment.adapter
        }
        // 加载更多
        adapter.setOnItemClickListener(adapter)
        adapter.loadMoreModule.apply {
            // Load-more starts within 5 items of the end, even when the first page does not fill
            // the screen.
            preLoadNumber = 5
            isEnableLoadMoreIfNotFullPage = true
            setOnLoadMoreListener(WelfareLoadListener(this@VipWelfareFragment))
            isEnableLoadMore = true
        }
    }

    override fun initViewModel() {
        videoVm = getViewModel(MainViewModel::class.java)
    }
}
