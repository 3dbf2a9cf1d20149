/*
 * Polyv login callback for playback. After a successful login it sets up the account. When
 * liveType is 1, it opens the e-commerce playback scene for channelId and videoId as the current
 * user. Login and launch results are shown as toasts on CeHomeFragment. Unlike the live listener,
 * it never reads the login result, so a null result does not throw.
 */
package com.ixlavia.app.ui.fragment

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.getUserId
import com.ixlavia.base.getUserName
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.playback.video.PLVPlaybackListType

class GoAppLivePlaybackLoginListener(
    private val fragment: CeHomeFragment,
    private val liveType: Int,
    private val channelId: String, private val videoId: String?
) : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {


    override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) {
        //登录成功
        fragment.showToast("登录保利威成功")
        PLVLiveChannelConfigFiller.setupAccount(
            BaseConstants.PLV_UserId,
            BaseConstants.PLV_AppId,
            BaseConstants.PLV_AppSecret
        )
        if (liveType == 1) {
            // videoId is nullable and passed on unchanged; launchPlayback decides whether it is
            // usable, and its isSuccess and errorMessage drive the toasts below.
            val launchResult: PLVLaunchResult = PLVECLiveEcommerceActivity.launchPlayback(
                fragment.requireActivity(),
                channelId,
                videoId,  //可回放视频的videoId
                getUserId(),
                getUserName(),
                "",  //观看热度的值，可以为空
                PLVPlaybackListType.PLAYBACK, //播放列表类型
                "2"
            )
            if (launchResult.isSuccess) {
                fragment.showToast("进入直播回放成功")
            } else {
                fragment.showToast("进入直播回放失败，失败原因：" + launchResult.errorMessage)
            }
        }
    }

    /**
     * Only reason reaches the toast; throwable is not used.
     */
    override fun onLoginFailed(reason: String?, throwable: Throwable?) {
        //登录失败
        fragment.showToast("登录保利威失败，失败原因：$reason")
    }
}
