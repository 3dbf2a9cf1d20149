package com.ixlavia.app.data.bean

//课堂笔记数量
data class ClassroomNodesCountBean(
        val total: String?,//全部
        val ownTotal: String?,//我的
        val teacherTotal: String?//老师
)
