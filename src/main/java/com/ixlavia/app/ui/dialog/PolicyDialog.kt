/*
 * A centre popup with links to the terms-of-use and privacy pages and with agree and disagree
 * actions. Agreeing writes the global policy flag and then posts "policy_agree", while disagreeing
 * closes the host.
 */
package com.ixlavia.app.ui.dialog

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.ixlavia.app.R
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.base.policy
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.CenterPopupView

/**
 * 隐私政策弹窗：同意后保存并通知启动页继续初始化；不同意则退出应用。
 */
class PolicyDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_policy
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvUse).setOnClickListener {
            // Both links open the page from a string resource and leave the popup open, so the
            // user comes back to it.
            CustomWebActivity.startActivity(context, context.getString(R.string.url_use))
        }
        findViewById<TextView>(R.id.tvPrivacy).setOnClickListener {
            CustomWebActivity.startActivity(context, context.getString(R.string.url_privacy))
        }
        // Agreeing is stored before "policy_agree" is posted, so the next start skips this dialog.
        findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            policy = true
            dismiss()
            LiveEventBus.get("policy_agree", Boolean::class.java).post(true)
        }
        findViewById<TextView>(R.id.tvDisagree).setOnClickListener {
            // Disagreeing finishes the host only when context is an Activity; otherwise only the
            // popup is dismissed.
            dismiss()
            (context as? Activity)?.finish()
        }
    }
}
