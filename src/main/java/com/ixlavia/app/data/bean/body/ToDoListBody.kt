package com.ixlavia.app.data.bean.body

data class ToDoListBody(
    val current: Int,
    val size: Int,
    val model: ToDoListModel
) {
    //handleState: 1 已处理, 2 未处理, null 全部
    data class ToDoListModel(val handleState: Int?)
}
