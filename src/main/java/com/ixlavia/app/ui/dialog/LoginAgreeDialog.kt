/*
 * The calling page's context is used only to read the tip text, and type decides which login
 * page's event receives the post.
 */
package com.ixlavia.app.ui.dialog

import android.content.Context
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.R
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 登录协议弹窗：未勾选协议时弹出，同意后发出 "do_login"（type 1 验证码登录页）或 "do_login2"（type 2 密码登录页），
 * 由登录页勾选协议并继续刚才的操作。
 */
class LoginAgreeDialog(context: Context, type: Int) : EnsureDialog() {

    init {
        title("服务协议及隐私保护")
        message(context.getString(R.string.str_login_tip))
        confirmBtn("同意") { _, _, _ ->
            dismiss()
            // Any type other than 2 posts "do_login".
            LiveEventBus.get(if (type == 2) "do_login2" else "do_login", Boolean::class.java).post(true)
        }
        cancelBtn("不同意") { _, _, _ ->
            dismiss()
        }
    }
}
