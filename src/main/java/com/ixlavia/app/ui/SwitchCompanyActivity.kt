/*
 * Lists the companies the user has joined and switches the default tenant when a different one is
 * tapped. initData loads the list with the stored user id, and both the list and the switch
 * results arrive as LiveData handled in startObserve. A successful switch writes the returned
 * session values, closes every activity and starts Main3Activity. mTenantName carries the tapped
 * company's name from the click to that success handler, which stores it instead of anything from
 * the response.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.vm.SwitchCompanyViewModel
import com.ixlavia.app.ui.adapter.SwitchCompanyAdapter
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.setApplicationId
import com.ixlavia.base.setEmployeeId
import com.ixlavia.base.setTenantId
import com.ixlavia.base.setTenantName
import com.ixlavia.base.setToken
import com.ixlavia.base.setUserId
import com.ixlavia.base.tenantId
import com.jeremyliao.liveeventbus.LiveEventBus
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import ezy.ui.layout.LoadingLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

//切换企业：列出已加入的企业，切换后重新进入企业版主页
class SwitchCompanyActivity : BaseVMActivity<SwitchCompanyViewModel>() {

    private val mAdapter by lazy { SwitchCompanyAdapter() }
    /**
     * Null until a company is tapped; set on click and read only when the switch succeeds.
     */
    private var mTenantName: String? = null

    override fun initVM() = getViewModel<SwitchCompanyViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_switch_company

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _: View?, action: Int, _: String? ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish()
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            // Tapping the current tenant sends no request and shows no progress dialog.
            if (bean.tenantId != tenantId) {
                mTenantName = bean.tenantName
                mViewModel.switchTenantDefault(bean.tenantId)
            }
        }
    }

    override fun initData() {
        mViewModel.getUserAuthCompanyList(com.ixlavia.base.getUserId())
    }

    override fun startObserve() {
        mViewModel.mCompanyListStatus.observe(this) {
            it.showSuccess?.let { list ->
                mAdapter.setList(list)
                // The adapter gets the list before the state is chosen, so an empty result also
                // clears any earlier rows.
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
            // The error codes are checked separately from showSuccess and showError, so they act
            // whichever of those is set. Code 40008 is handled only for the list, by posting true
            // on "handler_999".
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }
        mViewModel.mSwitchTenantDefaultStatus.observe(this) {
            if (it.showLoading) showProgressDialog("正在切换") else dismissProgressDialog()
            // All session values are stored before the activities are closed and Main3Activity is
            // started.
            it.showSuccess?.run {
                setApplicationId(this.applicationId)
                setEmployeeId(this.employeeId)
                setTenantId(this.tenantId)
                setToken(this.token)
                setUserId(this.userId)
                setTenantName(mTenantName)
                // Clearing the whole stack leaves no screen opened under the previous tenant.
                ActivityUtils.finishAllActivities()
                ActivityUtils.startActivity(Main3Activity::class.java)
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
    }
}
