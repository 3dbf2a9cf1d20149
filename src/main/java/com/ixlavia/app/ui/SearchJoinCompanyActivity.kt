/*
 * Searches companies by the typed name and lists the results; tapping a result opens
 * ApplyJoinCompanyActivity with its tenant id, name and logo. The search button calls
 * searchCompany, and the mSearchStatus observer drives the progress dialog, the list, the empty
 * state and error handling.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.data.vm.SearchJoinCompanyViewModel
import com.ixlavia.app.ui.adapter.SearchJoinCompanyAdapter
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.xw.repo.XEditText
import ezy.ui.layout.LoadingLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

//搜索企业：点击结果进入申请加入企业页
class SearchJoinCompanyActivity : BaseVMActivity<SearchJoinCompanyViewModel>() {

    private val mAdapter by lazy { SearchJoinCompanyAdapter() }

    override fun initVM() = getViewModel<SearchJoinCompanyViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_search_join_company

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _: View?, action: Int, _: String? ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish()
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            // The last two arguments are always 1 and null, whichever row is tapped.
            ApplyJoinCompanyActivity.startActivity(this, bean.tenantId, bean.tenantName, bean.tenantLogo, 1, null)
        }
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            val name = findViewById<XEditText>(R.id.etSearch).textEx
            // Empty input stops with a toast before any request is sent.
            if (name.isEmpty()) {
                showToast("请输入企业名称")
                return@setOnClickListener
            }
            mViewModel.searchCompany(name)
        }
    }

    override fun startObserve() {
        mViewModel.mSearchStatus.observe(this) {
            if (it.showLoading) showProgressDialog("正在搜索") else dismissProgressDialog()
            // Each search replaces the whole list, and zero results switch the loading layout to
            // its empty state.
            it.showSuccess?.let { list ->
                mAdapter.setList(list)
                if (list.isEmpty()) {
                    findViewById<LoadingLayout>(R.id.loading).showEmpty()
                } else {
                    findViewById<LoadingLayout>(R.id.loading).showContent()
                }
            }
            it.showError?.let { error -> showToast(error) }
            // Error code 40001 logs out and 40008 posts true on the "handler_999" event channel;
            // both checks run even when no error message came with the code.
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }
    }
}
