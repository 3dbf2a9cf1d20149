/*
 * One page of comments; records and total are both nullable, so readers must handle missing
 * values.
 */
package com.ixlavia.app.data.bean

//评论的一页
data class CommentsPageBean(
    val records: List<Comment>?,
    val total: Int?,
) {
    data class Comment(
        val id: String?,
        val userId: String?, //评论人id
        val nickName: String?, //评论人
        val content: String?, //评论内容
        val createdTime: String?, //评论时间
    )
}
