/*
 * Shows two tabs of messages in one list. Tab 1 loads notices with getNotice and tab 2 loads
 * system messages with getSystemMessage, each as a first page of 20. Both results are mapped into
 * ServiceAccountMessageAdapter.Row, and showRows drops a result whose tab is no longer mTab.
 * Tapping an unread row calls markNotice, and a successful mark clears that row's unread flag in
 * place.
 */
package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.body.SystemMessageBody
import com.ixlavia.app.data.vm.ServiceAccountMessageViewModel
import com.ixlavia.app.ui.adapter.ServiceAccountMessageAdapter
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.employeeId
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import ezy.ui.layout.LoadingLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 服务号消息，标题为服务号名称："服务通知"为服务通知（企业版 b2ToG，其余 gToC），"通知公告"为通知公告，
 * 点未读的公告即标记已读
 */
class ServiceAccountMessageActivity : BaseVMActivity<ServiceAccountMessageViewModel>() {

    companion object {
        fun startActivity(context: Context, sessionId: String?, fromNick: String?) {
            val intent = Intent(context, ServiceAccountMessageActivity::class.java)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("fromNick", fromNick)
            ActivityUtils.startActivity(intent)
        }
    }

    private val mAdapter by lazy { ServiceAccountMessageAdapter() }
    /**
     * The tab whose results are shown. It is set before each request, so a late reply from the
     * other tab is ignored.
     */
    private var mTab = 1

    override fun initVM() = getViewModel<ServiceAccountMessageViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_service_account_message

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        // The title is the service account's name when the message carries one.
        val fromNick = intent.getStringExtra("fromNick")
        if (!fromNick.isNullOrEmpty()) {
            findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = fromNick
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Rows that are already read, or have no id, do nothing. Notice rows from tab 1 are always
        // built as read, so only tab 2 rows can call markNotice.
        mAdapter.setOnItemClickListener { _, _, position ->
            val row = mAdapter.data[position]
            if (row.unread && row.id != null) {
                mViewModel.markNotice(row.id)
            }
        }
        findViewById<TextView>(R.id.tvTab1).setOnClickListener { selectTab(1) }
        findViewById<TextView>(R.id.tvTab2).setOnClickListener { selectTab(2) }
    }

    override fun initData() {
        selectTab(1)
    }

    private fun selectTab(tab: Int) {
        mTab = tab
        // The colour swap runs before the request, so the selected tab is highlighted while the
        // old rows are still showing.
        findViewById<TextView>(R.id.tvTab1).setTextColor(Color.parseColor(if (tab == 1) "#2E7CF6" else "#333333"))
        findViewById<TextView>(R.id.tvTab2).setTextColor(Color.parseColor(if (tab == 2) "#2E7CF6" else "#333333"))
        if (tab == 1) {
            // The first argument is true only when the manifest placeholder APP equals 2; a null
            // employeeId is sent as an empty string.
            mViewModel.getNotice(ManifestPlaceholdersUtil.getInt("APP") == 2, 1, 20, employeeId.orEmpty())
        } else {
            mViewModel.getSystemMessage(SystemMessageBody(1, 20))
        }
    }

    private fun showRows(tab: Int, rows: List<ServiceAccountMessageAdapter.Row>) {
        // For example, if tab 1 and then tab 2 are tapped quickly, mTab is 2, so a notice reply
        // that arrives afterwards is discarded.
        if (tab != mTab) return
        mAdapter.setList(rows)
        if (rows.isEmpty()) {
            findViewById<LoadingLayout>(R.id.loading).showEmpty()
        } else {
            findViewById<LoadingLayout>(R.id.loading).showContent()
        }
    }

    /**
     * Shared by both list observers. A message shows a toast and switches to the error state, and
     * code 40001 logs out even when there is no message.
     */
    private fun showError(error: String?, errorCode: Int?) {
        error?.let {
            showToast(it)
            findViewById<LoadingLayout>(R.id.loading).showError()
        }
        if (errorCode == 40001) {
            LogoutUtils.logOut()
        }
    }

    override fun startObserve() {
        mViewModel.mNoticeStatus.observe(this) {
            it.showSuccess?.let { page ->
                showRows(1, page.records.orEmpty().map { r -> ServiceAccountMessageAdapter.Row(r.id, r.title, r.content, r.createdTime, false) })
            }
            showError(it.showError, it.errorCode)
        }
        mViewModel.mSystemMessageStatus.observe(this) {
            it.showSuccess?.let { page ->
                showRows(2, page.records.orEmpty().map { r -> ServiceAccountMessageAdapter.Row(r.id, r.title, r.content, r.createdTime, r.isRead != true) })
            }
            showError(it.showError, it.errorCode)
        }
        mViewModel.mMarkStatus.observe(this) {
            // The row is found by the id that the mark returns; if it is no longer in the list,
            // nothing changes.
            it.showSuccess?.let { id ->
                val position = mAdapter.data.indexOfFirst { row -> row.id == id }
                if (position >= 0) {
                    mAdapter.setData(position, mAdapter.data[position].copy(unread = false))
                }
            }
            it.showError?.let { error -> showToast(error) }
        }
    }
}
