/*
 * Shows a single-choice list built from two parallel string lists in the intent, returns the
 * chosen key with RESULT_OK, and closes.
 */
package com.ixlavia.app.ui

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.DictDataBean
import com.ixlavia.app.ui.adapter.DictChoiceAdapter
import com.ixlavia.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * 选择民族：列出个人资料传来的民族选项（keys 与 names 一一对应），选中的交回
 */
class NationChoiceActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_nation_choice

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        // A missing extra becomes an empty list, so the screen then shows no rows instead of
        // failing.
        val keys = intent.getStringArrayListExtra("keys").orEmpty()
        val names = intent.getStringArrayListExtra("names").orEmpty()
        val adapter = DictChoiceAdapter(R.layout.item_nation_choice)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // zip pairs keys and names by index and stops at the shorter list, so with 5 keys and 4
        // names the fifth key is dropped.
        adapter.setList(keys.zip(names) { key, name -> DictDataBean.Item(key, name) })
        adapter.setOnItemClickListener { _, _, position ->
            setResult(RESULT_OK, Intent().putExtra("key", adapter.data[position].key))
            finish()
        }
    }

    override fun initData() {
    }
}
