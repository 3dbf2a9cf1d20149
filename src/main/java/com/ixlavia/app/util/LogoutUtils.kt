package com.ixlavia.app.util

import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.ui.CloudPhoneLoginActivity
import com.ixlavia.app.ui.Main2Activity
import com.ixlavia.app.ui.PhoneLoginActivity
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.loginState
import com.ixlavia.base.removeApplicationId
import com.ixlavia.base.removeAuthStatus
import com.ixlavia.base.removeEmployee
import com.ixlavia.base.removeEmployeeId
import com.ixlavia.base.removeImId
import com.ixlavia.base.removeImToken
import com.ixlavia.base.removeMobile
import com.ixlavia.base.removeNeedSetPassWord
import com.ixlavia.base.removeToken
import com.ixlavia.base.removeUserAvatar
import com.ixlavia.base.removeUserId
import com.ixlavia.base.removeUserInfoJson
import com.ixlavia.base.removeUserJson
import com.ixlavia.base.removeUserName
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.yunxin.kit.corekit.im.IMKitClient

/**
 * 退出登录：清除本地保存的用户信息，并按应用类型回到对应页面。
 */
object LogoutUtils {

    private val appType = ManifestPlaceholdersUtil.getInt("APP")

    /**
     * Signs the user out and posts "login_logout". With goLogin (the default, used when the server
     * says the login is no longer valid) every screen above the main one closes and the login screen
     * opens; the settings screen's own logout passes false and only goes back to the main screen.
     */
    @JvmStatic
    @JvmOverloads
    fun logOut(goLogin: Boolean = true) {
        clearUser()
        LiveEventBus.get("login_logout", Boolean::class.java).post(true)
        if (appType == 1) {
            ActivityUtils.finishOtherActivities(Main2Activity::class.java)
        }
        if (goLogin) {
            startLogin()
        }
    }

    /**
     * Signs the user out without leaving the current screen (the splash's one-time logout).
     */
    @JvmStatic
    fun logOut2() {
        clearUser()
    }

    /**
     * Signs the user out and opens the login screen over the current one, which stays.
     */
    @JvmStatic
    fun logOut3() {
        clearUser()
        LiveEventBus.get("login_logout", Boolean::class.java).post(true)
        startLogin()
    }

    private fun startLogin() {
        if (appType == 3) {
            ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
        } else {
            ActivityUtils.startActivity(PhoneLoginActivity::class.java)
        }
    }

    private fun clearUser() {
        loginState = false
        removeToken()
        removeUserId()
        removeUserName()
        removeUserAvatar()
        removeMobile()
        removeImId()
        removeImToken()
        removeApplicationId()
        removeAuthStatus()
        removeEmployee()
        removeEmployeeId()
        removeNeedSetPassWord()
        removeUserJson()
        removeUserInfoJson()
    }
}
