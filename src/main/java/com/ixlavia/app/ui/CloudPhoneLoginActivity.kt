/*
 * Reuses the SMS code login screen, sending the password-login entry to CloudPassWordLoginActivity
 * and a finished login to CloudInviteCodeActivity.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.base.loginState
import kotlinx.android.synthetic.main.activity_phone_login.llPasswordLogin

/**
 * 云校版（appType 3）验证码登录页：沿用验证码登录页的流程，登录后进入加入学校页（输入学校名称或邀请码），
 * 与启动页对已登录用户的去向一致；密码登录切到云校版的密码登录页。
 */
class CloudPhoneLoginActivity : PhoneLoginActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Finishing after the start keeps only one of the two cloud login pages in the back stack.
        llPasswordLogin.setOnClickListener {
            ActivityUtils.startActivity(CloudPassWordLoginActivity::class.java)
            finish()
        }
    }

    override fun startObserve() {
        super.startObserve()
        // This observer is added next to the parent's, which super.startObserve() registers; on
        // showEnd it sets loginState and then opens the join page.
        mViewModel.mInfo2Status.observe(this) {
            if (it.showEnd) {
                loginState = true
                ActivityUtils.startActivity(CloudInviteCodeActivity::class.java)
                finish()
            }
        }
    }
}
