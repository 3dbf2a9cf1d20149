/*
 * Edits the nickname passed in as "name" and returns the trimmed value under the same extra with
 * RESULT_OK. The back button finishes without a result, so the caller receives no data.
 */
package com.ixlavia.app.ui

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.ixlavia.app.R
import com.ixlavia.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * 修改用户名称：保存时把新名称交回个人资料
 */
class UserNameActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_user_name

    override fun initView(savedInstanceState: Bundle?) {
        val etName = findViewById<EditText>(R.id.etName)
        etName.setText(intent.getStringExtra("name"))
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                val name = etName.text.toString().trim()
                // Input made only of spaces trims to empty, shows the prompt and keeps the screen
                // open.
                if (name.isEmpty()) {
                    showToast("请输入用户名称")
                } else {
                    setResult(RESULT_OK, Intent().putExtra("name", name))
                    finish()
                }
            }
        }
    }

    override fun initData() {
    }
}
