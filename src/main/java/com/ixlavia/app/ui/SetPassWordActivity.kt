/*
 * Asks for a new password twice, checks it locally and sends it with setPassword; when mSetStatus
 * reports the end, it shows a success toast and closes. An error shows a toast, code 40001 logs
 * out, and code 40008 posts true on the "handler_999" event channel.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.view.View
import com.allen.library.SuperButton
import com.ixlavia.app.R
import com.ixlavia.app.data.vm.SetPassWordViewModel
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.xw.repo.XEditText
import org.koin.androidx.viewmodel.ext.android.getViewModel

//设置密码页：验证码登录后尚未设置密码（needSetPassWord 为 0）时进入
class SetPassWordActivity : BaseVMActivity<SetPassWordViewModel>() {

    override fun initVM() = getViewModel<SetPassWordViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_set_password

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _: View?, action: Int, _: String? ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish()
        }
        findViewById<SuperButton>(R.id.sbDone).setOnClickListener {
            val password = findViewById<XEditText>(R.id.etPassWord).textEx
            val password2 = findViewById<XEditText>(R.id.etPassWord2).textEx
            // The length check runs before the match check, so a 5-character password fails on
            // length even when both fields agree.
            if (password.length < 6) {
                showToast("请输入至少6位密码")
                return@setOnClickListener
            }
            if (password != password2) {
                showToast("两次输入的密码不一致")
                return@setOnClickListener
            }
            // Only the password is passed, and the outcome arrives through mSetStatus.
            mViewModel.setPassword(password)
        }
    }

    override fun startObserve() {
        mViewModel.mSetStatus.observe(this) {
            if (it.showLoading) {
                showProgressDialog("正在提交")
            } else {
                dismissProgressDialog()
            }
            // The screen closes only when the request ends; while it is loading or after an error,
            // it stays open so the user can try again.
            if (it.showEnd) {
                showToast("密码设置成功")
                finish()
            }
            it.showError?.let { error ->
                showToast(error)
            }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }
    }
}
