package com.ixlavia.app.data.bean

//课堂提问列表 (分页)
data class QuestionDataBean(
        val records: List<QuestionBean>?,
        val pages: Int
) {
    class QuestionBean
}
