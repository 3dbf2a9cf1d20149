/*
 * Offers two ways to join a company. The search row opens SearchJoinCompanyActivity, and the join
 * button passes a typed invite code on to ApplyJoinCompanyActivity. Nothing is loaded here, so
 * initData is empty.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.allen.library.SuperButton
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.xw.repo.XEditText

//选择加入企业的方式：搜索企业，或输入邀请码
class ChooseJoinCompanyActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_choose_join_company

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _: View?, action: Int, _: String? ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish()
        }
        findViewById<LinearLayout>(R.id.llSearchJoin).setOnClickListener {
            ActivityUtils.startActivity(SearchJoinCompanyActivity::class.java)
        }
        findViewById<SuperButton>(R.id.sbJoin).setOnClickListener {
            // Only an empty code is rejected on this page; any other text is passed untrimmed,
            // with the literal 2 and three nulls, to ApplyJoinCompanyActivity.startActivity.
            val code = findViewById<XEditText>(R.id.etInviteCode).textEx
            if (code.isEmpty()) {
                showToast("请输入邀请码")
                return@setOnClickListener
            }
            //邀请码加入：先验证邀请码再申请
            ApplyJoinCompanyActivity.startActivity(this, null, null, null, 2, code)
        }
    }

    override fun initData() {
    }
}
