package com.ixlavia.app.data.bean.body

//评论资讯
data class ReplyCommentsBody(
    val objectId: String?, //资讯id
    val content: String?, //评论内容
)
