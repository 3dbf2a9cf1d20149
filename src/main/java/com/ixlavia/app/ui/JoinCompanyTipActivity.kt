/*
 * Tells the user that the join request awaits review; the title back button and the done button
 * both just close the page, and nothing is loaded.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.view.View
import com.allen.library.SuperButton
import com.ixlavia.app.R
import com.ixlavia.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

//申请已提交：等待企业审核
class JoinCompanyTipActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_join_company_tip

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _: View?, action: Int, _: String? ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish()
        }
        findViewById<SuperButton>(R.id.sbDone).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }
}
