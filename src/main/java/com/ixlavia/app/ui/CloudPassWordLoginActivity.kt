/*
 * Reuses the password login screen with two changes: both code-login entries lead to
 * CloudPhoneLoginActivity, and a finished login goes to CloudInviteCodeActivity.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.base.loginState
import kotlinx.android.synthetic.main.activity_password_login.llCodeLogin
import kotlinx.android.synthetic.main.activity_password_login.llPhoneCodeLogin

/**
 * 云校版（appType 3）密码登录页：沿用密码登录页的流程，登录后进入加入学校页；验证码登录切回云校版的验证码登录页。
 */
class CloudPassWordLoginActivity : PassWordLoginActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // One listener serves both entries, and it finishes this page so that the two cloud login
        // pages replace each other instead of stacking.
        val toCodeLogin = { _: android.view.View ->
            ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
            finish()
        }
        llCodeLogin.setOnClickListener(toCodeLogin)
        llPhoneCodeLogin.setOnClickListener(toCodeLogin)
    }

    override fun startObserve() {
        super.startObserve()
        // super.startObserve() still registers the parent's observers, so this one runs alongside
        // them on mInfo2Status; showEnd sets loginState before the join page opens.
        mViewModel.mInfo2Status.observe(this) {
            if (it.showEnd) {
                loginState = true
                ActivityUtils.startActivity(CloudInviteCodeActivity::class.java)
                finish()
            }
        }
    }
}
