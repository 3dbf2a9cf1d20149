/*
 * Shows audit records in two tabs that share one adapter and one LoadingLayout. Tapping a tab only
 * recolours the labels and starts a query. The list changes only when mRecordsStatus emits, and
 * nothing cancels an earlier query.
 */
package com.ixlavia.app.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.data.vm.AuditRecordsViewModel
import com.ixlavia.app.ui.adapter.AuditRecordsAdapter
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import ezy.ui.layout.LoadingLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 审核记录：加入学校的申请，"按学校"为按学校分组的记录（queryApplyRecords），"全部记录"为全部申请（queryApplyRecords2）
 */
class AuditRecordsActivity : BaseVMActivity<AuditRecordsViewModel>() {

    /**
     * Created on first access in initView and shared by both tabs, so every successful result is
     * handed to the same list.
     */
    private val mAdapter by lazy { AuditRecordsAdapter() }

    override fun initVM() = getViewModel<AuditRecordsViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_audit_records

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<TextView>(R.id.tvTab1).setOnClickListener { selectTab(1) }
        findViewById<TextView>(R.id.tvTab2).setOnClickListener { selectTab(2) }
    }

    override fun initData() {
        // Starts on tab 1, which also fires its query, so the first load needs no tap.
        selectTab(1)
    }

    /**
     * Tab 1 runs queryApplyRecords and any other value runs queryApplyRecords2. Each label turns
     * blue only when its number matches, so selectTab(3) greys both labels but still loads the
     * second query.
     */
    private fun selectTab(tab: Int) {
        findViewById<TextView>(R.id.tvTab1).setTextColor(Color.parseColor(if (tab == 1) "#2E7CF6" else "#333333"))
        findViewById<TextView>(R.id.tvTab2).setTextColor(Color.parseColor(if (tab == 2) "#2E7CF6" else "#333333"))
        if (tab == 1) mViewModel.queryApplyRecords(com.ixlavia.base.getUserId()) else mViewModel.queryApplyRecords2(com.ixlavia.base.getUserId())
    }

    override fun startObserve() {
        mViewModel.mRecordsStatus.observe(this) {
            it.showSuccess?.let { list ->
                mAdapter.setList(list)
                if (list.isEmpty()) {
                    findViewById<LoadingLayout>(R.id.loading).showEmpty()
                } else {
                    findViewById<LoadingLayout>(R.id.loading).showContent()
                }
            }
            it.showError?.let { error ->
                showToast(error)
                findViewById<LoadingLayout>(R.id.loading).showError()
            }
            // This check runs after the success and error branches and independently of them, so
            // code 40001 logs out even when an error toast was just shown.
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
    }
}
