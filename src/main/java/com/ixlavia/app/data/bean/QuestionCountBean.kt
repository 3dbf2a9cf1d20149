package com.ixlavia.app.data.bean

//课堂提问数量
data class QuestionCountBean(
        val questionTotal: String?,//全部
        val myQuestionTotal: String?//自己
)
