/*
 * Popup whose body is a VerifyCodeFragment. When the popup is created, the fragment is added into
 * the R.id.content container through the hosting activity's fragment manager.
 */
package com.ixlavia.app.ui.dialog

import android.content.Context
import com.blankj.utilcode.util.FragmentUtils
import com.ixlavia.app.R
import com.ixlavia.app.ui.fragment.VerifyCodeFragment
import com.ixlavia.base.BaseActivity
import com.lxj.xpopup.core.BasePopupView

/**
 * 验证码验证-弹出框
 */
class VerifyCodeDialog(context: Context) : BasePopupView(context) {
    override fun getInnerLayoutId(): Int {
        return R.layout.dialog_verify_code
    }

    override fun onCreate() {
        super.onCreate()
        // The cast needs the popup to be built with a BaseActivity context; any other Context
        // throws ClassCastException here.
        FragmentUtils.add((context as BaseActivity).supportFragmentManager, VerifyCodeFragment(), R.id.content)
    }
}
