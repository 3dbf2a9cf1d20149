/*
 * A bottom popup, capped at 80% of screen height, that dismisses itself when close_chat_success is
 * posted.
 */
package com.ixlavia.app.ui.fragment

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.ixlavia.app.R
import com.ixlavia.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView

class EeBoardChatPopup(context: Context, val id: Long,val name:String) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.fragment_bottom_popup

    override fun getMaxHeight(): Int {
        // Example: a 2000 px screen gives a maximum height of 1600 px.
        return (ScreenUtils.getScreenHeight().times(0.8F)).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        (context as BaseActivity).apply {
            LiveEventBus.get("close_chat_success",Boolean::class.java).observe(this@EeBoardChatPopup) {
                dismiss()
            }
        }
    }
}
