package com.ixlavia.app.ui

/**
 * 云校版（appType 3）密码登录页：沿用密码登录页的流程。
 */
class CloudPassWordLoginActivity : PassWordLoginActivity()
