/*
 * Bottom sheet with two WeChat share rows that reports the user's choice over LiveEventBus rather
 * than sharing itself. openType picks the channel: 1 posts to "wechat_share", and 2 to 5 post to
 * "wechat_share2" through "wechat_share5". The value posted is 0 for llWechatShare and 1 for
 * llWechatFriendShare, so one subscriber can tell the two targets apart.
 */
package com.ixlavia.app.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixlavia.vocational.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView

/**
 * openType is fixed for the instance; for values outside 1 to 5, both share rows only close the
 * sheet.
 */
class WeChatShareDialog(context: Context, private val openType: Int) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return com.ixlavia.app.R.layout.dialog_wechat_share
    }

    override fun onCreate() {
        super.onCreate()
        val close = findViewById<ImageView>(R.id.ivClose)
        val wechatShare = findViewById<LinearLayout>(com.ixlavia.app.R.id.llWechatShare)
        val wechatFriendShare = findViewById<LinearLayout>(com.ixlavia.app.R.id.llWechatFriendShare)
        close.setOnClickListener {
            dismiss()
        }
        wechatShare.setOnClickListener {
            // dismiss runs before the post, so the sheet is already closing when subscribers
            // react.
            dismiss()
            if (openType == 1) {
                LiveEventBus.get("wechat_share", Int::class.java).post(0)
            } else if (openType == 2) {
                LiveEventBus.get("wechat_share2", Int::class.java).post(0)
            } else if (openType == 3) {
                LiveEventBus.get("wechat_share3", Int::class.java).post(0)
            } else if (openType == 4) {
                LiveEventBus.get("wechat_share4", Int::class.java).post(0)
            } else if (openType == 5) {
                LiveEventBus.get("wechat_share5", Int::class.java).post(0)
            }
        }
        wechatFriendShare.setOnClickListener {
            dismiss()
            // Same channel choice as the row above, but posting 1; for example, openType 3 posts 1
            // to "wechat_share3".
            if (openType == 1) {
                LiveEventBus.get("wechat_share", Int::class.java).post(1)
            } else if (openType == 2) {
                LiveEventBus.get("wechat_share2", Int::class.java).post(1)
            } else if (openType == 3) {
                LiveEventBus.get("wechat_share3", Int::class.java).post(1)
            } else if (openType == 4) {
                LiveEventBus.get("wechat_share4", Int::class.java).post(1)
            } else if (openType == 5) {
                LiveEventBus.get("wechat_share5", Int::class.java).post(1)
            }
        }
    }

}
