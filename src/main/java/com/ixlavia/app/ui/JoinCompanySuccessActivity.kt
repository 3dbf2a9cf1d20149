/*
 * Confirms that joining a company succeeded. The done button refreshes user info through
 * getUserInfo2, and only when that reports showEnd does the page set loginState and open
 * Main3Activity.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import com.allen.library.SuperButton
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.vm.JoinCompanySuccessViewModel
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.loginState
import org.koin.androidx.viewmodel.ext.android.getViewModel

//加入企业成功：刷新用户信息后进入企业版主页
class JoinCompanySuccessActivity : BaseVMActivity<JoinCompanySuccessViewModel>() {

    override fun initVM() = getViewModel<JoinCompanySuccessViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_join_company_success

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<SuperButton>(R.id.sbDone).setOnClickListener {
            mViewModel.getUserInfo2()
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        mViewModel.mInfo2Status.observe(this) {
            if (it.showLoading) showProgressDialog("正在加载") else dismissProgressDialog()
            // On an error the user stays on this page with a toast and can press the button again.
            if (it.showEnd) {
                loginState = true
                ActivityUtils.startActivity(Main3Activity::class.java)
                finish()
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
    }
}
