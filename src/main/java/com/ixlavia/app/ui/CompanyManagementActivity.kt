/*
 * Lists the companies the user can manage and lets them drill down through one company's
 * organization tree. Two lists share the screen: recyclerView1 holds the companies from
 * geAllCompany, and recyclerView2 holds the children of the node at the end of mPath. Tapping a
 * company fetches its tree, whose root is then pushed onto mPath, and tapping a department pushes
 * that node. The title button and system back both pop through goUp, and showPath redraws the
 * title, the visibility of both lists and the department list from mPath.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.CompanyTreeBean
import com.ixlavia.app.data.bean.body.CompanyTreeBody
import com.ixlavia.app.data.vm.EnterpriseDetailViewModel
import com.ixlavia.app.ui.adapter.EnterpriseDetailAdapter
import com.ixlavia.app.ui.adapter.EnterpriseSecondaryAdapter
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import ezy.ui.layout.LoadingLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 企业管理：列出可管理的企业；点企业取其组织树，逐级查看下级部门，返回回到上一级
 */
class CompanyManagementActivity : BaseVMActivity<EnterpriseDetailViewModel>() {

    private val mCompanyAdapter by lazy { EnterpriseDetailAdapter() }
    private val mDepartmentAdapter by lazy { EnterpriseSecondaryAdapter() }

    //进入的企业和部门，空时显示企业列表
    private val mPath = mutableListOf<CompanyTreeBean>()

    override fun initVM() = getViewModel<EnterpriseDetailViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_company_management

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                goUp()
            }
        }
        // The callback stays enabled for the activity's whole life, so system back always goes
        // through goUp and closes the page only when the path is empty.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = goUp()
        })
        findViewById<RecyclerView>(R.id.recyclerView1).adapter = mCompanyAdapter
        findViewById<RecyclerView>(R.id.recyclerView2).adapter = mDepartmentAdapter
        // Nothing is pushed here; the root is added only when mCompanyTreeStatus reports success,
        // so a failed fetch leaves the company list on screen.
        mCompanyAdapter.setOnItemClickListener { _, _, position ->
            mViewModel.getCompanyTree(CompanyTreeBody(mCompanyAdapter.data[position].tenantId))
        }
        mDepartmentAdapter.setOnItemClickListener { _, _, position ->
            mPath.add(mDepartmentAdapter.data[position])
            showPath()
        }
    }

    override fun initData() {
        mViewModel.geAllCompany()
    }

    /**
     * Example: path [company, department A] pops to [company] and shows the company's children;
     * the next back empties it and shows the company list; back on an empty path finishes.
     */
    private fun goUp() {
        if (mPath.isEmpty()) {
            finish()
        } else {
            mPath.removeAt(mPath.size - 1)
            showPath()
        }
    }

    private fun showPath() {
        val node = mPath.lastOrNull()
        // With no node the company list shows and the department list hides, and the other way
        // round once any node is entered; the title falls back to the fixed page name.
        findViewById<RecyclerView>(R.id.recyclerView1).visibility = if (node == null) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.recyclerView2).visibility = if (node == null) View.GONE else View.VISIBLE
        findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = node?.name ?: "企业管理"
        // A node whose children are null shows an empty department list.
        mDepartmentAdapter.setList(node?.children.orEmpty())
    }

    override fun startObserve() {
        mViewModel.mCompanyListStatus.observe(this) {
            it.showSuccess?.let { list ->
                mCompanyAdapter.setList(list)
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
            // The error codes are checked on every emission, apart from showError: 40001 logs the
            // user out and 40008 posts true on handler_999.
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }
        mViewModel.mCompanyTreeStatus.observe(this) {
            if (it.showLoading) showProgressDialog() else dismissProgressDialog()
            // Each successful tree fetch pushes its root, so the path starts from the company
            // whose tree came back.
            it.showSuccess?.let { root ->
                mPath.add(root)
                showPath()
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
    }
}
