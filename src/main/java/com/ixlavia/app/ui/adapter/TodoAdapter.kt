package com.ixlavia.app.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.TodoListBean

/**
 * 待办列表: 未处理的 (item_to_do) 与已处理的 (item_to_do2), 标题, 内容, 时间.
 */
class TodoAdapter : BaseMultiItemQuickAdapter<TodoListBean.TodoBean, BaseViewHolder>(), LoadMoreModule {
    init {
        addItemType(1, R.layout.item_to_do)
        addItemType(2, R.layout.item_to_do2)
    }

    /**
     * Both layouts are bound the same way, so both must contain tvTitle, tvContent and tvTime.
     */
    override fun convert(holder: BaseViewHolder, item: TodoListBean.TodoBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvContent, item.content)
        holder.setText(R.id.tvTime, item.createdTime)
    }
}
