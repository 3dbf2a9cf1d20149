package com.ixlavia.app.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

//待办消息列表 (分页)
data class TodoListBean(
    val records: List<TodoBean>?,
    val pages: Int
) {
    /**
     * itemType maps handleState 1 to 2, and anything else, including 2 or null, to 1.
     */
    data class TodoBean(
        val id: String,
        val title: String?,
        val content: String?,
        val createdTime: String?,
        val handleState: Int?,//1 已处理 2 未处理
        val url: String?//点击打开的页面
    ) : MultiItemEntity {
        // 未处理的用 item_to_do, 已处理的用 item_to_do2
        override val itemType: Int
            get() = if (handleState == 1) 2 else 1
    }
}
