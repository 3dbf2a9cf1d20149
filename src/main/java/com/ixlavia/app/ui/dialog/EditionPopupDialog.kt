/*
 * The confirm button stands for 1 and the cancel button for 2; each dismisses before posting, and
 * closing the dialog any other way posts nothing.
 */
package com.ixlavia.app.ui.dialog

import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 版本选择弹窗：选择个人版或企业版后发出 "switch_token"（1 个人版，2 企业版），由主页切换身份。
 */
class EditionPopupDialog : EnsureDialog() {

    init {
        title("选择版本")
        message("请选择要进入的版本")
        confirmBtn("个人版") { _, _, _ ->
            dismiss()
            LiveEventBus.get("switch_token", Int::class.java).post(1)
        }
        cancelBtn("企业版") { _, _, _ ->
            dismiss()
            LiveEventBus.get("switch_token", Int::class.java).post(2)
        }
    }
}
