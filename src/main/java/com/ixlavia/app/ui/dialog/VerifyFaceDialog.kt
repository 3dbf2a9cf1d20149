/*
 * Popup for face verification. On creation it adds a VerifyFaceFragment, built from the FaceIdBody
 * given to the constructor, into the R.id.content container.
 */
package com.ixlavia.app.ui.dialog

import android.content.Context
import com.blankj.utilcode.util.FragmentUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.body.FaceIdBody
import com.ixlavia.app.ui.fragment.VerifyFaceFragment
import com.ixlavia.base.BaseActivity
import com.lxj.xpopup.core.BasePopupView

/**
 * 刷脸弹出来框
 */
class VerifyFaceDialog(context: Context,val body: FaceIdBody) : BasePopupView(context) {
    override fun getInnerLayoutId(): Int {
        return R.layout.dialog_verify_face
    }

    override fun onCreate() {
        super.onCreate()
        // The context must be a BaseActivity for the cast to succeed. body reaches the fragment
        // only through newInstance.
        FragmentUtils.add((context as BaseActivity).supportFragmentManager, VerifyFaceFragment.newInstance(body), R.id.content)
    }

}
