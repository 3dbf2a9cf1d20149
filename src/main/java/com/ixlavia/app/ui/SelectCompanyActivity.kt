/*
 * Screen with a back button and one action that opens ChooseJoinCompanyActivity; it loads no data.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.view.View
import com.allen.library.SuperButton
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

//登录后已有待审核的加入申请：等待审核，或再选择其他企业加入
class SelectCompanyActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_select_company

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _: View?, action: Int, _: String? ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish()
        }
        // Opens the chooser on top without finishing this screen, so back returns here.
        findViewById<SuperButton>(R.id.sbJoinOther).setOnClickListener {
            ActivityUtils.startActivity(ChooseJoinCompanyActivity::class.java)
        }
    }

    override fun initData() {
    }
}
