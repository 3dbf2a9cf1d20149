/*
 * Reacts to the live SDK's login outcome by showing a toast. On success, it registers the account
 * credentials from BaseConstants and then launches the live e-commerce screen for channel_id. The
 * launch only happens when liveType is 1; any other value stops after the toast and account setup.
 * Launch failures are reported to the user with the error message from PLVLaunchResult.
 */
package com.ixlavia.app.ui

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.userId
import com.ixlavia.base.userName
import com.plv.livescenes.config.PLVLiveChannelType
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVLiveLoginResult

class GoAppLiveLoginListener(val activity: CustomWebActivity, val liveType: Int, val channel_id: String) :
    IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {

    override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) {
        activity.showToast("登录保利威成功")
        PLVLiveChannelConfigFiller.setupAccount(BaseConstants.PLV_UserId, BaseConstants.PLV_AppId, BaseConstants.PLV_AppSecret)
        // The channel type reported by the login result is forwarded unchanged to launchLive.
        val channelTypeNew: PLVLiveChannelType = plvLiveLoginResult!!.channelTypeNew
        if (liveType == 1) {
            //跳转直播界面
            val launchResult: PLVLaunchResult =
                PLVECLiveEcommerceActivity.launchLive(
                    activity, channel_id,
                    channelTypeNew, userId, userName, "", "2"
                )
            if (launchResult.isSuccess) {
                activity.showToast("进入直播成功")
            } else {
                activity.showToast("进入直播失败，失败原因：${launchResult.errorMessage}")
            }

        }
    }

    override fun onLoginFailed(message: String?, throwable: Throwable?) {
        activity.showToast("登录保利威失败，失败原因：$message")
    }
}
