package com.ixlavia.app.data.bean.body

//分页查询资讯的评论
data class CommentsPageBody(
    val current: Int,
    val size: Int,
    val objectId: String?, //资讯id
)
