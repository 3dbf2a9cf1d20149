/*
 * Face-verification screen opened through startActivity, which stores the five strings it is given
 * as intent extras; the screen shows its layout and closes when the title bar's left button is
 * tapped.
 */
package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * 人脸核身，参数由网页给出
 */
class OnlyVerifyFaceActivity : BaseActivity() {

    companion object {
        /**
         * Each value is stored under an extra key that is spelled the same as its parameter name,
         * so anything reading the extras must use those exact names.
         */
        fun startActivity(context: Context, faceId: String, agreementNo: String, openApiNonce: String, openApiUserId: String, openApiSign: String) {
            val intent = Intent(context, OnlyVerifyFaceActivity::class.java)
            intent.putExtra("faceId", faceId)
            intent.putExtra("agreementNo", agreementNo)
            intent.putExtra("openApiNonce", openApiNonce)
            intent.putExtra("openApiUserId", openApiUserId)
            intent.putExtra("openApiSign", openApiSign)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_only_verify_face

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
    }

    override fun initData() {
    }
}
