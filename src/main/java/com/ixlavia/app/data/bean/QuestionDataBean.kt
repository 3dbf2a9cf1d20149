/*
 * A page of QuestionBean records with a non-null pages count; the list and every record field may
 * be null.
 */
package com.ixlavia.app.data.bean

//课堂提问列表 (分页)
data class QuestionDataBean(
        val records: List<QuestionBean>?,
        val pages: Int
) {
    data class QuestionBean(
            val studentName: String?,//提问人
            val avatar: String?,
            val content: String?,//问题
            val createdTime: String?,
            val replyContent: String?//老师的回答
    )
}
