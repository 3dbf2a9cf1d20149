package com.ixlavia.app.ui.receiver

import android.content.Context
import android.content.Intent
import com.ixlavia.app.ui.WelcomeActivity
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler

/**
 * 厂商推送通知的处理：点击通知时从启动页打开应用，并带上推送内容。
 */
class PushMessageHandler : MixPushMessageHandler {

    /**
     * Opens the app at its launcher with the push payload as extras; true means the click is
     * handled here.
     */
    override fun onNotificationClicked(context: Context, payload: Map<String, String>?): Boolean {
        val intent = Intent(context, WelcomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        payload?.forEach { (key, value) -> intent.putExtra(key, value) }
        context.startActivity(intent)
        return true
    }

    /**
     * Leaves clearing the notifications to the SDK.
     */
    override fun cleanMixPushNotifications(pushType: Int): Boolean {
        return false
    }
}
