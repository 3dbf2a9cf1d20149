package com.ixlavia.app.data.bean

//课程评价
data class EvaluationBean(
        val userId: String?,
        val userName: String?,
        val avatar: String?,
        val isAnonymous: String?,//1 匿名
        val isTop: String?,//1 置顶
        val createdTime: String?,
        val content: String?,
        val score: String?
)
