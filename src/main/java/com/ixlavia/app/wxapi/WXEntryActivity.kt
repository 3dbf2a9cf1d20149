/*
 * Receives results from the WeChat SDK. Each incoming intent, first or new, is handed to the SDK,
 * which calls back onReq or onResp, and the activity finishes after either callback. A successful
 * login authorization stores its code in weChatCode and then posts wechat_login.
 */
package com.ixlavia.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.weChatCode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信回调页：微信授权登录成功后保存授权码并发出 "wechat_login"，
 * 由登录页（微信登录）与设置页（绑定微信）继续请求服务器。
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, BaseConstants.WECHAT_APP_ID, false)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the latest delivery.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Errors, cancels and responses of other types just close the page and post nothing.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The code is stored before the post, so the event's listeners can read it.
            weChatCode = resp.code
            LiveEventBus.get("wechat_login", Boolean::class.java).post(true)
        }
        finish()
    }
}
