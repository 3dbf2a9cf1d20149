/*
 * Callback for the Polyv scene login. On success it fills in the Polyv account config. For
 * liveType 1 it then launches the live e-commerce activity on channelId as the current user. Each
 * outcome is reported as a toast on the owning CeHomeFragment, and other liveType values stop
 * after the account setup.
 */
package com.ixlavia.app.ui.fragment

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.getUserId
import com.ixlavia.base.getUserName
import com.plv.livescenes.config.PLVLiveChannelType
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVLiveLoginResult

class GoAppLiveLoginListener(private val fragment: CeHomeFragment, private val liveType: Int, private val channelId: String)
    : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {

    override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) {
        //登录成功
        fragment.showToast("登录保利威成功")
        // The account is set from BaseConstants before any launch, on every successful login,
        // whatever liveType is.
        PLVLiveChannelConfigFiller.setupAccount(
            BaseConstants.PLV_UserId,
            BaseConstants.PLV_AppId,
            BaseConstants.PLV_AppSecret
        )

        // Non-null assertion: a null login result throws NullPointerException here, after the
        // success toast and account setup.
        val channelTypeNew: PLVLiveChannelType = plvLiveLoginResult!!.channelTypeNew

        if (liveType == 1) {
            val launchResult: PLVLaunchResult = PLVECLiveEcommerceActivity.launchLive(
                fragment.requireActivity(),
                channelId,
                channelTypeNew,
                getUserId(),
                getUserName(),
                "", "2"
            )
            // Launch failure is reported through the result object rather than an exception; its
            // errorMessage is shown as-is.
            if (launchResult.isSuccess) {
                fragment.showToast("进入直播成功")
            } else {
                fragment.showToast("进入直播失败，失败原因：" + launchResult.errorMessage)
            }
        }
    }

    /**
     * Only reason is shown; throwable is not used.
     */
    override fun onLoginFailed(reason: String?, throwable: Throwable?) {
        //登录失败
        fragment.showToast("登录保利威失败，失败原因：$reason")
    }
}
