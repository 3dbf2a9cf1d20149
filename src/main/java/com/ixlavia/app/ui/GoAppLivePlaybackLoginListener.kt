/*
 * Works like the live login listener but opens playback of videoId instead of a live stream. On a
 * successful login it shows a toast and registers the account credentials from BaseConstants. Only
 * when liveType is 1 does it then launch the playback screen for channel_id with the PLAYBACK list
 * type; other liveType values end after account setup.
 */
package com.ixlavia.app.ui

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.userId
import com.ixlavia.base.userName
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.playback.video.PLVPlaybackListType

class GoAppLivePlaybackLoginListener(
    val activity: CustomWebActivity,
    val liveType: Int,
    val channel_id: String,
    val videoId: String
) : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {

    override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) {
        activity.showToast("登录保利威成功")
        // Account setup runs before the launch call, and it runs for every liveType, not only the
        // one that launches.
        PLVLiveChannelConfigFiller.setupAccount(
            BaseConstants.PLV_UserId,
            BaseConstants.PLV_AppId,
            BaseConstants.PLV_AppSecret
        )
        if (liveType == 1) {
            //跳转直播回放界面
            val launchResult: PLVLaunchResult =
                PLVECLiveEcommerceActivity.launchPlayback(
                    activity, channel_id, videoId, userId,
                    userName, "", PLVPlaybackListType.PLAYBACK, "2"
                )
            if (launchResult.isSuccess) {
                activity.showToast("进入直播回放成功")
            } else {
                activity.showToast("进入直播回放失败，失败原因：${launchResult.errorMessage}")
            }
        }
    }

    /**
     * Login failure only shows the message; the throwable is not used.
     */
    override fun onLoginFailed(message: String?, throwable: Throwable?) {
        activity.showToast("登录保利威失败，失败原因：$message")
    }
}
