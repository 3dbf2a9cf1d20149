/*
 * Binds each dictionary item's name into a single text view; the row layout comes from the
 * constructor, so each caller chooses its own item layout.
 */
package com.ixlavia.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.DictDataBean

//字典选项（学历、民族），一行一个名称
class DictChoiceAdapter(layoutResId: Int) : BaseQuickAdapter<DictDataBean.Item, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DictDataBean.Item) {
        holder.setText(R.id.tvName, item.name)
    }
}
