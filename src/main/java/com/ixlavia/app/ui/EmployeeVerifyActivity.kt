/*
 * Waits on a school membership review. It shows the school name passed in, and on each tap of the
 * refresh button it asks getApplyAuth for the user's state in that tenant. A state of exactly "1"
 * opens CeCollegeActivity and closes this page, and any other state shows a waiting toast. Nothing
 * loads on entry, so the first check happens on the first tap.
 */
package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.allen.library.SuperButton
import com.ixlavia.app.R
import com.ixlavia.app.data.vm.JoinSchoolViewModel
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.getViewModel

//学校身份审核：尚未授权时等待审核，刷新到已授权（state "1"）后进入学校
class EmployeeVerifyActivity : BaseVMActivity<JoinSchoolViewModel>() {

    /**
     * Either extra may be null; a null tenant id is passed unchanged to getApplyAuth.
     */
    private val mTenantId by lazy { intent.getStringExtra("TenantId") }
    private val mName by lazy { intent.getStringExtra("Name") }

    companion object {
        fun startActivity(context: Context, tenantId: String?, name: String?) {
            val intent = Intent(context, EmployeeVerifyActivity::class.java)
            intent.putExtra("TenantId", tenantId)
            intent.putExtra("Name", name)
            // Starts through context.startActivity without adding flags, so the caller should pass
            // an Activity context.
            context.startActivity(intent)
        }
    }

    override fun initVM() = getViewModel<JoinSchoolViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_employee_verify

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _: View?, action: Int, _: String? ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish()
        }
        findViewById<TextView>(R.id.tvSchoolName).text = mName
        findViewById<SuperButton>(R.id.sbRefresh).setOnClickListener {
            mViewModel.getApplyAuth(com.ixlavia.base.getUserId(), mTenantId)
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        mViewModel.mApplyAuthStatus.observe(this) {
            if (it.showLoading) showProgressDialog("正在加载") else dismissProgressDialog()
            it.showSuccess?.let { bean ->
                if (bean.state == "1") {
                    CeCollegeActivity.startActivity(this, null)
                    finish()
                } else {
                    showToast("身份审核中，请耐心等待")
                }
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
    }
}
