/*
 * Collects a new password twice, checks it locally, then sends it to resetPassword with the phone
 * number and code from the intent. When mResetStatus ends, Type "1" closes ForgetPassWordActivity
 * and this screen, while any other Type logs the user out.
 */
package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.allen.library.SuperButton
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.vm.ResetPassWordViewModel
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.xw.repo.XEditText
import org.koin.androidx.viewmodel.ext.android.getViewModel

//设置新密码页：忘记密码（Type "1"）与修改密码（Type "2"）的第二步
class ResetPassWordActivity : BaseVMActivity<ResetPassWordViewModel>() {

    /**
     * The phone and code fall back to empty strings when absent, so resetPassword never gets null.
     * Type stays nullable and is only compared with "1".
     */
    private val mPhone by lazy { intent.getStringExtra("Phone") ?: "" }
    private val mCode by lazy { intent.getStringExtra("Code") ?: "" }
    private val mType by lazy { intent.getStringExtra("Type") }

    companion object {
        fun startActivity(context: Context, phone: String?, code: String?, type: String?) {
            val intent = Intent(context, ResetPassWordActivity::class.java)
            intent.putExtra("Phone", phone)
            intent.putExtra("Code", code)
            intent.putExtra("Type", type)
            context.startActivity(intent)
        }
    }

    override fun initVM() = getViewModel<ResetPassWordViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_reset_password

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _: View?, action: Int, _: String? ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish()
        }
        findViewById<SuperButton>(R.id.sbDone).setOnClickListener {
            val password = findViewById<XEditText>(R.id.etPassWord).textEx
            val password2 = findViewById<XEditText>(R.id.etPassWord2).textEx
            // The checks run in order: a 5-character password fails on length before any match
            // check, and a 6-character one that differs from the confirmation fails on the match.
            if (password.length < 6) {
                showToast("请输入至少6位密码")
                return@setOnClickListener
            }
            if (password != password2) {
                showToast("两次输入的密码不一致")
                return@setOnClickListener
            }
            // Nothing changes on screen here; the progress dialog and the outcome arrive through
            // mResetStatus.
            mViewModel.resetPassword(mPhone, mCode, password)
        }
    }

    override fun startObserve() {
        mViewModel.mResetStatus.observe(this) {
            if (it.showLoading) {
                showProgressDialog("正在提交")
            } else {
                dismissProgressDialog()
            }
            if (it.showEnd) {
                showToast("密码设置成功，请重新登录")
                // A null Type, or any value other than "1", takes the logout branch.
                if (mType == "1") {
                    //忘记密码：回到密码登录页
                    ActivityUtils.finishActivity(ForgetPassWordActivity::class.java)
                    finish()
                } else {
                    //修改密码：需重新登录
                    LogoutUtils.logOut()
                }
            }
            // An error only shows a toast; unlike the other screens, this observer does not check
            // error codes.
            it.showError?.let { error ->
                showToast(error)
            }
        }
    }
}
