package com.ixlavia.app.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.body.ToDoListBody
import com.ixlavia.app.data.vm.ChatTodoViewModel
import com.ixlavia.app.data.vm.TodoViewModel
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.ui.adapter.TodoAdapter
import com.ixlavia.app.ui.dialog.TodoChoiceDialog
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMFragment
import com.ixlavia.base.ListModel
import com.ixlavia.base.loginState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ezy.ui.layout.LoadingLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 消息页签: 进入 IM 会话列表, 未处理待办数量, 待办列表 (分页, 可按已办/未办筛选); 点一条未处理的待办
 * 即标记为已处理, 并打开它的页面.
 */
class ChatTodoFragment : BaseVMFragment<TodoViewModel>() {

    /**
     * This is assigned inside initVM, so nothing may use it before initVM runs.
     */
    private lateinit var mChatTodoViewModel: ChatTodoViewModel

    private val mAdapter by lazy { TodoAdapter() }

    /**
     * Pages are 1-based. Page 1 replaces the list, and higher pages are appended to it.
     */
    private var curPage = 1
    private val pageSize = 20

    // 1 已办, 2 未办 (TodoChoiceDialog), null 全部
    private var handleState: Int? = null

    override fun setLayoutResId(): Int = R.layout.fragment_chat_to_do

    override fun initVM(): TodoViewModel {
        mChatTodoViewModel = getViewModel()
        return getViewModel()
    }

    override fun initView() {
        requireView().findViewById<View>(R.id.rlConversation).setOnClickListener {
            XKitRouter.withKey("imkit://conversation/conversation.fun.page")
                .withContext(requireActivity())
                .navigate()
        }
        requireView().findViewById<View>(R.id.llTodo).setOnClickListener {
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(TodoChoiceDialog(requireContext())).show()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener { initData() }
            // Pull-to-refresh only reloads page 1; further pages come from the adapter's load-more
            // module.
            setEnableLoadMore(false)
        }
        requireView().findViewById<LoadingLayout>(R.id.loading).apply {
            setEmptyText("暂无待办")
            setRetryListener {
                showLoading()
                // Retry fetches the current curPage again without resetting it.
                getData()
            }
        }
        // Lets load-more fire even when the first page does not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // curPage is raised before the request so that the result handler appends the page
            // instead of replacing the list.
            curPage++
            getData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Only items not already in state 1 are marked; a successful mark then calls initData,
            // which reloads from page 1.
            if (item.handleState != 1) {
                mViewModel.updateHandleState(item.id, 1)
            }
            // The page opens straight away and does not wait for the mark request.
            if (!item.url.isNullOrEmpty()) {
                CustomWebActivity.startActivity(requireContext(), item.url)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        LiveEventBus.get("todo_choice", Int::class.java).observe(this) {
            handleState = it
            // Any value other than 1 shows the unhandled label, while handleState keeps the raw
            // value for the request.
            requireView().findViewById<TextView>(R.id.tvTodo).text = if (it == 1) "已办 ▾" else "未办 ▾"
            initData()
        }
        // 新的待办 (IM 的系统通知) 与登录状态变化时重新加载
        LiveEventBus.get("new_to_do", Boolean::class.java).observe(this) { initData() }
        LiveEventBus.get("login_logout", Boolean::class.java).observe(this) { initData() }
    }

    override fun initData() {
        curPage = 1
        // When logged out, the list, the count badge and the empty view are reset locally, and no
        // request is made.
        if (loginState) {
            getData()
            mChatTodoViewModel.getUnHandleCount()
        } else {
            mAdapter.setList(null)
            requireView().findViewById<TextView>(R.id.tvRedPointTodoNum).visibility = View.GONE
            requireView().findViewById<LoadingLayout>(R.id.loading).showEmpty()
        }
    }

    private fun getData() {
        // A null handleState leaves the filter unset; page and size come from curPage and
        // pageSize.
        mViewModel.toDoList(ToDoListBody(curPage, pageSize, ToDoListBody.ToDoListModel(handleState)))
    }

    override fun startObserve() {
        mViewModel.mTodoListStatus.observe(this, Observer {
            it.showSuccess?.apply {
                // finishRefresh runs on every success, including load-more pages where no refresh
                // was in progress.
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(true)
                if (curPage == 1) {
                    // Page 1 replaces the data even when records is null or empty, which clears
                    // stale rows.
                    mAdapter.setList(records)
                } else if (!records.isNullOrEmpty()) {
                    mAdapter.addData(records)
                }
                // Emptiness is judged on the whole adapter, so an empty later page keeps the
                // content view.
                if (mAdapter.data.isEmpty()) {
                    requireView().findViewById<LoadingLayout>(R.id.loading).showEmpty()
                } else {
                    requireView().findViewById<LoadingLayout>(R.id.loading).showContent()
                }
                // pages is the total page count. With pages = 3, curPage 1 and 2 allow more
                // loading and curPage 3 ends it; with pages = 0, page 1 also ends it.
                if (curPage >= pages) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // Any failure switches the whole area to the error view, including a failed later
            // page.
            if (it.showError != null) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                requireView().findViewById<LoadingLayout>(R.id.loading).showError()
            }
            onErrorCode(it)
        })
        // 标记成功: 重新加载列表与数量
        mViewModel.mHandleStateStatus.observe(this, Observer {
            if (it.showSuccess != null) {
                // initData resets to page 1 and also refreshes the badge count.
                initData()
            }
            if (it.showError != null) {
                showToast(it.showError!!)
            }
            onErrorCode(it)
        })
        mChatTodoViewModel.mCountStatus.observe(this, Observer {
            // The count arrives as text; a missing or unparsable value counts as 0 and hides the
            // badge.
            val count = it.showSuccess?.toIntOrNull() ?: 0
            requireView().findViewById<TextView>(R.id.tvRedPointTodoNum).apply {
                text = count.toString()
                visibility = if (count > 0) View.VISIBLE else View.GONE
            }
            onErrorCode(it)
        })
    }

    // 40001 重新登录; 40008 账号已在其它终端登录
    private fun onErrorCode(it: ListModel<*>) {
        // All three observers pass their results through here, so both codes are handled the same
        // way on every request.
        if (it.errorCode == 40001) {
            LogoutUtils.logOut()
        }
        if (it.errorCode == 40008) {
            // This only posts "handler_999"; whatever observes that key decides how to respond.
            LiveEventBus.get("handler_999", Boolean::class.java).post(true)
        }
    }
}
