package com.ixlavia.app.ui

/**
 * 云校版（appType 3）验证码登录页：验证码登录页按 appType 走云校分支（登录后进入学校），这里沿用同一流程。
 */
class CloudPhoneLoginActivity : PhoneLoginActivity()
