/*
 * A bottom sheet that lists the given dictionary items and reports the tapped one through
 * onChoose; the cancel text closes the sheet without calling onChoose.
 */
package com.ixlavia.app.ui.dialog

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.DictDataBean
import com.ixlavia.app.ui.adapter.DictChoiceAdapter
import com.lxj.xpopup.core.BottomPopupView

/**
 * 选择学历：字典中的学历选项
 */
class EducationChoiceDialog(
    context: Context,
    private val items: List<DictDataBean.Item>,
    private val onChoose: (item: DictDataBean.Item) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_education_choice

    override fun onCreate() {
        super.onCreate()
        val adapter = DictChoiceAdapter(R.layout.item_education_choice)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setList(items)
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // position indexes items directly, which works because the adapter was given this same
            // list.
            onChoose(items[position])
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    }
}
